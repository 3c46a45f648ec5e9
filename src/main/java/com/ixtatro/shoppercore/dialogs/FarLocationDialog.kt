/*
 * Shows a full-screen popup that warns about a delivery location, slides its panel up from the
 * bottom of the activity window, and slides it back down before closing. The constructor inflates
 * the layout and wires the clicks, and the caller then calls showPopWin to display it. Each
 * handled click reports to FarLocationDialogListener, either as change location or as do not
 * change, and then starts the slide-out, whose end calls dismiss. When dialogType is 2 the image
 * and texts switch to the store-not-available variant, which shows cancel and cross buttons and
 * hides the don't-change button.
 */
package com.ixtatro.shoppercore.dialogs

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.databinding.EgDialogFarLocationBinding
import com.ixtatro.shoppercore.interfaces.FarLocationDialogListener

class FarLocationDialog(
    private val activity: Activity,
    private val dialogType:Int, // 2 for store not available
    private val listener: FarLocationDialogListener
) : PopupWindow(), View.OnClickListener  {

    private lateinit var binding:EgDialogFarLocationBinding

    /**
     * initView must run first because it assigns the lateinit binding that setClickListeners
     * reads; swapping the calls would throw UninitializedPropertyAccessException.
     */
    init {
        initView()
        setClickListeners()
    }

    /**
     * Slides the panel down by its own full height (Y goes from 0 to 1 relative to itself) over
     * 200 ms with acceleration, so the popup stays open while it slides.
     */
    private fun dismissPopWin() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        )
        animation.duration = 200
        animation.interpolator = AccelerateInterpolator()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // dismiss is called only when the slide finishes.
            override fun onAnimationEnd(animation: Animation) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        binding.layoutFarLocation.startAnimation(animation)
    }

    private fun initView() {
        binding = EgDialogFarLocationBinding.inflate(LayoutInflater.from(activity))
        isTouchable = true
        isFocusable = true
        animationStyle = R.style.FadeInPopWin
        contentView = binding.root
        // Match-parent width and height make the popup cover the whole window instead of wrapping
        // the panel.
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.MATCH_PARENT
        // Any other dialogType keeps the layout's own texts and image, and the cross gets no click
        // listener.
        if(dialogType == 2){
            // The image choice follows the isSmiles flag read from ShopperInitializer.
            binding.ivMap.setImageResource(if(ShopperInitializer.initializeShopper().isSmiles) R.drawable.eg_ic_store_not_available_smiles else R.drawable.eg_ic_store_not_available)
            binding.tvLocationInfo.setText(R.string.eg_msg_selected_location_not_covering)
            binding.btnChangeLocation.setText(R.string.eg_change_location)
            binding.btnDontChangeLocation.visibility = View.GONE
            binding.tvLocationWarning.visibility = View.GONE
            binding.btnCancel.visibility = View.VISIBLE
            binding.ivCross.visibility = View.VISIBLE
            binding.ivCross.setOnClickListener(this)
        }
    }

    private fun setClickListeners() {
        binding.emptySpace.setOnClickListener(this)
        binding.btnDontChangeLocation.setOnClickListener(this)
        binding.btnChangeLocation.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }

    /**
     * A null view or an unlisted id matches no branch, so only the final slide-out runs.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnChangeLocation -> {
                dismissPopWin()
                listener.onChangeLocation()
            }

            R.id.emptySpace,
            R.id.btnDontChangeLocation,
            R.id.btnCancel,
            R.id.ivCross,
                -> {
                listener.onDoNotChange()
            }

        }
        // Every click ends here, so the popup closes; the cross and the other buttons tell the
        // listener first.
        dismissPopWin()
    }

    /**
     * Anchors the popup at the bottom of the decor view, then slides the panel up from one
     * own-height below its place to its place over 200 ms. The binding is already built by the
     * constructor.
     */
    fun showPopWin() {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        )
        this.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        animation.duration = 200
        animation.interpolator = AccelerateDecelerateInterpolator()
        binding.layoutFarLocation.startAnimation(animation)
    }

    companion object
}
