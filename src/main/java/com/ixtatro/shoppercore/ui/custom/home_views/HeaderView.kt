/*
 * A header bar that inflates a bound layout, sends taps to a HeaderListener or a SmilesViewModel,
 * and rebuilds its look from a Header.Builder. setHeader is the main entry point: it stores the
 * builder, shows or hides each sub-view from the builder's fields, attaches the Smiles banner
 * observers once per view model, fills in the retailer, slot and location from DatabaseManager,
 * and resets the collapsed state. collapse later reads the stored builder to shrink or restore the
 * header. The pg18 snackbar and the header message share one Handler and one runnable field for
 * their timed hides. The two b_2 handlers (Otto's Subscribe import) hop to the main looper before
 * switching the chat icon.
 */
package com.ixtatro.shoppercore.ui.custom.home_views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.TextDelegate
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer.Companion.initializeShopper
import com.ixtatro.shoppercore.ShopperInitializer.MarketType.SINGLE_STORE
import com.ixtatro.shoppercore.bus.event.EventMessageChat
import com.ixtatro.shoppercore.bus.event.EventMessageTicket
import com.ixtatro.shoppercore.bus.event.Header
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.databinding.EgLayoutHeaderBinding
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.interfaces.HeaderListener
import com.ixtatro.shoppercore.ktx.toSpannedFromHTML
import com.ixtatro.shoppercore.model.Retailer
import com.ixtatro.shoppercore.model.products.ProductModel
import com.ixtatro.shoppercore.model.retailer.RetailerDeliveryZone
import com.ixtatro.shoppercore.model.retailer_delivery_slots.RetailerDeliverySlot
import com.ixtatro.shoppercore.smiles.SmilesViewModel
import com.ixtatro.shoppercore.ui.activity.BaseActivity
import com.ixtatro.shoppercore.ui.activity.Home
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.ImageLoader
import com.google.gson.Gson

import com.squareup.otto.Subscribe as b_2

class HeaderView : FrameLayout, View.OnClickListener {

    /**
     * The builder from the last setHeader call. collapse reads it to decide how to shrink and
     * re-applies it to expand, so collapse does nothing until setHeader has run once.
     */
    private var headerBuilder: Header.Builder? = null

    private lateinit var binding: EgLayoutHeaderBinding
    /**
     * Set only by setHeader, and only when the builder carries a view model. onClick on lottieView
     * or tvSmilesEarn, and setObserver, read it, so setHeader must have supplied one before those
     * run.
     */
    private lateinit var viewModel: SmilesViewModel

    /**
     * Passes a defStyleAttr of 0 to the three-argument constructor, which is the only one that
     * calls init.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Property initializers such as pg18SnackBarHandler and isCollapsed run before this body, so
     * init can rely on them.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Bound to the looper of the thread that constructs the view. Both the pg18 snackbar hide and
     * the header-message hide are posted here.
     */
    private var pg18SnackBarHandler = Handler()
    /**
     * The one pending hide action for whichever snackbar was shown last. Each show call cancels
     * the previous action before replacing it.
     */
    var runnable: Runnable? = null

    var listener: HeaderListener? = null

    private fun init() {
        // Inflating with attach set to true already adds the root. The view is then emptied and
        // the root is added back, so the bound layout ends up as the only child.
        binding = EgLayoutHeaderBinding.inflate(LayoutInflater.from(context), this, true)

        removeAllViews()
        addView(binding.root)

        binding.layoutSelectedRetailer.setOnClickListener(this)
        binding.searchTextView.setOnClickListener(this)
        binding.chatButton.setOnClickListener(this)
        binding.storeChatButton.setOnClickListener(this)
        binding.layoutSearch.setOnClickListener(this)
        binding.btnSignIn.setOnClickListener(this)
        binding.btnSignUp.setOnClickListener(this)
        binding.btnAddAddress.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.ivCross.setOnClickListener(this)
        binding.ivCart.setOnClickListener(this)
        binding.ivProfile.setOnClickListener(this)
        binding.addShoppingList.setOnClickListener(this)
        binding.lottieView.setOnClickListener(this)
        binding.storeSearchField.setOnClickListener(this)
        binding.tvSmilesEarn.setOnClickListener(this)
        // Read once for the tint block below. The other steps call initializeShopper() again.
        val isSmiles = initializeShopper().isSmiles
        binding.headerParent.background =
            resources.getDrawable(initializeShopper().background)
        // Outside Smiles mode the bottom image is tinted white. In Smiles mode it keeps its own
        // colours.
        if (!initializeShopper().isSmiles) {
            binding.ivHeaderBottom.setColorFilter(
                ContextCompat.getColor(
                    context, R.color.white
                )
            )
        }


        // Smiles mode uses purple for the back and profile icons and font_color for the cross and
        // the header, delivery, retailer and cancel texts.
        if (isSmiles) {
            binding.ivBack.setColorFilter(ContextCompat.getColor(context, R.color.smiles_purple))
            binding.ivProfile.setColorFilter(ContextCompat.getColor(context, R.color.smiles_purple))
            binding.ivCross.setColorFilter(ContextCompat.getColor(context, R.color.font_color))
            binding.tvHeaderTitle.setTextColor(
                ContextCompat.getColor(
                    context, R.color.font_color
                )
            )
            binding.deliveryTimeTextView.setTextColor(
                ContextCompat.getColor(
                    context, R.color.font_color
                )
            )
            binding.tvRetailer.setTextColor(
                ContextCompat.getColor(
                    context, R.color.font_color
                )
            )
            binding.tvCancel.setTextColor(
                ContextCompat.getColor(
                    context, R.color.font_color
                )
            )
        }


        // A tap on the header flips the collapsed state. setHeader later sets
        // headerParent.isClickable from header.animate, so the tap only reaches this listener when
        // the builder allows animation.
        binding.headerParent.setOnClickListener {
            collapse(!isCollapsed)
        }
        // All three helpers read initializeShopper() to adjust icons, margins and constraints
        // before any setHeader call.
        setProfileForSmiles()
        setHeaderLocationMargins()
        setSmilesHeaderAlignment()
    }

