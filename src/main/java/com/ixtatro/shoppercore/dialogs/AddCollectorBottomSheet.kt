/*
 * A full-screen popup that asks for a collector's name and phone number, validates them, posts
 * them to the server and then passes the new collector to a CollectorListener. The constructor
 * switches the current activity's window to pan mode for the soft keyboard, and dismiss sets it
 * back to adjust-nothing. Showing and hiding slide the inner container vertically over 200 ms, and
 * the real dismiss runs only when the slide-out animation ends. The isAddingNewCollector flag
 * chooses between a plain title and a centred title with a back arrow that reports to the
 * listener.
 */
package com.ixtatro.shoppercore.dialogs

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.interfaces.CollectorListener
import com.ixtatro.shoppercore.internal.ServiceHelper
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.Validation
import com.ixtatro.shoppercore.webcalls.AddCollectorResponse
import com.ixtatro.shoppercore.webcalls.CollectorModel
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager

class AddCollectorBottomSheet : PopupWindow, View.OnClickListener {


    private var etName: EditText? = null
    private var etPhoneNo: EditText? = null
    private var tvConfirm: TextView? = null
    private var ivCross: ImageView? = null
    private var ivBack: ImageView? = null
    private var tvTitleCentre: TextView? = null
    private var tvTitle: TextView? = null
    private var saveCollectorCheckbox: CheckBox? = null
    private var llContainerPicker: View? = null


    private val context: Context
    private val listener: CollectorListener
    /**
     * Fixed at construction. When true, the centred title and the back arrow are shown and the
     * plain title is hidden.
     */
    private val isAddingNewCollector: Boolean

    /**
     * Shows a dialog while the add request is pending and removes it on success or failure.
     */
    private val serviceHelper = ServiceHelper.getInstance()


    /**
     * Needs a current activity in SessionManager. The window is force-unwrapped, so a missing
     * activity throws before any view is built.
     */
    constructor(context: Context, listener: CollectorListener, isAddingNewCollector: Boolean = false) : super() {
        this.context = context
        this.listener = listener
        val page: Activity? = SessionManager.getInstance()
            .getCurrentActivity()
        val window: Window? = page?.getWindow()
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        this.isAddingNewCollector = isAddingNewCollector
        initView()

    }

    /**
     * Sends id 0 for the new collector. On success the server's returned id is written into the
     * same model before the listener gets it. On failure only the dialog is removed, and the popup
     * stays open with the entered values.
     */
    private fun addCollector() {
        serviceHelper.showDialog(context)
        val name = etName!!.text.toString()
        val phone = etPhoneNo!!.text.toString()
        val isSaveCollector = saveCollectorCheckbox!!.isChecked
        val collectorModel = CollectorModel(0, name, phone, isSaveCollector)
        RestClientManager.getInstance(context).addCollector(collectorModel,
            object : MyCallback<AddCollectorResponse>() {
                override fun onSuccess(response: AddCollectorResponse) {
                    serviceHelper.dismiss()
                    dismissPopWin()
                    collectorModel.setId(response.getCollectorId())
                    listener.onCollectorSelected(collectorModel)


                }

                override fun onFail(error: ElErrorModel) {
                    serviceHelper.dismiss()
                }
            })
    }

    private fun initView() {
        // Inflated without a parent, so the root layout params in the XML are ignored and the
        // popup's own MATCH_PARENT size applies.
        val contentView = LayoutInflater.from(context).inflate(R.layout.eg_layout_add_collector, null)

        // Covers the area around the form container, and tapping it closes the popup the same way
        // as the cross icon.
        val outsideTouch = contentView.findViewById<View>(R.id.viewOutSide)

        ivCross = contentView.findViewById(R.id.ivCross)
        ivBack = contentView.findViewById(R.id.ivBack)
        tvTitleCentre = contentView.findViewById(R.id.tvTitleCentre)
        tvTitle = contentView.findViewById(R.id.tvTitle)

        etName = contentView.findViewById(R.id.etName)
        etPhoneNo = contentView.findViewById(R.id.etPhoneNo)
        saveCollectorCheckbox = contentView.findViewById(R.id.saveCollectorCheckbox)
        tvConfirm = contentView.findViewById(R.id.tvConfirm)
        llContainerPicker = contentView.findViewById(R.id.ll_container_picker)

        outsideTouch.setOnClickListener(this)
        ivCross!!.setOnClickListener(this)
        tvConfirm!!.setOnClickListener(this)

        this.setTouchable(true)
        this.setFocusable(true)
        this.setBackgroundDrawable(BitmapDrawable())
        this.setAnimationStyle(R.style.FadeInPopWin)
        setContentView(contentView)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        if (isAddingNewCollector) {
            tvTitle!!.visibility = View.GONE
            tvTitleCentre!!.visibility = View.VISIBLE
            ivBack!!.visibility = View.VISIBLE
            // The listener is notified as soon as the slide-out starts, before dismiss runs at the
            // end of the animation.
            ivBack!!.setOnClickListener {
                dismissPopWin()
                listener.onBackArrowClicked()
            }
        } else {
            tvTitle!!.visibility = View.VISIBLE
            tvTitleCentre!!.visibility = View.GONE
            ivBack!!.visibility = View.GONE
        }
    }

    /**
     * Checks the name, then the phone, and stops at the first failure, so only one field error
     * shows at a time. When both fields are filled, the Validation phone check decides the result.
     */
    private fun isFormValidated(): Boolean {
        if (TextUtils.isEmpty(etName!!.text.toString())) {
            etName!!.setError(AppUtils.getStringValue(R.string.eg_name_required))
            return false
        }
        if (TextUtils.isEmpty(etPhoneNo!!.text.toString())) {
            etPhoneNo!!.setError(AppUtils.getStringValue(R.string.eg_phone_required))
            return false
        }


        return Validation(context).phnNumber(etPhoneNo)
    }

    override fun dismiss() {
        val page: Activity? = SessionManager.getInstance()
            .getCurrentActivity()
        val window: Window? = page?.getWindow()
        // Reverses the constructor's pan mode. Like the constructor, it throws if SessionManager
        // has no current activity.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        super.dismiss()
    }

    /**
     * Moves the container down by its own height (toY of 1.0 relative to itself) over 200 ms,
     * speeding up as it goes. Because dismiss runs only in onAnimationEnd, the popup stays
     * attached until the slide finishes.
     */
    fun dismissPopWin() {
        val alphaAnimation = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f)
        alphaAnimation.duration = 200
        alphaAnimation.interpolator = AccelerateInterpolator()
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                dismiss()
            }
        })
        llContainerPicker!!.startAnimation(alphaAnimation)
    }

    override fun onClick(v: View) {
        when (v.getId()) {

            R.id.ivCross, R.id.viewOutSide -> dismissPopWin()

            // If validation fails, the popup stays open with the field error showing and no
            // request is sent.
            R.id.tvConfirm -> {
                if (isFormValidated()) {
                    addCollector()
                }
            }
        }

    }

    /**
     * Calls dismissPopWin on the container before showing the popup. With a null activity nothing
     * is shown.
     */
    fun showPopWin(activity: Activity?) {
        dismissPopWin()
        if (null != activity) {
            // Starts one container height below its resting place and slides up into position with
            // ease-in-out over 200 ms, right after the popup is placed at the bottom of the
            // activity's decor view.
            val alphaAnimation = TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 1f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f)
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0)
            alphaAnimation.duration = 200
            alphaAnimation.interpolator = AccelerateDecelerateInterpolator()
            llContainerPicker!!.startAnimation(alphaAnimation)
        }
    }
}
