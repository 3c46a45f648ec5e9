/*
 * Shows a full-screen popup that lists payment methods for adding funds and reports the chosen one
 * to a FundAddMethodClickListener. The constructor inflates the layout, wires the click handling
 * and builds a PaymentMethodsAdapter, so the list is ready before showPopWin is called. showPopWin
 * places the popup at the bottom of the activity's decor view and slides ll_container_picker up.
 * dismissPopWin slides it down and calls dismiss() only after that animation ends. The adapter's
 * selectedPosition is the state shared between the list and the confirm button.
 */
package com.ixtatro.shoppercore.elWallet

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory
import com.ixtatro.shoppercore.interfaces.PaymentButtonEnableListener
import com.ixtatro.shoppercore.model.PaymentMethod
import com.ixtatro.shoppercore.ui.adapter.PaymentMethodsAdapter
import com.ixtatro.shoppercore.utils.AppUtils

class WalletMethodsPicker(private val paymentMethods: ArrayList<PaymentMethod>, private val mContext: Context,
                          private val listener: FundAddMethodClickListener) :
    PopupWindow(), View.OnClickListener, PaymentButtonEnableListener {
    private var rvFundsMethods: RecyclerView? = null
    private var tvConfirm: TextView? = null
    private var adapter: PaymentMethodsAdapter? = null
    private var ll_container_picker: View? = null
    private var ivCross: ImageView? = null

    /**
     * initView runs during construction, so mContext must already be usable for layout inflation
     * when the picker is created.
     */
    init {
        initView()
    }

    private fun initView() {
        val mMenuView = LayoutInflater.from(mContext).inflate(R.layout.eg_layout_wallet_method_picker, null)
        val viewOutSide = mMenuView.findViewById<View>(R.id.viewOutSide)
        tvConfirm = mMenuView.findViewById(R.id.tvConfirm)
        ivCross = mMenuView.findViewById(R.id.ivCross)
        ll_container_picker = mMenuView.findViewById(R.id.ll_container_picker)
        rvFundsMethods = mMenuView.findViewById(R.id.rvFundsMethods)
        rvFundsMethods!!.layoutManager = LinearLayoutManager(mContext)
        viewOutSide.setOnClickListener(this)
        ivCross!!.setOnClickListener(this)
        tvConfirm!!.setOnClickListener(this)
        isTouchable = true
        // Being focusable lets the popup take key events such as Back, which closes the window
        // without the slide-down animation.
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())
        animationStyle = R.style.FadeInPopWin
        contentView = mMenuView
        // Matching the parent on both axes makes the window cover the whole screen, and clicks on
        // viewOutSide close it.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        tvConfirm!!.isEnabled = true
        tvConfirm!!.isClickable = true
        setMethods()
    }

    private fun setMethods() {
        // The second argument is true only when there are more than two methods: 3 methods give
        // true and 2 give false. The picker itself is passed as the PaymentButtonEnableListener.
        adapter = PaymentMethodsAdapter(paymentMethods, paymentMethods.size > 2, false, this, listener)
        rvFundsMethods!!.adapter = adapter
    }

    override fun enableButton(isEnable: Boolean) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvConfirm -> {
                RevampEventFactory.getInstance().elWalletAddFundPaymentMethodSelectionNextClicked()
                // dismissPopWin only starts the slide-down, so the listener below is called while
                // the popup is still on screen, and dismiss() follows 200 ms later.
                dismissPopWin()
                adapter?.let {
                    // Reads the adapter's current selectedPosition. A paymentType of 6 goes to
                    // onVoucherSelected, and any other type passes that method's creditCard to
                    // onCreditCardSelected.
                    if (paymentMethods[it.selectedPosition].paymentType == 6) {
                        listener.onVoucherSelected()
                    } else {
                        listener.onCreditCardSelected(paymentMethods[it.selectedPosition].creditCard)
                    }
                }
            }
            R.id.viewOutSide -> {
                dismissPopWin()
            }
            R.id.ivCross -> {
                dismissPopWin()
            }
            R.id.tvTerms -> {
                AppUtils.openTermsAndConditions(mContext as Activity )
            }
        }
    }

    /**
     * dissmiss popwindow
     */
    fun dismissPopWin() {
        // Moves Y from 0 to 1 times the container's own height, so a 600 px tall container travels
        // 600 px down while X stays at 0.
        val alphaAnimation: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        )
        alphaAnimation.duration = 200
        alphaAnimation.interpolator = AccelerateInterpolator()
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Closing the window here, rather than before the animation starts, lets the
            // slide-down play out fully.
            override fun onAnimationEnd(animation: Animation) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        ll_container_picker!!.startAnimation(alphaAnimation)
    }

    override fun cardDeleted(cardId: String) {
    }

    fun showPopWin(activity: Activity?) {
        dismissPopWin()
        // A null activity shows nothing.
        activity?.let {
            // This is the reverse of the dismiss animation: Y goes from one container height below
            // its place to 0, so the content slides up into place.
            val alphaAnimation: Animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
            )
            this.showAtLocation(
                activity.window.decorView, Gravity.BOTTOM, 0,
                0
            )
            // The animation starts after showAtLocation and runs for 200 ms with an ease-in-out
            // curve.
            alphaAnimation.duration = 200
            alphaAnimation.interpolator = AccelerateDecelerateInterpolator()
            ll_container_picker!!.startAnimation(alphaAnimation)
        }
    }

}
