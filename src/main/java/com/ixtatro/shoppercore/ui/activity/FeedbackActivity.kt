/*
 * Collects post-order ratings for the pending order held by SessionManager. The pager shows one
 * rating page per step, and each page's answer arrives as an ItemInfo bus event. Each answer is
 * stored in values by its tag, logged, and the pager moves on. A submit event sends everything
 * with the typed comments and shows either a store-rating dialog or a thank-you view. Events
 * arrive only between onResume and onPause, and onCreate must load orderTracking before initViews,
 * which builds the adapter from its serviceId.
 */
package com.ixtatro.shoppercore.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.ItemInfo
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.dialogs.RatingDialog
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory
import com.ixtatro.shoppercore.interfaces.RatingDialogListener
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.orders.tracking.OrderTracking
import com.ixtatro.shoppercore.ui.adapter.FeedbackPagerAdapter
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.utils.ImageLoader
import com.ixtatro.shoppercore.utils.TimeUtils
import com.ixtatro.shoppercore.webcalls.GeneralResponse
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.squareup.otto.Subscribe

class FeedbackActivity : BaseActivity() {

    private lateinit var ivCross: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var btnDone: TextView
    private lateinit var pager: ViewPager

    /**
     * Screen names for analytics, indexed by pager position; the last entry is the submit page, so
     * there is one more title than ratings.
     */
    private var valuesTrackingTitle = arrayOf(
        "accurate",
        "speed",
        "quality",
        "price",
        "send_feeback"
    )
    /**
     * Rating per question indexed by event tag; -1 means unanswered, and sendFeedback adds 1, so
     * unanswered is sent as 0.
     */
    private var values = arrayOf(-1, -1, -1, -1, -1)
    var screenName = "accurate"
    private val SUBMIT_FEEDBACK_TAG = "SUBMIT_FEEDBACK_TAG"

    private lateinit var orderTracking: OrderTracking
    private lateinit var parent: View
    private var isDelivery = false
    private var isFeedbackSent = false

    override fun getLayoutResource(): Int {
        return R.layout.eg_activity_feedback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tvTitle = findViewById(R.id.tvTitle)
        ivCross = findViewById(R.id.ivCross)
        btnDone = findViewById(R.id.btnDone)

        orderTracking = SessionManager.getInstance().pendingFeedbackOrder
        // serviceId 1 selects the delivery flow, which has a price step that click and collect
        // lacks.
        isDelivery = orderTracking.serviceId == 1

        if (!isDelivery) {
            valuesTrackingTitle = arrayOf(
                "accurate",
                "speed",
                "quality",
                "send_feeback"
            )
            values = arrayOf(-1, -1, -1)
        }

        initViews()

        ImageLoader.getInstance().load(
            orderTracking.image, findViewById(R.id.ivLogo), true, false
        )

        findViewById<TextView>(R.id.tvShopperName).text = orderTracking.retailerName
        findViewById<TextView>(R.id.tvOrderDate).text = TimeUtils.getOrderTime(orderTracking.processDate)
    }

