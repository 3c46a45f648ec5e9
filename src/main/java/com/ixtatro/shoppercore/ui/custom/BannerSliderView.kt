/*
 * Shows banners as a horizontally paged carousel that moves to the next page every three seconds
 * and reports banner views and clicks to the event loggers. Banners arrive either through
 * setBanners or through a fetch method; each fetch's success callback shows or hides the view and
 * then calls setBanners. setBanners sorts the list, builds a CustomPagerAdapter, creates the
 * main-thread handler and starts the timer. initializeTimer does nothing until that handler exists
 * and the list is non-empty. Dragging stops the timer and the end of a drag restarts it, while the
 * host must call onPause and onResume to stop and restart it.
 */
package com.ixtatro.shoppercore.ui.custom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.WebViewActivity
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.AllBannerSelected
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.eventLogging.EventTracker
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.interfaces.AllBannersClickListener
import com.ixtatro.shoppercore.model.BannerModel
import com.ixtatro.shoppercore.model.BannerResponse
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.AspectRatioImageView
import com.ixtatro.shoppercore.utils.BannerLocations
import com.ixtatro.shoppercore.utils.ImageLoader
import com.ixtatro.shoppercore.utils.comparator.AllBannersPriorityComparator
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.makeramen.roundedimageview.RoundedImageView
import com.rd.PageIndicatorView
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

class BannerSliderView : FrameLayout {
    /**
     * Shared backing list: the adapter gets this same instance, so setBanners changes what the
     * adapter reads by clearing and refilling it.
     */
    private var banners = ArrayList<BannerModel>()
    private lateinit var viewPager: ViewPager
    private lateinit var pageIndicatorView: PageIndicatorView

    /**
     * Stays -1 until setBanners stores the given location, and is passed to every logging call.
     */
    private var bannerLocation = -1