    private fun setHeaderLocationMargins() {
        // In the SINGLE_STORE flavour the location container's top margin comes from
        // R.dimen.dp_20; otherwise it comes from R.dimen.dp_2.
        val locationContainer = findViewById<LocationContainer>(R.id.locationContainer)
        val layoutParams = locationContainer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = if (initializeShopper().flavour == SINGLE_STORE) {
            resources.getDimensionPixelSize(R.dimen.dp_20)
        } else {
            resources.getDimensionPixelSize(R.dimen.dp_2)
        }
        // The changed params must be assigned back for the new margin to take effect in layout.
        locationContainer.layoutParams = layoutParams
    }

    /**
     * The arrow shows only for View.VISIBLE; INVISIBLE and GONE both hide it. The address comes
     * from the stored default location. The current listener is handed over on each call, so the
     * container always reports to the latest HeaderListener.
     */
    private fun setLocation(arrowVisibility: Int) {
        binding.locationContainer.showLocationArrow(arrowVisibility == View.VISIBLE)
        binding.locationContainer.visibility = View.VISIBLE
        val addressTextForHeader = DatabaseManager.getUserDefaultLocation().formattedAddressForHeader
        binding.locationContainer.setLocation(addressTextForHeader)
        binding.locationContainer.listener = listener
    }

    /**
     * Loads the banner animation and builds one TextDelegate that both observers below share. Each
     * update swaps the animation text "Earn Smiles rewards now " for the chosen string, sets a
     * font delegate that always returns the Roboto-Medium asset, and replays the animation. The
     * view's context must be a LifecycleOwner, because both observers are bound to it.
     */
    private fun setObserver() {
        val lottieDrawable = binding.lottieView
        lottieDrawable.setAnimation(R.raw.smiles_banner_animation)
        val textDelegate = TextDelegate(lottieDrawable)


        // If the user is already logged in with zero or more points, true is posted back to
        // isLogin and no isLogin observer is attached in this call. Otherwise the observer below
        // is attached.
        if (viewModel.isLogin.value == true && viewModel.smilesPoints.value!! >= 0) {
            viewModel.isLogin.postValue(true)
        } else {
            viewModel.isLogin.observe(context as LifecycleOwner, Observer { it ->
                if (it) {
                    if (viewModel.smilesPoints.value != -1) {
                        lottieDrawable.isClickable = false
                        binding.tvSmilesEarn.isClickable = false
                        binding.tvSmilesEarn?.text =
                            context?.getString(R.string.eg_pts, viewModel.smilesPoints.value.toString())
                        textDelegate.setText(
                            "Earn Smiles rewards now ",
                            context.getString(R.string.eg_pts, viewModel.smilesPoints.value.toString())
                        )
                    } else {
                        binding.tvSmilesEarn?.text = context?.getString(R.string.eg_smile_points_now)
                        lottieDrawable.isClickable = true
                        binding.tvSmilesEarn.isClickable = true
                        textDelegate.setText(
                            "Earn Smiles rewards now ",
                            context.getString(R.string.eg_earn_rewards_now)
                        )
                    }
                } else {
                    lottieDrawable.isClickable = true
                    binding.tvSmilesEarn.isClickable = true
                    textDelegate.setText("Earn Smiles rewards now ", context.getString(R.string.eg_earn_rewards_now))
                    binding.tvSmilesEarn?.text = context?.getString(R.string.eg_smile_points_now)
                }
                lottieDrawable.setTextDelegate(textDelegate)
                lottieDrawable.setFontAssetDelegate(object : FontAssetDelegate() {
                    override fun fetchFont(fontFamily: String?): Typeface {
                        return Typeface.createFromAsset(
                            context.applicationContext
                                .assets,
                            "fonts/Roboto-Medium.ttf"
                        )
                    }
                })
                lottieDrawable.playAnimation()
            })
        }


        // Only UIState.Error changes the banner, to the eg_pts_error text. Every other state is
        // ignored.
        viewModel.uiStateLiveData.observe(context as LifecycleOwner, Observer { uiState ->
            when (uiState) {
                is UIState.Error -> {
                    textDelegate.setText("Earn Smiles rewards now ", context.getString(R.string.eg_pts_error))
                    lottieDrawable.setTextDelegate(textDelegate)
                    lottieDrawable.setFontAssetDelegate(object : FontAssetDelegate() {
                        override fun fetchFont(fontFamily: String?): Typeface {
                            return Typeface.createFromAsset(
                                context.applicationContext
                                    .assets,
                                "fonts/Roboto-Medium.ttf"
                            )
                        }
                    })
                    lottieDrawable.playAnimation()
                }
                else -> {}
            }
        })
    }