    private fun initViews() {
        parent = findViewById(R.id.parent)
        pager = findViewById(R.id.viewPager)
        // Keeps up to five neighbouring pages alive, so earlier pages are not rebuilt while the
        // user moves through the steps.
        pager.offscreenPageLimit = 5

        // The first page fires no page-selected callback, so its screen is logged here using the
        // default "accurate".
        EventLoggerFactory.setCurrentScreen(this, true, "Feedback_$screenName")

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                Log.d("Feedback", "Position $position")
                screenName = valuesTrackingTitle[position]
                EventLoggerFactory.setCurrentScreen(this@FeedbackActivity, true, "Feedback_$screenName")
            }
        })
        pager.adapter = FeedbackPagerAdapter(orderTracking.serviceId, supportFragmentManager)

        findViewById<View>(android.R.id.content).setOnTouchListener { _, _ ->
            AppUtils.hideKeyboard(this@FeedbackActivity)
            // Returning false leaves the touch unconsumed, so views still get it after the
            // keyboard is hidden.
            false
        }

        tvTitle.text = getString(if (isDelivery) R.string.eg_delivery_feedback else R.string.eg_delivery_feedback_cnc)

        ivCross.setOnClickListener { finish() }
    }

    @Subscribe
    fun onItemInfoReceived(info: ItemInfo<Any?, Any?>) {

        if (info.tag.toString() == SUBMIT_FEEDBACK_TAG) {
            val comments = info.data.toString()
            sendFeedback(comments)
            // Set so that onPause does not send the feedback a second time when the activity
            // finishes.
            isFeedbackSent = true


            // The store dialog is offered only outside the isSmiles build and when the first
            // rating's stored index is above 2, that is, sent as 4 or more.
            if (!ShopperInitializer.initializeShopper().isSmiles && values[0] > 2) {
                val ratingDialog = RatingDialog(this, object : RatingDialogListener {
                    override fun onCanceled() {
                        findViewById<View>(R.id.thankYouContainer).visibility = View.VISIBLE
                    }

                    override fun onRatingChanged() {

                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse("market://details?id=$packageName")
                        startActivity(intent)
                        finish()
                    }
                })
                ratingDialog.show()
            } else {
                findViewById<View>(R.id.thankYouContainer).visibility = View.VISIBLE
            }
            // Done only closes the screen once feedback has been submitted.
            btnDone.setOnClickListener { finish() }

            EventLoggerFactory.feedbackSent(comments, orderTracking.id)
            return
        }

        // Any tag other than the submit string is read as the index of the rating being answered.
        val tag = info.tag as Int
        val value = info.data as Int
        values[tag] = value

        var feeedbackRating = info.data as Int

        // For delivery orders the third rating is logged inverted
        if (pager.currentItem == 2 && isDelivery) {
            val delayRating = if (values[2] == -1) -1 else Math.abs(4 - values[2])
            feeedbackRating = delayRating - 1
        }

        EventLoggerFactory.feedbackRating(feeedbackRating + 1, orderTracking.id)

        // Advances to the next step after every rating answer.
        pager.currentItem = pager.currentItem + 1
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here means rating events are dropped while the screen is paused.
        BusProvider.getInstance().eventBus.unregister(this)
        // On any close before submit, including the cross button, the current ratings and the
        // adapter's comments are sent.
        if (isFinishing && !isFeedbackSent) {
            val feedbackPagerAdapter = pager.adapter as FeedbackPagerAdapter
            // Comments are read from the adapter because no submit event carried them.
            sendFeedback(feedbackPagerAdapter.comments)
        }
    }

    override fun onResume() {
        super.onResume()
        BusProvider.getInstance().eventBus.register(this)
        getWindow().decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().setStatusBarColor(Color.WHITE)
    }

    override fun didClickForHardPermissionWithFallbackSettings(fallbackToSettings: Boolean) {

    }

    private fun sendFeedback(comments: String) {
        val accuracyFeedback = values[0] + 1
        val speedFeedback = values[1] + 1
        val qualityFeedback = values[2] + 1
        val delay = if (isDelivery) {
            // Delivery sends the third rating inverted: stored index 1 becomes |4-1| = 3, and
            // unanswered stays -1. Click and collect sends it as stored plus 1.
            if (values[2] != -1) Math.abs(4 - values[2]) else -1
        } else {
            qualityFeedback
        }

        // Only delivery has a fourth rating; click and collect sends 0, so values[3] is never read
        // from its three-entry array.
        val tips = if (orderTracking.serviceId == 1) {
            values[3] + 1
        } else {
            0
        }

        RestClientManager.getInstance(this@FeedbackActivity).sendOrderFeedback(
            orderTracking.id,
            accuracyFeedback,
            speedFeedback,
            delay,
            tips.toString(),
            comments,
            object : MyCallback<GeneralResponse>() {
                override fun onSuccess(t: GeneralResponse) {
                }

                override fun onFail(error: ElErrorModel) {
                }
            }
        )
    }
}
