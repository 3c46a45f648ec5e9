/*
 * Shows a full-screen popup where the user enters a store name and an email address, then sends
 * them with the shop id through RestClientManager.locationWithoutShop. The panel slides up when
 * showPopWin is called. It slides down before dismissing when the user taps Cancel or the empty
 * area. Send first validates the form, then shows a ServiceHelper progress dialog during the
 * request and reports the outcome in a CustomDialog.
 */
package com.ixtatro.shoppercore.dialogs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import com.android.kit.ktx.getActivity
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.internal.ServiceHelper
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.utils.FontActivity
import com.ixtatro.shoppercore.utils.FunctionHelper
import com.ixtatro.shoppercore.webcalls.GeneralResponse
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

/**
 * The constructor builds the views straight away, but nothing appears until showPopWin is called;
 * emailID only pre-fills the email field.
 */
class DeliveryHereDialog(activity: Activity, private var shopID: String, private var emailID: String) : PopupWindow() {
    private val context: Context = activity
    private val fontActivity: FontActivity
    private lateinit var edEmailAddress: EditText
    private lateinit var etStoreName: EditText
    private val functionHelper: FunctionHelper
    private val serviceHelper: ServiceHelper
    private lateinit var layoutDeliveryHere: View

    /**
     * Moves the panel down by its own height over 200 ms and calls dismiss only when the animation
     * ends, so the slide is visible before the window goes.
     */
    private fun dismissPopWin() {
        val alphaAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f)
        alphaAnimation.setDuration(200)
        alphaAnimation.setInterpolator(AccelerateInterpolator())
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        layoutDeliveryHere.startAnimation(alphaAnimation)
    }

    private fun initViews() {
        @SuppressLint("InflateParams") val view = LayoutInflater.from(context).inflate(R.layout.eg_dialog_delivery_here, null)
        layoutDeliveryHere = view.findViewById(R.id.layoutRequestDeliveryHere)
        isTouchable = true
        // The popup must be focusable for its EditTexts to take keyboard input.
        isFocusable = true
        animationStyle = R.style.FadeInPopWin
        contentView = view
        // Both sizes match the parent, so emptySpace covers the area around the form and acts as
        // the outside tap that closes it.
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.MATCH_PARENT
        val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
        val btnSend = view.findViewById<TextView>(R.id.btnSend)
        val txtCancel = view.findViewById<TextView>(R.id.txtCancel)
        val emptySpace = view.findViewById<View>(R.id.emptySpace)
        edEmailAddress = view.findViewById(R.id.etEmailAddress)
        etStoreName = view.findViewById(R.id.etStoreName)
        // Logs the title here, when the views are built, not each time showPopWin runs.
        EventLoggerFactory.logPopUpMessage(txtTitle.text.toString())
        edEmailAddress.setText(emailID)
        btnSend.setOnClickListener {
            if (isFormValidated) {
                val storeName = etStoreName.text.toString()
                locationWithoutShops(storeName, edEmailAddress.text.toString(), shopID)
            }
        }
        txtCancel.setOnClickListener { dismissPopWin() }
        emptySpace.setOnClickListener { dismissPopWin() }
    }

    /**
     * Checks run in this order: store name, empty email, then email format. The first failure
     * shows its toast and returns false, so each tap shows at most one toast.
     */
    private val isFormValidated: Boolean
        get() {
            if (TextUtils.isEmpty(etStoreName.getText().toString())) {
                Toast.makeText(context, R.string.eg_enter_store_name, Toast.LENGTH_SHORT).show()
                return false
            }
            if (TextUtils.isEmpty(edEmailAddress.text.toString())) {
                Toast.makeText(context, R.string.eg_enter_email_address, Toast.LENGTH_SHORT).show()
                return false
            }
            if (!functionHelper.isValidEmail(edEmailAddress.text)) {
                Toast.makeText(context, R.string.eg_invalid_email, Toast.LENGTH_SHORT).show()
                return false
            }
            return true
        }

    private fun locationWithoutShops(storeName: String, email: String, shopID: String) {
        serviceHelper.showDialog(context)
        // A shop id that does not parse as an integer, such as "12a", is sent as 0.
        RestClientManager.getInstance(context).locationWithoutShop(storeName, email, shopID.toIntOrNull() ?: 0, object : MyCallback<GeneralResponse>() {
            override fun onSuccess(response: GeneralResponse) {
                serviceHelper.dismiss()
                dismiss()
                val dialog = CustomDialog(context)
                dialog.singleBtnWithIcon(context.getString(R.string.eg_message_request_sent), context.getString(R.string.eg_btn_close), R.drawable.eg_ic_success_dialog)
                dialog.show()
            }

            // On failure only the progress dialog closes; the popup stays open with its input, so
            // the user can send again.
            override fun onFail(error: ElErrorModel) {
                serviceHelper.dismiss()
                val dialog = CustomDialog(context)
                dialog.singleBtn(context.getString(R.string.eg_dialog_title_error), context.getString(R.string.eg_message_location_without_shop_id), context.getString(R.string.eg_btn_ok))
                dialog.show()
            }
        })
    }

    /**
     * Shows the window first, then slides the panel from one panel height below (fromY 1.0) to its
     * place over 200 ms.
     */
    fun showPopWin() {
        val alphaAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
        showAtLocation(context.getActivity()?.window?.decorView, Gravity.BOTTOM, 0, 0)
        alphaAnimation.duration = 200
        alphaAnimation.interpolator = AccelerateDecelerateInterpolator()
        layoutDeliveryHere!!.startAnimation(alphaAnimation)
    }

    /**
     * Runs after context is set and assigns functionHelper before initViews, so the send handler
     * and isFormValidated can use it.
     */
    init {
        fontActivity = FontActivity()
        functionHelper = FunctionHelper(activity)
        serviceHelper = ServiceHelper.getInstance()
        initViews()
    }
}