    /**
     * In Smiles mode the profile icon is swapped for the menu drawable and padded on all sides by
     * R.dimen.dp_8.
     */
    private fun setProfileForSmiles() {
        val initializeShopper = initializeShopper()

        if (initializeShopper?.isSmiles == true) {
            binding.ivProfile.setImageResource(R.drawable.eg_profile_sdk_menu)

            val smilesProfileIcon = resources.getDimension(R.dimen.dp_8).toInt()

            binding.ivProfile.setPadding(
                smilesProfileIcon,
                smilesProfileIcon,
                smilesProfileIcon,
                smilesProfileIcon
            )

        }

    }

    /**
     * Only outside Smiles mode and outside SINGLE_STORE is the banner's top constrained to the
     * profile icon's top.
     */
    private fun setSmilesHeaderAlignment() {
        if (!initializeShopper().isSmiles) {
            if (initializeShopper().flavour != SINGLE_STORE) {
                val layoutParams =
                    binding.layoutSmileAnimation.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToTop = binding.ivProfile.id
                binding.layoutSmileAnimation.layoutParams = layoutParams
            }
        }
    }

    /**
     * Returns the bound view itself, so callers can attach listeners or change its state directly.
     */
    fun getSearchCross(): ImageView {
        return binding.ivCrossSearchField
    }

    fun getSearchField(): EditText {
        return binding.searchField
    }

    /**
     * Reads the current text of the store search field.
     */
    fun getSearchtitle(): String {
        return binding.storeSearchField?.text.toString()
    }

    /**
     * Does nothing when no retailer is selected. The zone comes from the stored JSON string when
     * that string is non-empty; otherwise the stored zone object is used. The id is turned into a
     * string, and the request goes through the BaseActivity singleton, with showDialog passed on
     * unchanged.
     */
    fun getSlots(showDialog: Boolean) {
        val selectedRetailer = DatabaseManager.getSelectedRetailer()
        if (selectedRetailer != null) {
            val companyID = selectedRetailer.id
            val deliveryType = selectedRetailer.deliveryTypeID
            val zoneString = selectedRetailer.retailer_delivery_zone_string
            val retailerDeliveryZoneObject = selectedRetailer.retailer_delivery_zone_object
            val gson = Gson()
            val zone = if (!TextUtils.isEmpty(zoneString)) gson.fromJson(
                zoneString, RetailerDeliveryZone::class.java
            ) else retailerDeliveryZoneObject
            BaseActivity.instance
                .apiDeliverySlots(
                    BaseActivity::class.java.name,
                    companyID.toString() + "",
                    deliveryType,
                    zone,
                    true,
                    showDialog,
                    null
                )
        }
    }

    fun getStoreTitle(): String {
        return binding.tvRetailer?.text.toString()
    }

    /**
     * Hides only the undo bar. setHeader also hides it on every call.
     */
    fun hideUndoSnackBar() {
        binding.undoSnackBar.visibility = View.GONE
    }

