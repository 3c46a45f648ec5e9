/*
 * Shows a full-screen popup with a scrolling list of deeplink stores and animates its panel in and
 * out. The constructor inflates the layout, sets up the window and the list adapter, and then
 * wires the close targets. showPopWin anchors the popup to the activity's decor view and slides
 * the panel up. dismissPopWin slides the panel down and only dismisses the window once that slide
 * ends. Store taps are passed to the given listener through BrandStoresAdapter.
 */
package com.ixtatro.shoppercore.dialogs.deepLinkingStoreSelection

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.interfaces.DeeplinkStoreClickListener
import com.ixtatro.shoppercore.model.DeeplinkStoreModel
import com.ixtatro.shoppercore.ui.adapter.BrandStoresAdapter

class DeeplinkStorePicker(
        private val activity: Activity ,
        private var deeplinkStores: ArrayList<DeeplinkStoreModel> ,
        private var listener: DeeplinkStoreClickListener
) : PopupWindow() , View.OnClickListener {

    /**
     * These are assigned in initView. init runs initView before setClickListeners, and
     * setClickListeners reads emptySpace and ivCrossDialog, so swapping the two calls would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var rvStoreSelection: RecyclerView
    private lateinit var emptySpace: View
    private lateinit var storeSelectionDialog: View
    private lateinit var ivCrossDialog: View

    init {
        initView()
        setClickListeners()
    }

    private fun initView() {
        // The layout is inflated with a null parent, so its root layout params are not applied.
        // The width and height set below decide the popup's size.
        val view = LayoutInflater.from(activity).inflate(R.layout.eg_dialog_deeplink_store_selection , null)
        storeSelectionDialog = view.findViewById(R.id.layoutStoreSelection)
        emptySpace = view.findViewById(R.id.emptySpace)
        ivCrossDialog = view.findViewById(R.id.ivCrossDialog)
        rvStoreSelection = view.findViewById(R.id.rvDeeplinkStoreSelection)
        isTouchable = true
        // A focusable PopupWindow receives key events, so the back key can dismiss it.
        isFocusable = true
        animationStyle = R.style.FadeInPopWin
        contentView = view
        // The popup fills the whole screen in both dimensions, which lets emptySpace cover the
        // area outside the panel and catch taps there.
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        setStoresAdapter()
    }

    private fun setClickListeners() {
        emptySpace.setOnClickListener(this)
        ivCrossDialog.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Both close targets lead to the same animated dismissal. Clicks from any other view are
        // ignored.
        when (v?.id) {
            R.id.emptySpace -> {
                dismissPopWin()
            }

            R.id.ivCrossDialog -> {
                dismissPopWin()
            }
        }
    }

    // Slides the dialog down out of view, then dismisses the popup.
    fun dismissPopWin() {
        // Y moves from 0 to 1.0 of the dialog's own height. The dialog slides down by exactly its
        // height, whatever size it has.
        val alphaAnimation: Animation = TranslateAnimation(Animation.RELATIVE_TO_SELF , 0f , Animation.RELATIVE_TO_SELF , 0.0f , Animation.RELATIVE_TO_SELF , 0.0f , Animation.RELATIVE_TO_SELF , 1.0f)
        alphaAnimation.duration = 200
        alphaAnimation.interpolator = AccelerateInterpolator()
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // Dismissing only after the animation ends lets the slide play out. Calling
                // dismiss right away would remove the window before the slide could be seen.
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        // Only the panel moves. The rest of the full-screen content stays where it is.
        storeSelectionDialog.startAnimation(alphaAnimation)
    }

    // Shows the popup at the bottom and slides the dialog up into view.
    fun showPopWin() {
        // Y goes from 1.0 to 0 of the panel's own height, so the panel starts one full height
        // below its resting place and ends there.
        val alphaAnimation: Animation = TranslateAnimation(Animation.RELATIVE_TO_SELF , 0f , Animation.RELATIVE_TO_SELF , 0.0f , Animation.RELATIVE_TO_SELF , 1.0f , Animation.RELATIVE_TO_SELF , 0.0f)
        // The popup is shown before the animation starts, so the panel is attached to the window
        // when the slide begins.
        showAtLocation(activity.getWindow().getDecorView() , Gravity.BOTTOM , 0 , 0)
        alphaAnimation.duration = 200
        alphaAnimation.interpolator = AccelerateDecelerateInterpolator()
        storeSelectionDialog.startAnimation(alphaAnimation)
    }

    /**
     * This is public, so it can be called again later. Each call builds a new adapter over the
     * current deeplinkStores list and listener, replacing the old adapter.
     */
    fun setStoresAdapter() {
        rvStoreSelection.layoutManager = LinearLayoutManager(activity , RecyclerView.VERTICAL ,false)
        rvStoreSelection.adapter = BrandStoresAdapter(deeplinkStores , listener)

    }


}