    /**
     * A cancelled Timer cannot be scheduled again, so initializeTimer replaces this with a new
     * one.
     */
    private var timer: Timer? = null
    /**
     * Set when a drag starts, so that only the state change that follows a drag restarts the
     * timer.
     */
    private var isDragging = false
    private var autoMoveHandler: Handler? = null
    private var isMultiCart = false
    private var listener: AllBannersClickListener? = null
    /**
     * Read from the isClickable styleable attribute and defaults to true; when false, taps on
     * banners do nothing.
     */
    private var isClickEnable = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors delegate here, and the typed array is recycled right after the one
     * attribute is read.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.BannerSliderView)
            isClickEnable = a.getBoolean(R.styleable.BannerSliderView_isClickable, true)
            a.recycle()
        }
        init()
    }

    private fun init() {
        addView(View.inflate(context, R.layout.eg_banner_slider_layout, null))
        pageIndicatorView = findViewById(R.id.pageIndicatorView)
        viewPager = findViewById(R.id.viewPager)

        // The dp_8 dimension in pixels, truncated to an int, becomes the gap between pages.
        val padding = resources.getDimension(R.dimen.dp_8).toInt()
        viewPager.pageMargin = padding

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageScrollStateChanged(state: Int) {
                // Any state after a drag, whether settling or idle, restarts the timer with a
                // fresh three-second delay.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    timer!!.cancel()
                    isDragging = true
                } else if (isDragging) {
                    initializeTimer()
                    isDragging = false
                }
            }

            // A BannerView event is logged on every selection, but bannerViewed fires only the
            // first time a banner is selected, with a 1-based position.
            override fun onPageSelected(position: Int) {
                pageIndicatorView.setSelected(position)
                // Indexes the sorted list, so the position matches the adapter's page order.
                val model = banners[position]
                EventLoggerFactory.bannerEvent("BannerView", model, -1, bannerLocation)
                if (!model.isViewed) {
                    banners[position].isViewed = true
                    EventTracker.getInstance().bannerViewed(model, bannerLocation, position+1)
                }
            }
        })
    }

    fun setListener(listener: AllBannersClickListener?) {
        this.listener = listener
    }

    /**
     * The first-banner events are sent for bannerList[0] before the list is sorted, so they refer
     * to the first banner as received.
     */
    fun setBanners(bannerList: ArrayList<BannerModel>, location: Int, isMultiCart: Boolean = false) {
        this.isMultiCart= isMultiCart
        // Multi-cart mode removes the pager padding, skips the page indicator and makes the
        // adapter force a 0.19 aspect ratio.
        if (isMultiCart) viewPager.setPadding(0, 0, 0, 0)
        bannerLocation = location
        if(bannerList.isNotEmpty()){
            EventLoggerFactory.bannerEvent("BannerView", bannerList[0], -1, bannerLocation)
        }
        banners.clear()
        banners.addAll(bannerList)
        if (banners.isNotEmpty() && !banners[0].isViewed){
            banners[0].isViewed = true
            EventTracker.getInstance().bannerViewed(banners[0], bannerLocation, 1)
        }
        Collections.sort(banners, AllBannersPriorityComparator())
        // A fresh adapter is set on each call, which rebuilds every page.
        viewPager.adapter = CustomPagerAdapter(banners, isMultiCart)
        // Created only here, so an earlier onResume call returns from initializeTimer without
        // scheduling anything.
        autoMoveHandler = Handler(Looper.getMainLooper())

        if (!isMultiCart) {
            pageIndicatorView.setViewPager(viewPager)
            // The indicator is made visible only when there are two or more banners; otherwise its
            // visibility is left unchanged.
            if (banners.size > 1) {
                pageIndicatorView.visibility = VISIBLE
                pageIndicatorView.setSelected(viewPager.currentItem)
            }
        }
        Log.d("GettingBanners", "Initializing time")
        initializeTimer()
    }

    /**
     * The type serves as the banner location, and MULTI_CART_TIER turns on multi-cart mode. An
     * empty list hides the view, and failures are ignored, so the visibility stays as it was.
     */
    fun loadSDKBanners(retailerIds: String, type: Int) {
        RestClientManager.getInstance(context).getAllBanners(
            retailerIds, type,
            object : MyCallback<BannerResponse>() {
                override fun onFail(error: ElErrorModel) {

                }

                override fun onSuccess(response: BannerResponse) {
                    if (response.banners!!.isNotEmpty()) {
                        visibility = View.VISIBLE
                        setBanners(
                            response.banners!!,
                            type,
                            type == BannerLocations.MULTI_CART_TIER
                        )
                    } else {
                        visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Works like loadSDKBanners but never uses multi-cart mode.
     */
    private fun getSearchBanners(retailerId: String, bannerType: Int, searchKey: String, context: Context) {
        RestClientManager.getInstance(context).getSearchBanners(
            retailerId, searchKey, bannerType,
            object : MyCallback<BannerResponse>() {
                override fun onFail(error: ElErrorModel) {

                }

                override fun onSuccess(response: BannerResponse) {
                    if (response.banners!!.isNotEmpty()) {
                        visibility = View.VISIBLE
                        setBanners(response.banners!!, bannerType)
                    } else {
                        visibility = View.GONE
                    }
                }
            })
    }

    /**
     * The banners are always logged under the SUB_CATEGORY_1 location, whatever the subcategory.
     */
    private fun getSubcategoryBanners(subcategoryId: Int, context: Context) {
        RestClientManager.getInstance(context).getSubcategoryBanners(
            subcategoryId,
            object : MyCallback<BannerResponse>() {
                override fun onFail(error: ElErrorModel) {

                }

                override fun onSuccess(response: BannerResponse) {
                    if (response.banners!!.isNotEmpty()) {
                        visibility = View.VISIBLE
                        setBanners(response.banners!!, BannerLocations.SUB_CATEGORY_1)
                    } else {
                        visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Only cancels the timer; onResume creates a new one.
     */
    fun onPause() {
        timer?.cancel()
    }

    fun onResume() {
        initializeTimer()
    }

    /**
     * Wraps to the first page after the last one: with 4 banners, index 3 gives (3+1)%4 = 0.
     */
    fun slideBanner() {
        var next = viewPager.currentItem
        next = (next + 1) % banners.size
        viewPager.setCurrentItem(next, true)
    }

    /**
     * Uses SEARCH_TIRE as the banner location.
     */
    fun setSearchKeyWord(retailerId: String, searchKey: String, context: Context) {
        setSearchKeyWord(retailerId, BannerLocations.SEARCH_TIRE, searchKey, context)
    }

    fun setSearchKeyWord(retailerId: String, bannerType: Int, searchKey: String, context: Context) {
        getSearchBanners(retailerId, bannerType, searchKey, context)
    }

    fun setSubcategoryId(subcategoryId: Int, context: Context) {
        getSubcategoryBanners(subcategoryId, context)
    }

    /**
     * Any existing timer is cancelled before the new one is made, so calls from setBanners,
     * onResume or the end of a drag keep only one schedule active.
     */
    private fun initializeTimer() {
        if (autoMoveHandler == null || banners.size == 0) {
            return
        }
        timer?.cancel()
        timer = Timer()
        // The first tick comes 3000 ms after scheduling and then one every 3000 ms. Timer runs on
        // its own thread, so each slide is posted to the main-looper handler, because the
        // ViewPager is touched only on the UI thread.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                autoMoveHandler!!.post { slideBanner() }
            }
        }, 3000L, 3000L)
    }

    /**
     * Holds the list reference passed in; mDisableAspectRatio receives isMultiCart.
     */
    inner class CustomPagerAdapter(private val banners: ArrayList<BannerModel>, private val mDisableAspectRatio: Boolean) : PagerAdapter() {

        override fun getCount(): Int  = banners.size

        override fun getPageTitle(position: Int)= banners[position].name

        /**
         * With more than one page, each page takes 99% of the width so an edge of the next page
         * shows; a single page fills the whole width.
         */
        override fun getPageWidth(position: Int): Float = if (count == 1) 1f else 0.99f

        /**
         * instantiateItem returns the inflated layout itself as the page key, so an identity check
         * matches them.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val layout = LayoutInflater.from(context).inflate(R.layout.eg_single_banner_layout, collection, false) as ViewGroup

            // The arrow is turned 180 degrees for Arabic.
            if(AppUtils.isArabic())
                layout.findViewById<View>(R.id.ivArrow).rotation = 180f;
            val ivBanner = layout.findViewById<RoundedImageView>(R.id.ivBanner)

            collection.addView(layout)
            // In multi-cart mode the banner image gets a fixed 0.19 aspect ratio.
            if (mDisableAspectRatio) {
                layout.findViewById<AspectRatioImageView>(R.id.ivBanner).setAspectRatio(0.19f)
            }

            val bannerModel = banners[position]
            ImageLoader.getInstance().load(bannerModel.imageUrl!!, ivBanner, true, true, R.drawable.eg_product_placeholder)
            ivBanner.cornerRadius = 20f
            debugBannerText(bannerModel, layout)
            // A tap disables the tapped layout and enableView turns it back on 1.5 s later, so
            // rapid repeat taps are dropped.
            layout.setOnClickListener {
                if (isClickEnable) {
                    it.isEnabled = false
                    EventLoggerFactory.bannerEvent("BannerClick", bannerModel, position, bannerLocation)

                    EventTracker.getInstance().bannerClicked(bannerModel, bannerLocation, position + 1)
                    RevampEventFactory.getInstance().bannerClick(bannerLocation, bannerModel)
                    // Campaign type 3 opens its URL: a URL containing "page.link" goes out as an
                    // ACTION_VIEW intent, and any other URL opens in WebViewActivity. A null or
                    // blank URL does nothing, and the cast throws if the context is not a Home.
                    if (bannerModel.campaignType == 3) {
                        val url = bannerModel.url
                        if (url != null && !url.isBlank()) {
                            if (url.contains("page.link")) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(url)
                                (context as Home).startActivity(intent)
                            } else {
                                (context as Home).startActivity(WebViewActivity.newInstanceForWebURL(context,url, bannerModel.name!!))
                            }
                        }
                    } else {
                        // Other campaign types go to the listener if one is set; otherwise an
                        // AllBannerSelected event is posted on the bus.
                        if (listener == null) {
                            BusProvider.getInstance().eventBus.post(AllBannerSelected(bannerModel,position))
                        } else if (listener != null) {
                            listener!!.onBannerClicked(bannerModel, position)
                        }
                    }
                    enableView(it)
                }
            }
            return layout
        }


        /**
         * Removes the page view that instantiateItem added to the container.
         */
        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        /**
         * Posted to the main looper without regard to whether the view is still attached.
         */
        private fun enableView(v: View) {
            Handler(Looper.getMainLooper()).postDelayed({
                v.isEnabled = true
            }, 1500)
        }

    }

    // The debug label on each banner is always hidden.
    private fun debugBannerText(banner: BannerModel, layout: ViewGroup) {
        val text = layout.findViewById<TextView>(R.id.textView)
        text.visibility = GONE
    }

    companion object
}
