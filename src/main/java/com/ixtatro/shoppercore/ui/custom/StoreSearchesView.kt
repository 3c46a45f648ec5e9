/*
 * Shows one retailer's search results as a horizontal product row, with a header (logo, name,
 * delivery slot) and a keyword banner slider underneath. A caller sets a GeneralCallback and then
 * calls getResults. getResults stores the retailer, query and query id, fills the header, and
 * sends the retailer's searchResults through de-duplication, an availability sort and adapter
 * binding. The adapter is built once over contentList and is afterwards only notified, so
 * contentList is the list both sides read. While attached to a window, the view listens on the
 * event bus for cart updates to redraw rows, and item taps change the basket or open alternatives.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.AllBannerSelected
import com.ixtatro.shoppercore.bus.event.OnCartUpdate
import com.ixtatro.shoppercore.bus.event.ShowPg18SnackBar
import com.ixtatro.shoppercore.database.BasketManager
import com.ixtatro.shoppercore.interfaces.AllBannersClickListener
import com.ixtatro.shoppercore.interfaces.GeneralCallback
import com.ixtatro.shoppercore.interfaces.OnItemClickListener
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.userLocations.UserAddress
import com.ixtatro.shoppercore.ui.activity.AlternateProductActivity
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.adapter.ProductAdapter
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.ImageLoader
import com.ixtatro.shoppercore.utils.comparator.ProductComparator

import com.squareup.otto.Subscribe as b_2

import java.util.TreeSet

class StoreSearchesView : ConstraintLayout, View.OnClickListener {
    private lateinit var ivRetailer: ImageView
    private lateinit var recycler_view: RecyclerView
    private lateinit var recycler_view_shimmer: RecyclerView
    private lateinit var bannerSliderView: BannerSliderView
    private lateinit var constraintLayoutParent: View
    private lateinit var viewMoreContainer: View
    private lateinit var layoutRetailerName: View
    private lateinit var tvRetialer: TextView
    private lateinit var title_text_view_slots: TextView
    private lateinit var titleAndEditView: View

    /**
     * Passed to ProductAdapter when it is built and afterwards cleared and refilled in place, so a
     * later notifyDataSetChanged shows the new contents without recreating the adapter.
     */
    private val contentList = ArrayList<ProductModel>()

    private var productAdapter: ProductAdapter? = null

    /**
     * Set only by getResults. populateData, updateBasket and loadBanner dereference retailer and
     * searchQuery with !!, so getResults must run before any of them.
     */
    private var retailer: Retailer? = null
    private  var searchQuery: String? = null

    private var queryId: String? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

        private fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.eg_product_list_layout, this)
        constraintLayoutParent = findViewById(R.id.constraintLayoutParent)
        layoutRetailerName = findViewById(R.id.layoutRetailerName)
        viewMoreContainer = findViewById(R.id.viewMoreContainer)
        titleAndEditView = findViewById(R.id.titleAndEditView)
        tvRetialer = findViewById(R.id.tvRetialer)
        title_text_view_slots = findViewById(R.id.title_text_view_slots)
        ivRetailer = findViewById(R.id.ivRetailer)
        recycler_view_shimmer = findViewById(R.id.recycler_view_shimmer)
        recycler_view = findViewById(R.id.recycler_view)
        bannerSliderView = findViewById(R.id.bannerSliderView)
        constraintLayoutParent.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    private var listener: GeneralCallback? = null

    fun getListener(): GeneralCallback? = listener

    /**
     * Must be set before the header or "view more" area is tapped, because both click handlers
     * call listener!!.
     */
    fun setListener(listener: GeneralCallback?) {
        this.listener = listener
    }

    fun getResults(retailer: Retailer, searchQuery: String, queryId: String) {
        this.queryId = queryId
        this.searchQuery = searchQuery
        this.retailer = retailer
        layoutRetailerName.visibility = View.VISIBLE
        ImageLoader.getInstance().load(retailer.photoUrlSquare, ivRetailer)
        tvRetialer.text = retailer.companyName
        title_text_view_slots.visibility = View.VISIBLE
        title_text_view_slots.text = AppUtils.getStoreDeliveryTime(retailer)
        val slotTime = AppUtils.getStoreDeliveryTime(retailer)
        // The bolt icon is used only when the delivery time string equals the eg_min_60 string;
        // any other value gets the store-card slot icon.
        val icon = if (TextUtils.equals(AppUtils.getStoreDeliveryTime(retailer), AppUtils.getStringValue(R.string.eg_min_60))) R.drawable.eg_ic_bolt else R.drawable.eg_ic_store_card_slot
        val text = String.format("%s %s", AppUtils.getStoreDeliveryDay(retailer), slotTime)
        // The text "<day> <time>" fills the second argument of eg_tv_slot_format, the first is
        // left empty, and the result is parsed as HTML.
        title_text_view_slots.text = Html.fromHtml(ShopperCoreData.getContext().getString(R.string.eg_tv_slot_format, "", text))
        // Arabic puts the icon in the right-hand slot; other languages put it in the left-hand
        // slot.
        title_text_view_slots.setCompoundDrawablesWithIntrinsicBounds(if(AppUtils.isArabic()) 0 else icon, 0, if(AppUtils.isArabic()) icon else 0, 0)
        viewMoreContainer.visibility = View.VISIBLE

        viewMoreContainer.setOnClickListener {
            listener!!.actionCompleted()
        }

        titleAndEditView.setOnClickListener {
            listener!!.actionCompleted()
        }

        configSearchProduct(retailer.searchResults)
    }

    override fun onClick(v: View) {}

    private fun configSearchProduct(products: List<ProductModel>) {
        processSuccess(products)
    }

    private fun processSuccess(list: List<ProductModel>) {
        contentList.clear()
        contentList.addAll(list)
        // Order matters: duplicates go first, then unavailable items move to the tail, and only
        // then is the list bound.
        removeDuplicates()
        sortNAProducts()
        populateData()
    }

    private fun removeDuplicates() {
        // TreeSet keeps one element per group the comparator calls equal, keeping the first one
        // added, and yields them in comparator order, so this step also reorders contentList.
        val productModelTreeSet = TreeSet(ProductComparator())
        productModelTreeSet.addAll(contentList)
        contentList.clear()
        contentList.addAll(productModelTreeSet)
    }

    /**
     * The first call builds the adapter, layout manager and fade-in; later calls only notify the
     * existing adapter. In both cases the banner is reloaded.
     */
    private fun populateData() {
        if (productAdapter == null) {
            val mListener: OnItemClickListener = object : OnItemClickListener {
                override fun onItemClick(model: ProductModel, v: View) {
                    when (v.id) {
                        // Add-to-cart, the plus button or tapping the row adds one unit; a PG-18
                        // product also posts a snackbar event before the basket changes.
                        R.id.tvAddToCart, R.id.imgAdd, R.id.llContainer -> {
                            if (model.isProductPg18) {
                                BusProvider.getInstance().eventBus.post(ShowPg18SnackBar(model))
                            }
                            updateBasket(model, 1)
                        }
                        // The minus button passes -1, so the basket quantity drops by one.
                        R.id.imgSub -> updateBasket(model, -1)
                        R.id.clItemNotAvail -> {
                            val intent = AlternateProductActivity.newInstance(context, model)
                            context.startActivity(intent)
                        }

                    }
                }

                override fun onItemClick(userAddress: UserAddress) {}
            }
            // Needs retailer, which is set in getResults, for its idInt; the query id is passed on
            // right after construction.
            productAdapter = ProductAdapter(context, mListener, contentList, StoreSearchesView::class.simpleName, false, retailer!!.idInt, 4)
            productAdapter!!.setQueryId(queryId)
            val fadeInAnim = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recycler_view.layoutManager = linearLayoutManager
            recycler_view.adapter = productAdapter
            val itemAnimator = recycler_view.itemAnimator
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            recycler_view.startAnimation(fadeInAnim)
        } else {
            productAdapter!!.notifyDataSetChanged()
        }
        loadBanner()
    }

    private fun updateBasket(model: ProductModel, iQuantityKey: Int) {
        // iQuantityKey is the quantity delta (+1 or -1 from the click handler); all other
        // arguments are fixed.
        BasketManager.updateItem(model, retailer!!.idInt, iQuantityKey, true, false, true, null, false, "")
    }

    // Moves products that are not available to the end of the list
    private fun sortNAProducts() {
        // Walks from the end so that moving item i to the tail leaves indices below i unchanged
        // and already-moved items are not revisited. For example, [A(na), B, C(na)] becomes [A, B,
        // C] and then [B, C, A]; the unavailable items end up in reverse of their original order.
        for (i in contentList.size - 1 downTo 0) {
            if (!contentList[i].isPublishAvailable) {
                contentList.add(contentList.removeAt(i))
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with detach, so onCartUpdate fires only while the view is on
        // screen.
        BusProvider.getInstance().eventBus.register(this)
    }

    @b_2
    fun onCartUpdate(onCartUpdate: OnCartUpdate) {
        if (productAdapter != null) {
            productAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusProvider.getInstance().eventBus.unregister(this)
    }

    private fun loadBanner() {
        // The slider is keyed by retailer id and search query, so it reloads on every
        // populateData.
        bannerSliderView.setSearchKeyWord(retailer!!.id, searchQuery!!, context)
        bannerSliderView.setListener(object : AllBannersClickListener {
            override fun onBannerClicked(bannerModel: BannerModel, position: Int) {
                // Resets the stored retailer id to this retailer and refetches the basket through
                // the host before posting the selection. The cast requires the view's context to
                // be a Home activity.
                DatabaseManager.resetRetailerId(retailer!!.id)
                (context as Home).getBasketFromServer()
                BusProvider.getInstance().eventBus.post(AllBannerSelected(bannerModel, position))
            }
        })
    }

}