    /**
     * v must not be null. Back, cancel and cross all call onBackPressed on the context, so the
     * context must be a Home. Back and cross close RevampEventFactory first. Most other targets
     * call the listener with !!, so a listener must be set before they are tapped.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivBack -> {
                RevampEventFactory.getInstance().close()
                (context as Home).onBackPressed()
            }
            R.id.tvCancel -> {
                (context as Home).onBackPressed()
            }
            R.id.ivCross -> {
                RevampEventFactory.getInstance().close()
                (context as Home).onBackPressed()
            }
            R.id.layoutSelectedRetailer -> {
                listener!!.onRetailerClicked()
            }
            R.id.searchTextView -> {
                listener!!.onSearchBarClicked()
            }
            R.id.chatButton -> {
                listener!!.onChatButtonClicked()
            }
            R.id.storeChatButton -> {
                listener!!.onChatButtonClicked()
            }
            R.id.storeSearchField -> {
                listener!!.onSearchBarClicked()
            }
            R.id.btnSignIn -> {
                listener!!.onLoginClicked()
            }
            R.id.btnSignUp -> {
                listener!!.onSignUpClicked()
            }
            R.id.layoutSearch -> {
                listener!!.onSearchBarClicked()
            }
            R.id.btnAddAddress -> {
                listener!!.onCompleteAddressInfoClicked()
            }
            R.id.addShoppingList -> {
                listener!!.onAddShoppingClicked()
            }
            R.id.ivCart -> {
                listener!!.onCartClicked()
            }
            R.id.ivProfile -> {
                listener!!.onProfileClicked()
            }
            // The banner and its label go to the view model rather than the listener. The observer
            // in setObserver decides whether they can be clicked.
            R.id.lottieView -> {
                viewModel.viewClicked()
            }
            R.id.tvSmilesEarn -> {
                viewModel.viewClicked()
            }
        }
    }

    @b_2
    fun onNewChatMessage(message: EventMessageChat) {
        val mainLooper = Looper.getMainLooper()
        Handler(mainLooper).post {
            setChatButtonIcon(true)
        }
    }

    @b_2
    fun onNewMessage(message: EventMessageTicket) {
        val mainLooper = Looper.getMainLooper()
        Handler(mainLooper).post {
            setChatButtonIcon(true)
        }
    }


    /**
     * Changes only the top drawable of storeChatButton. chatButton is left alone.
     */
    fun setChatButtonIcon(isNewMessage: Boolean) {
        binding.storeChatButton?.setCompoundDrawablesWithIntrinsicBounds(0, if (isNewMessage) R.drawable.ic_chat_unread_white else R.drawable.eg_ic_support_chat_read_white, 0, 0)
    }

    /**
     * Removes this view as the retailer row's click handler, so a custom title is not sent to
     * onRetailerClicked. It also hides the delivery time. setRetailer attaches the handler again.
     */
    fun setCustomRetailer(title: String, icon: String) {
        binding.layoutSelectedRetailer.setOnClickListener(null)

        // Retailer
        binding.layoutSelectedRetailer.visibility = View.VISIBLE
        binding.deliveryTimeTextView.visibility = View.GONE
        binding.tvRetailer.text = title
        ImageLoader.getInstance().load(icon, binding.ivRetailer, true, false)
    }

    fun setHeader(header: Header.Builder) {
        // The same as calling setHeader(header, false).
        setHeader(header, false)
    }

    private var chatClickListener: OnClickListener? = null

    fun setOnChatClickListener(chatClickListener: OnClickListener) {
        this.chatClickListener = chatClickListener
    }

    /**
     * Attaches the click handler again and adds the click-and-collect label when delivery is off.
     * For example, a retailer named Store A in pickup mode shows "Store A" plus a space and the
     * eg_click_and_collect text.
     */
    fun setRetailer(retailer: Retailer) {
        binding.layoutSelectedRetailer.setOnClickListener(this)
        binding.tvRetailer.text = retailer.companyName + (if (AppPreferences.isDelivery()) "" else " " + AppUtils.getStringValue(R.string.eg_click_and_collect))
        binding.deliveryTimeTextView.visibility = View.VISIBLE
        ImageLoader.getInstance().load(retailer.photoUrlSquare, binding.ivRetailer, true, false)
    }

