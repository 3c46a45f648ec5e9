/*
 * A full-screen popup lists promo codes from the checkout view model, loads further pages as the
 * user scrolls, and passes apply and unapply events to the given listener. Construction inflates
 * the layout, binds an adapter to a list the popup owns and changes, and subscribes to the view
 * model's loading state and checkout actions for the activity's lifecycle. Each
 * AvailablePromoCodes action either replaces the list, when offset is 0, or appends a page. offset
 * and hasMorePromos then decide whether scrolling asks for more. showPopWin resets paging and
 * installs a fresh scroll listener, and dismissPopWin slides the panel down before dismissing.
 */
package com.ixtatro.shoppercore.promo_codes

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.checkout.CheckoutActions
import com.ixtatro.shoppercore.checkout.CheckoutViewModel
import com.ixtatro.shoppercore.checkout.promocode.PromoCodeListener
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.internal.ServiceHelper
import com.ixtatro.shoppercore.ui.adapter.PromocodeAdapter
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.ui.custom.EnterPromoView
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.DatabaseManager
import com.ixtatro.shoppercore.utils.EndlessRecyclerViewScrollListener

/**
 * The activity must also be a FragmentActivity, because setObservers casts it to one while the
 * popup is being constructed and the cast throws otherwise.
 */
class PromoCodePicker(
    private val activity: Activity,
    internal val checkoutVM: CheckoutViewModel,
    private val listener: PromoCodeListener
) : PopupWindow(), View.OnClickListener {

    private lateinit var promoPickerDialog: View
    private lateinit var emptySpace: View
    private lateinit var ivCrossDialog: View
    private lateinit var rvPromocode: RecyclerView
    private lateinit var enterPromoView: EnterPromoView
    private lateinit var tvNoPromoCode: TextView
    private val serviceHelper: ServiceHelper = ServiceHelper.getInstance()
    /**
     * This is the count of promo codes held in promocodes. A value of 0 means the next
     * AvailablePromoCodes action replaces the list instead of appending to it.
     */
    private var offset = 0
    /**
     * This turns false once a page shorter than limit arrives, and after that onLoadMore stops
     * requesting pages until showPopWin or an offset-0 result sets it back to true.
     */
    internal var hasMorePromos = true
    internal val limit = 8
    internal lateinit var adapter: PromocodeAdapter
    /**
     * The adapter holds this same list, so every change to it is followed by notifyDataSetChanged.
     */
    private var promocodes = ArrayList<PromoCode>()

    init {
        initView()
        setClickListeners()
    }

    private fun initView() {
        val mInflater = LayoutInflater.from(activity)
        val mView = mInflater.inflate(R.layout.eg_layout_promo_code_picker, null)
        promoPickerDialog = mView.findViewById(R.id.layoutPromocodePicker)
        emptySpace = mView.findViewById(R.id.emptySpace)
        ivCrossDialog = mView.findViewById(R.id.ivCrossDialog)
        rvPromocode = mView.findViewById(R.id.rvPromoCodes)
        enterPromoView = mView.findViewById(R.id.promoView)
        tvNoPromoCode = mView.findViewById(R.id.tvNoPromoCodeAvailable)
        // Codes typed into the entry view go to the same outer listener as actions taken from the
        // list.
        enterPromoView.promoCodeListener = object : PromoCodeListener {
            override fun promoCodeApplied(promoCode: String?, isVoucher: Boolean) {
                listener.promoCodeApplied(promoCode, isVoucher)
            }

            override fun unApplyPromoCode(promoCode: PromoCode?) {
                listener.unApplyPromoCode(promoCode)
            }
        }

        // The popup is focusable so the entry field can take input. It fills the screen so that
        // taps on emptySpace can reach the dismiss handler.
        this.isTouchable = true
        this.isFocusable = true
        this.animationStyle = R.style.FadeInPopWin
        this.contentView = mView
        this.width = WindowManager.LayoutParams.MATCH_PARENT
        this.height = WindowManager.LayoutParams.MATCH_PARENT
        adapter = PromocodeAdapter(activity, promocodes, listener)
        setObservers()
        setStoresAdapter()
    }

    private fun setClickListeners() {
        emptySpace.setOnClickListener(this)
        ivCrossDialog.setOnClickListener(this)
    }

    private fun setObservers() {
        // These observers are bound to the activity's lifecycle, not to whether the popup is
        // showing, so they keep updating the views while the popup is hidden.
        checkoutVM.uiStateLiveData.observe(activity as FragmentActivity) {
            when (it) {
                UIState.ShowLoading -> {
                    serviceHelper.showDialog(activity)
                }
                UIState.HideLoading -> {
                    serviceHelper.dismiss()
                }
                is UIState.Error -> {
                    serviceHelper.dismiss()
                }
                else -> {}
            }
        }

        checkoutVM.checkoutActions.observe(activity as LifecycleOwner) { action ->
            when (action) {
                is CheckoutActions.AvailablePromoCodes -> {
                    checkoutVM.actionConsumed()
                    tvNoPromoCode.visibility = View.GONE
                    // Worked example with limit 8: at offset 0 the list is cleared, and a first
                    // page of 8 leaves hasMorePromos true and sets offset to 8. A following page
                    // of 3 sets hasMorePromos to false and offset to 11. An empty first page shows
                    // the no-promo label instead.
                    if (offset == 0) {
                        hasMorePromos = true
                        promocodes.clear()
                        if (action.promoCodes.isEmpty() || action.promoCodes.size == 0) {
                            tvNoPromoCode.visibility = View.VISIBLE
                        }
                    }
                    if (action.promoCodes.size < limit) hasMorePromos = false
                    promocodes.addAll(action.promoCodes)
                    // offset always follows the total number loaded, not the size of the last
                    // page.
                    offset = promocodes.size
                    adapter.notifyDataSetChanged()
                }
                is CheckoutActions.ListPromoCodesError -> {
                    checkoutVM.actionConsumed()
                    // The error dialog is shown on the session's current activity, not on the
                    // activity that owns this popup.
                    AppUtils.showOkDialog(
                        SessionManager.getInstance().currentActivity,
                        R.string.eg_error_dialog_title,
                        action.errorModel.formattedErrorMsg
                    )
                }
                is CheckoutActions.ApplyPromoCodeError -> {
                    // Apply failures show inline under the entry field and are sent to event
                    // logging, while list failures open a dialog.
                    val errorMsg: String = action.errorModel.description
                    enterPromoView.setErrorMessage(errorMsg)
                    RevampEventFactory.getInstance()
                        .promoCodeError(errorMsg)
                }
                else -> {}
            }
        }
    }

    private fun setStoresAdapter() {
        rvPromocode.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rvPromocode.adapter = adapter
        rvPromocode.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(rvPromocode.layoutManager as LinearLayoutManager) {
            // The start offset grows by limit for each page: page 1 asks from 0 and page 2 asks
            // from 8. Nothing is requested once hasMorePromos is false.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (hasMorePromos)
                    checkoutVM.getPromoCodes(
                        DatabaseManager.getSelectedRetailerId(),
                        limit,
                        (page - 1) * limit
                    )
            }

            // When scrolling settles, the first fully visible row is reported to the adapter.
            // NO_POSITION, meaning no row is fully visible, is skipped.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val index =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (index != RecyclerView.NO_POSITION) {
                        adapter.promoCodeViewed(index)
                    }
                }
            }
        })
    }

    fun dismissPopWin() {
        // The panel slides from its own position down by its full height over 200 ms.
        val goDown: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
        )
        goDown.duration = 200L
        goDown.interpolator = AccelerateInterpolator()
        goDown.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            // The popup is dismissed only when the slide ends, so the slide stays visible. Calling
            // dismiss straight away would cut the animation off.
            override fun onAnimationEnd(animation: Animation) {
                dismiss()
            }
        })
        promoPickerDialog.startAnimation(goDown)
    }

    override fun onClick(v: View?) {
        // Tapping either the empty backdrop or the close icon runs the same animated dismissal.
        when (v?.id) {
            R.id.emptySpace -> {
                dismissPopWin()
            }
            R.id.ivCrossDialog -> {
                dismissPopWin()
            }
        }
    }

    fun showPopWin() {
        // Resetting offset means the next AvailablePromoCodes result replaces the codes left from
        // the previous showing instead of being appended to them.
        offset = 0
        hasMorePromos = true
        val goUp: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f
        )
        // The popup is shown at the bottom of the activity's decor view before the slide-up starts
        // on its panel.
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        goUp.duration = 200
        goUp.interpolator = AccelerateDecelerateInterpolator()
        promoPickerDialog.startAnimation(goUp)
        // Any error message left from an earlier apply attempt is cleared.
        enterPromoView.setErrorMessage(null)
        // The listener from setStoresAdapter, or from the last showing, is replaced with a new
        // instance, so no scroll-tracking state carries over into this showing. It does the same
        // paging and viewed-item reporting as that listener.
        rvPromocode.clearOnScrollListeners()
        rvPromocode.addOnScrollListener(object :
            EndlessRecyclerViewScrollListener(rvPromocode.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (hasMorePromos)
                    checkoutVM.getPromoCodes(
                        DatabaseManager.getSelectedRetailerId(),
                        limit,
                        (page - 1) * limit
                    )
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val index =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (index != RecyclerView.NO_POSITION) {
                        adapter.promoCodeViewed(index)
                    }
                }
            }
        })
    }

}
