/*
 * Shows the Tabby terms, parsed from an HTML string resource, in a full-screen popup whose panel
 * slides up when shown and slides down before it closes. Everything is set up during construction:
 * the layout is inflated, the text is filled, and the window is made touchable, focusable and full
 * size. showPopWin attaches the window at the bottom of the activity's decor view and then
 * animates the panel. dismissPopWin, which the close icon also triggers, plays the reverse
 * animation and dismisses only when it ends.
 */
package com.ixtatro.shoppercore.checkout.tabby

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
import android.widget.TextView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ktx.toSpannedFromHTML
import com.ixtatro.shoppercore.utils.AppUtils

class TabbyInfoDialog(private val activity: Activity): PopupWindow() {

	/**
	 * The inner panel that is animated, rather than the whole window.
	 */
	private lateinit var tabbyDialog: View
	private lateinit var ivCrossDialog: View

	init {
		initView()
	}

	private fun initView() {
		val inflate: LayoutInflater = LayoutInflater.from(activity)
		val parentView: View = inflate.inflate(R.layout.eg_layout_tabby_info, null)
		tabbyDialog = parentView.findViewById(R.id.clTabbyInfo)
		ivCrossDialog = parentView.findViewById(R.id.ivCrossDialog)
		setTextDetails(parentView.findViewById(R.id.tvTermsDetails))
		ivCrossDialog.setOnClickListener {
			dismissPopWin()
		}
		isTouchable = true
		isFocusable = true
		animationStyle = R.style.FadeInPopWin
		contentView = parentView
		width = ViewGroup.LayoutParams.MATCH_PARENT
		height = ViewGroup.LayoutParams.MATCH_PARENT
	}

	private fun setTextDetails(detailTv: TextView) {
		val detailText = AppUtils.getStringValue(R.string.pay_tabby_terms_conditions_details)
		detailTv.text = detailText.toSpannedFromHTML()
	}

	fun dismissPopWin() {
		// Moves Y from 0 to 1 times the panel's own height, so the panel slides down until it is
		// out of view over 200 ms.
		val animation = TranslateAnimation(
			Animation.RELATIVE_TO_SELF,
			0f,
			Animation.RELATIVE_TO_SELF,
			0f,
			Animation.RELATIVE_TO_SELF,
			0f,
			Animation.RELATIVE_TO_SELF,
			1f
		)
		animation.apply {
			duration = 200
			interpolator = AccelerateInterpolator()
			setAnimationListener(object : Animation.AnimationListener {
				override fun onAnimationStart(animation: Animation) {
				}

				override fun onAnimationEnd(animation: Animation) {
					// Dismissing here, and not right away, lets the slide-down animation finish
					// before the window disappears.
					dismiss()
				}

				override fun onAnimationRepeat(animation: Animation) {
				}
			})
		}
		tabbyDialog.startAnimation(animation)
	}

	fun showPopWin() {
		// Moves Y from 1 panel height below its place up to 0, so the panel slides up into view.
		val animation = TranslateAnimation(
			Animation.RELATIVE_TO_SELF,
			0f,
			Animation.RELATIVE_TO_SELF,
			0f,
			Animation.RELATIVE_TO_SELF,
			1f,
			Animation.RELATIVE_TO_SELF,
			0f
		)

		// The window is attached before the animation starts, so the panel exists on screen when
		// it begins moving.
		showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
		animation.apply {
			duration = 200
			interpolator = AccelerateDecelerateInterpolator()
		}
		tabbyDialog.startAnimation(animation)
	}
}