    /**
     * Whether the row shows depends on a selected retailer existing, not on the slot. A null slot
     * shows the no-slot text and cannot be clicked. A slot_id of 0 shows the instant-order text
     * with no icon, because cartIcon stays 0. Any other slot shows the "Next delivery: " prefix,
     * then Today, Tomorrow or the slot's day_name, then AppUtils.getSlotTime.
     */
    fun setRetailerTime(slot: RetailerDeliverySlot?) {
        binding.deliveryTimeTextView.visibility =
            if (DatabaseManager.getSelectedRetailer() != null) View.VISIBLE else View.GONE
        var cartIcon = 0
        val initializeShopper = initializeShopper()
        if (slot == null) {
            val str = context.getString(R.string.eg_no_slot_available)
            binding.deliveryTimeTextView.setText(str.toSpannedFromHTML())
            binding.deliveryTimeTextView.isClickable = false
            cartIcon = if (initializeShopper.isSmiles) R.drawable.eg_ic_store_card_slot else R.drawable.eg_ic_next_delivery
        } else {
            if (slot.slot_id.toInt() == 0) {
                val str = context.getString(R.string.eg_instant_order_tv_thunder)
                binding.deliveryTimeTextView.setText(str.toSpannedFromHTML())
                binding.deliveryTimeTextView.isClickable = true
            } else {
                val dayName = if (slot.isToday) context.getString(R.string.eg_tv_title_today) else if (slot.isTomorrow) context.getString(
                    R.string.eg_tv_title_tomorrow
                ) else slot.day_name
                binding.deliveryTimeTextView.setText(
                    (context.getString(
                            R.string.eg_tv_slot_format, context.getString(R.string.eg_tv_next_delivery) + ": ", dayName + " " + AppUtils.getSlotTime(
                                slot, AppPreferences.isDelivery(), AppPreferences.isDelivery()
                            )
                        )).toSpannedFromHTML()
                )
                binding.deliveryTimeTextView.isClickable = true
                cartIcon = if (initializeShopper.isSmiles) R.drawable.eg_ic_store_card_slot else R.drawable.eg_ic_next_delivery
            }
        }
        // The icon sits on the start side: on the left in general, and on the right when
        // AppUtils.isArabic() is true.
        binding.deliveryTimeTextView.setCompoundDrawablesWithIntrinsicBounds(
            if (AppUtils.isArabic()) 0 else cartIcon, 0, if (AppUtils.isArabic()) cartIcon else 0, 0
        )
    }

    /**
     * A retailer with instant delivery, or with an instant schedule, uses
     * AppUtils.getInstantOrderSlot(). Otherwise the first stored delivery slot is used, and a
     * retailer with no slots falls through to the no-slot text. Unlike setRetailerTime, there is
     * no "Next delivery" prefix, and only a scheduled slot gets the ic_icon_delivery icon.
     */
    fun setSingleStoreSlot() {
        var cartIcon = 0

        var deliverySlot: RetailerDeliverySlot? = null
        val selectedRetailer = DatabaseManager.getSelectedRetailer()

        if (selectedRetailer != null) {
            if (selectedRetailer.isDeliveryInstant || selectedRetailer.isDeliveryInstantSchedule) {
               deliverySlot = AppUtils.getInstantOrderSlot()
            } else {
                if (!AppUtils.isEmpty(selectedRetailer.deliverySlots)) {
                    deliverySlot = selectedRetailer.deliverySlots[0]
                }
            }
        }

        binding.tvSingleStoreSlot.visibility = if (selectedRetailer != null) View.VISIBLE else View.GONE
        if (deliverySlot == null) {
            val str = context.getString(R.string.eg_no_slot_available)
            binding.tvSingleStoreSlot.setText(str.toSpannedFromHTML())
            binding.tvSingleStoreSlot.isClickable = false
        } else {
            if (deliverySlot.slot_id.toInt() == 0) {
                val str = context.getString(R.string.eg_instant_order_tv_thunder)
                binding.tvSingleStoreSlot.setText(str.toSpannedFromHTML())
            } else {
                val dayName = if (deliverySlot.isToday) context.getString(R.string.eg_tv_title_today)
                else if (deliverySlot.isTomorrow) context.getString(R.string.eg_tv_title_tomorrow) else deliverySlot.day_name
                binding.tvSingleStoreSlot.setText(
                    (context.getString(
                            R.string.eg_tv_slot_format, "", dayName + " " + AppUtils.getSlotTime(
                                deliverySlot, AppPreferences.isDelivery(), AppPreferences.isDelivery()
                            )
                        )).toSpannedFromHTML()
                )
                binding.tvSingleStoreSlot.isClickable = true
                cartIcon = R.drawable.ic_icon_delivery
            }
        }
        binding.tvSingleStoreSlot.setCompoundDrawablesWithIntrinsicBounds(
            if (AppUtils.isArabic()) 0 else cartIcon, 0, if (AppUtils.isArabic()) cartIcon else 0, 0
        )
    }

    /**
     * Shows the default remove-all text with the address-info icon, because null and -1 select the
     * defaults.
     */
    fun showHeaderMessage() {
        showHeaderMessage(null, -1)
    }

    /**
     * Hides the retailer row, location, search and both chat buttons. The logo's visibility is
     * left unchanged, and the back arrow follows isBackEnable.
     */
    fun showLogoOnly(isBackEnable: Boolean) {
        binding.layoutSelectedRetailer.visibility = View.GONE
        binding.locationContainer.visibility = View.GONE
        binding.searchTextView.visibility = View.GONE
        binding.chatButton.visibility = View.GONE
        binding.storeChatButton.visibility = View.GONE
        binding.ivBack.visibility = if (isBackEnable) View.VISIBLE else View.GONE
    }

    /**
     * A tap hides the bar at once. The pending hide is cancelled and posted again, so each new
     * product restarts a 5000 ms timer instead of piling up hides. Because the runnable field is
     * shared, a later showHeaderMessage call replaces this pending hide.
     */
    fun showPg18SnackBar(product: ProductModel) {
        binding.pg18SnackBar.visibility = View.VISIBLE
        binding.pg18SnackBar.setOnClickListener { binding.pg18SnackBar.visibility = View.GONE }
        binding.tvPg18ProductName.text = product.name

        if (runnable != null) {
            pg18SnackBarHandler.removeCallbacks(runnable!!)
        }

        runnable = Runnable {
            binding.pg18SnackBar.visibility = View.GONE
        }

        pg18SnackBarHandler.postDelayed(runnable!!, 5000)
    }

    /**
     * The bar has no timer. A tap on undo always forwards to onClickListener, but it hides the bar
     * only in the cart when exactly one deleted out-of-stock product remains in SessionManager.
     */
    fun showUndoSnackBar(isCartFragment: Boolean, onClickListener: OnClickListener) {
        binding.undoSnackBar.visibility = View.VISIBLE

        binding.btnUndo.setOnClickListener { view ->
            if (isCartFragment && SessionManager.getInstance().deletedOOSProducts.size == 1) {
                binding.undoSnackBar.visibility = View.GONE
            }
            onClickListener.onClick(view)
        }

    }

    /**
     * Applies each builder field to its sub-view, and the order of steps matters. Later blocks
     * override earlier ones: logo visibility in non-Smiles mode, deliveryTimeTextView visibility
     * after the retailer block, and the store chat button. The withAnimation flag is not read
     * here.
     */
    fun setHeader(header: Header.Builder, withAnimation: Boolean) {

        headerBuilder = header

        val viewModel: SmilesViewModel? = header.smilesViewModel

        // A view model turns on the Smiles banner; a new one also fetches member info and attaches observers.
        // Without one, the banner is hidden.
        if (viewModel != null) {
            binding.layoutSmileAnimation.visibility = View.VISIBLE
            // Compares by identity, so passing the same view model again neither fetches member
            // info again nor attaches a second set of LiveData observers.
            val isNewViewModel = !this::viewModel.isInitialized || this.viewModel !== viewModel
            this.viewModel = viewModel
            if (isNewViewModel) {
                viewModel.getMemberInfo()
                setObserver()
            }
            binding.layoutSmileAnimation.visibility = View.VISIBLE
        } else {
            binding.layoutSmileAnimation.visibility = View.GONE
        }

        binding.deliverySwitchView.visibility = header.deliveryTypeVisibility
        if (header.deliveryTypeVisibility == View.VISIBLE) {
            // The switch callback is set again on every call. It notifies both the listener and
            // the builder's own callback, and the switch is then set to match
            // AppPreferences.isDelivery().
            binding.deliverySwitchView.onSwitch { isChecked ->
                listener?.onDeliveryTypeChanged(isChecked)
                header.deliverySwitchCallback?.invoke(isChecked)
            }
            binding.deliverySwitchView.toggle(AppPreferences.isDelivery())
        }

        binding.ivBack.visibility = header.backVisibility
        binding.ivBack.setImageResource(header.backIconRes)
        binding.ivLogo.visibility = header.logoVisibility

        // Outside Smiles mode the logo is always hidden, whatever the builder says.
        if (!initializeShopper().isSmiles) {
            binding.ivLogo.visibility = GONE
        }

        // The flavour is checked first, so a SINGLE_STORE setup gets eg_ic_smiles_market even when
        // isSmiles is true.
        binding.ivLogo.setImageResource(
            when {
                initializeShopper().flavour == SINGLE_STORE -> {
                    R.drawable.eg_ic_smiles_market
                }
                initializeShopper().isSmiles -> {
                    R.drawable.eg_ic_grocery_and_pharmacy
                }
                else -> {
                    R.drawable.eg_ic_logo
                }
            }
        )


        val logoMargin = resources.getDimension(R.dimen.dp_10).toInt()
        // The logo gets a start inset from R.dimen.dp_16 only when there is no back arrow and the
        // logo is visible. The inset goes on the left normally and on the right for Arabic. The
        // vertical padding always comes from R.dimen.dp_10.
        if (header.backVisibility == View.GONE && header.logoVisibility == View.VISIBLE) {
            val newMargin = resources.getDimension(R.dimen.dp_16).toInt()
            if (!AppUtils.isArabic()) {
                binding.ivLogo.setPadding(newMargin, logoMargin, 0, logoMargin)
            } else {
                binding.ivLogo.setPadding(0, logoMargin, newMargin, logoMargin)
            }
        } else {
            binding.ivLogo.setPadding(0, logoMargin, 0, logoMargin)
        }

        binding.searchTextView.hint = context.getString(header.searchHint)
        binding.searchTextView.text = header.searchTitle
        binding.searchTextView.visibility = header.searchVisibility


        binding.storeSearchField.visibility = header.storeSearchVisibility

        binding.storeSearchField.text = header.searchTitle

        // A non-empty search title adds the close icon at the end of the store search field. An
        // empty title leaves only the search icon.
        if (header.searchTitle.isNotEmpty()) {
            binding.storeSearchField?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.eg_ic_header_search,
                0,
                R.drawable.eg_ic_close_search,
                0
            )
        } else {
            binding.storeSearchField?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.eg_ic_header_search,
                0,
                0,
                0
            )
        }

        // The editable field is filled only when it will be shown. Its cross icon appears only
        // when the field is visible and the title is non-empty.
        if (header.searchFieldVisibility == View.VISIBLE) {
            binding.searchField.hint = context.getString(header.searchHint)
            binding.searchField.setText(header.searchTitle)
        }
        binding.searchField.visibility = header.searchFieldVisibility

        if ((binding.searchField.visibility == View.VISIBLE) && !TextUtils.isEmpty(header.searchTitle)) {
            binding.ivCrossSearchField.visibility = header.searchFieldVisibility
        } else {
            binding.ivCrossSearchField.visibility = View.GONE
        }

        binding.ivHeaderBottom.visibility = header.headerBottomVisibility
        binding.chatButton.visibility = header.chatVisibility

        // A title equal to the eg_go_to_home string goes to the title view that sits beside the
        // back button. Any other title uses tvHeaderTitle.
        if (TextUtils.equals(header.title, AppUtils.getStringValue(R.string.eg_go_to_home))) {
            binding.tvHeaderTitleWithBackButton.visibility = header.titleVisibility
            binding.tvHeaderTitle.visibility = View.GONE
            binding.tvHeaderTitleWithBackButton.text = header.title
        } else {
            binding.tvHeaderTitleWithBackButton.visibility = View.GONE
            binding.tvHeaderTitle.visibility = header.titleVisibility
            binding.tvHeaderTitle.text = header.title
        }


        // In Smiles mode, back and chat icons are purple over the logo layout and font_color
        // otherwise.
        if (initializeShopper().isSmiles) {
            if (header.logoVisibility == View.VISIBLE) {
                binding.ivBack
                    .setColorFilter(ContextCompat.getColor(context, R.color.smiles_purple))
                binding.chatButton
                    .setColorFilter(ContextCompat.getColor(context, R.color.smiles_purple))
            } else {
                binding.ivBack
                    .setColorFilter(ContextCompat.getColor(context, R.color.font_color))
                binding.chatButton
                    .setColorFilter(ContextCompat.getColor(context, R.color.font_color))
            }
        }


        binding.tvSingleStoreSlot.visibility = header.singleStoreSlotVisibility



        // The single-store slot is computed only when that row is shown, which avoids the database
        // read otherwise.
        if (header.singleStoreSlotVisibility == View.VISIBLE) {
            setSingleStoreSlot()
        }

        binding.layoutSelectedRetailer.visibility = header.retailerVisibility
        // The extra padding is shown if either the retailer row or the builder asks for it.
        binding.storeSearchExtraPadding.visibility =
            if (header.retailerVisibility == View.VISIBLE || header.storeSearchExtraPaddingVisibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.addShoppingList.visibility = header.addShoppingListVisibility
        binding.extraPadding.visibility = header.extraPaddingVisibility
        // The store chat button is reset to GONE first, so in Smiles mode it stays hidden whatever
        // the builder says.
        binding.storeChatButton.visibility = View.GONE
        if (!initializeShopper().isSmiles) {
            binding.storeChatButton.visibility = header.storeChatVisibility
        }
        setChatButtonIcon(header.isNewMessage)
        binding.layoutStoreSpecialities.root.visibility = header.storeSpecialitiesVisibility
        binding.layoutStoreSpecialities.tvSpecialityLeft.text = header.leftSpeciality
        binding.layoutStoreSpecialities.tvSpecialityRight.text = header.rightSpeciality
        binding.ivCart.visibility = header.cartVisibility
        binding.ivProfile.visibility = header.profileVisibility

        // Returns the motion layout to its expanded start state. This matches isCollapsed being
        // reset below.
        binding.motionLayout.transitionToStart()

        // A retailer row that is requested but has no selected retailer is hidden together with
        // the delivery time.
        if (header.retailerVisibility == View.VISIBLE) {
            val selectedRetailer = DatabaseManager.getSelectedRetailer()
            if (selectedRetailer == null) {
                binding.layoutSelectedRetailer.visibility = View.GONE
                binding.deliveryTimeTextView.visibility = View.GONE
            } else {
                setRetailer(selectedRetailer)
            }
        }

        binding.locationContainer.visibility = header.locationVisibility

        // This runs after the retailer block, so slotsVisibility decides the final visibility of
        // deliveryTimeTextView. A fetch is started only when the builder asks for one, and it
        // shows a dialog.
        if (header.slotsVisibility == View.VISIBLE) {
            SessionManager.getInstance().retailerDeliverySlots
            binding.deliveryTimeTextView.visibility = header.slotsVisibility
            if (header.fetchSlots) {
                getSlots(true)
            }
        } else {
            binding.deliveryTimeTextView.visibility = View.GONE
        }

        if (header.locationVisibility == View.VISIBLE) {
            // Location
            setLocation(header.locationArrowVisibility)
        }

        binding.layoutCartIndicator.visibility = header.cartIndicatorVisibility
        binding.ivCross.visibility = header.crossVisibility
        binding.layoutContinueShopping.visibility = header.continueShoppingVisibility
        binding.layoutLogin.visibility = header.loginVisibility
        binding.layoutCompleteAddress.visibility = header.addAddressVisibility
        // Any open undo bar is dismissed when the header is reconfigured.
        binding.undoSnackBar.visibility = GONE
        binding.layoutSearch.visibility = header.layoutSearchVisibility
        binding.tvCancel.visibility = header.searchCancelVisibility

        // Tap-to-collapse is enabled only for builders with animate set.
        binding.headerParent.isClickable = header.animate

        // Collapse
        isCollapsed = false

        // The whole view's visibility is applied last, after every child has been set up.
        visibility = header.visibility
    }

    /**
     * True only after collapse has run the motion transition to its end. setHeader clears it.
     */
    private var isCollapsed = false

    /**
     * With animate set, expanding re-applies the stored builder, which also moves the motion
     * layout back to start. Collapsing moves it to the end once, so a second collapse(true) does
     * nothing. With homeAnimate set instead, the location container is shown again at full scale,
     * or it shrinks to zero height over 100 ms and then becomes GONE, with an extra padding view
     * standing in for it.
     */
    fun collapse(doCollapse: Boolean) {
        headerBuilder?.let {
            if (it.animate) {
                if (!doCollapse && isCollapsed) {
                    setHeader(it)
                } else if (doCollapse && !isCollapsed) {
                    binding.motionLayout.transitionToEnd()
                    isCollapsed = true
                }
            } else if (it.homeAnimate) {
                if (!doCollapse && binding.locationContainer.visibility != View.VISIBLE) {
                    binding.locationContainer.scaleY = 1F

                    binding.locationContainer.visibility = View.VISIBLE
                    binding.homeLocationExtraPadding.visibility = View.GONE
                } else if (doCollapse && binding.locationContainer.visibility == View.VISIBLE) {
                    binding.homeLocationExtraPadding.visibility = View.VISIBLE

                    binding.locationContainer.animate().scaleY(0F).setDuration(100).setListener(object :
                        AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.locationContainer.visibility = View.GONE
                        }
                    })
                }
            }
        }
    }

    /**
     * A null or empty message falls back to eg_remove_all_message, and an icon of -1 falls back to
     * eg_ic_address_info. Showing this cancels any pending hide in the shared runnable, including
     * a pg18 one, and posts a 3000 ms hide that also clears the bar's click listener.
     */
    fun showHeaderMessage(msg: String?, icon: Int) {
        if (TextUtils.isEmpty(msg)) {
            binding.tvRemoveAll.text = AppUtils.getStringValue(R.string.eg_remove_all_message)
        } else {
            binding.tvRemoveAll.text = msg
        }

        if (icon == -1) {
            binding.ivRemoveAll.setImageResource(R.drawable.eg_ic_address_info)
        } else {
            binding.ivRemoveAll.setImageResource(icon)
        }
        binding.removeAllSnackBar.visibility = View.VISIBLE

        runnable?.let { pg18SnackBarHandler.removeCallbacks(it) }

        runnable = Runnable {
            binding.removeAllSnackBar.visibility = View.GONE
            binding.removeAllSnackBar.setOnClickListener(null)
        }

        pg18SnackBarHandler.postDelayed(runnable!!, 3000)

    }
}
