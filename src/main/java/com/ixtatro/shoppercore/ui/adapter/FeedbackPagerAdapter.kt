/*
 * Builds the pages of a feedback pager: one or three star-rating pages, then any multiple-choice
 * pages, then a free-text comment page that is always last. The type decides the mix: type 2 gives
 * three rating pages and the comment page, type 1 gives one rating page, three choice pages and
 * the comment page, and any other type gives one rating page, two choice pages and the comment
 * page. Rating and choice pages post an ItemInfo holding the chosen zero-based value and their
 * page position on the shared event bus. The comment page posts its text with a submit tag when
 * its button is pressed, and the host can read the current text at any time through comments.
 */
package com.ixtatro.shoppercore.ui.adapter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.bus.BusProvider
import com.ixtatro.shoppercore.bus.event.ItemInfo
import com.ixtatro.shoppercore.utils.AppUtils
import com.willy.ratingbar.ScaleRatingBar

class FeedbackPagerAdapter(private val type: Int, fm: FragmentManager?) : FragmentPagerAdapter(
    fm!!
) {
    /**
     * A single shared instance, so the comments getter reads the same fragment the pager shows as
     * its last page. A pager restored after re-creation keeps its saved comment page without
     * calling getItem, so instantiateItem points this at that page.
     */
    private var pagerInputItemFragment = PagerInputItemFragment()
    /**
     * Choice pages read these two arrays by page position minus one, so page 1 takes the first
     * array and the first title.
     */
    private val dataArray =
        intArrayOf(R.array.deliverySpeed, R.array.accuracy, R.array.price)
    private val titleArray = intArrayOf(
        R.string.eg_feedbackSpeedTitle, R.string.eg_feedbackAccuracyTitle, R.string.eg_feedbackPriceTitle
    )
    val comments: String
        get() = pagerInputItemFragment.comments
    /**
     * Three choice slots plus the comment page, plus one more for type 1, so type 1 has 5 pages
     * and every other type has 4.
     */
    private val count = dataArray.size + if (type == 1) 2 else 1

    override fun getCount(): Int {
        return count
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also {
            if (it is PagerInputItemFragment) pagerInputItemFragment = it
        }

    /**
     * Type 2 maps positions 0 to 2 to rating pages titled from the eg_picker_service,
     * eg_collection_speed and eg_collection_spot strings, while every other type maps only
     * position 0 to a rating page. Positions left below count - 1 become choice pages, and the
     * last position returns the shared comment fragment. For type 1, position 3 gives a choice
     * page with the price array and title, and position 4 gives the comment page.
     */
    override fun getItem(position: Int): Fragment {
        when(type) {
            2 -> {
               if (position < 3) {
                  return PagerRatingItemFragment(
                      when (position) {
                          0 -> AppUtils.getStringValue(R.string.eg_picker_service)
                          1 -> AppUtils.getStringValue(R.string.eg_collection_speed)
                          else -> AppUtils.getStringValue(R.string.eg_collection_spot)
                      }, position)
               }
            } else -> {
               if (position == 0) {
                  return PagerRatingItemFragment(
                      AppUtils.getStringValue(R.string.eg_feedbackRatingTitle), 0
                  )
               }
            }
        }
        // Position - 1 is never negative here, because position 0 has already returned a rating
        // page for every type, and for type 2 the only position that reaches this point is the
        // last one.
        if (position < count - 1) {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putInt("val", dataArray[position - 1])
            bundle.putInt("title", titleArray[position - 1])
            val pagerItemFragment = PagerItemFragment()
            pagerItemFragment.arguments = bundle
            return pagerItemFragment
        }
        return pagerInputItemFragment
    }

    /**
     * One multiple-choice question, built from the title resource, string-array resource and page
     * position that getItem puts in its arguments.
     */
    class PagerItemFragment : Fragment() {
        private lateinit var mView: View
        /**
         * Stays -1 until a button is checked.
         */
        private var selectedIndex = -1
        private val radioList = intArrayOf(
            R.id.first,
            R.id.second,
            R.id.third,
            R.id.fourth
        )

        private fun initViews() {
            val stringArray = requireArguments().getInt("val")
            val pos = requireArguments().getInt("position")
            val titleResource = requireArguments().getInt("title")

            val mView = this.mView
            mView.findViewById<TextView>(R.id.feedbackTitle)
                .setText(titleResource)

            // Each array entry fills the radio button at the same index and makes it visible, so
            // an array may hold at most four entries, one per ID in radioList.
            resources.getStringArray(stringArray).apply {
                for (i in indices) {
                    mView.findViewById<RadioButton>(radioList[i]).apply {
                        text = get(i)
                        visibility = View.VISIBLE
                        // Only a check posts an event and an uncheck does nothing, so each event
                        // carries the index of the newly chosen entry together with this page's
                        // position.
                        setOnCheckedChangeListener { compoundButton, b ->
                            if (b) {
                                selectedIndex = i
                                BusProvider.getInstance().eventBus.post(
                                    ItemInfo(
                                        selectedIndex,
                                        pos
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            mView = inflater.inflate(R.layout.eg_feedback_item, container, false)
            initViews()
            return mView
        }

    }

    /**
     * The free-text page: a counter follows the typed length, and the button posts the text on the
     * bus with the submit tag.
     */
    class PagerInputItemFragment : Fragment() {
        private var mView: View? = null

        private fun initViews(rootView: View?) {
            val editText = rootView!!.findViewById<TextView>(R.id.etFeedback)
            val button = rootView.findViewById<TextView>(R.id.btnLeaveFeedback)
            editText.addTextChangedListener((object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // Shows the field's length after each change, so typing a fifth character sets the
                // counter to 5; the builder only turns the number into text.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val stringBuilder2 = java.lang.StringBuilder()
                    stringBuilder2.append("")
                    stringBuilder2.append(editText.length())
                    rootView.findViewById<TextView>(R.id.tvAdditionalLength).setText(stringBuilder2.toString())
                }

                override fun afterTextChanged(s: Editable) {}
            }))
            button.setOnClickListener {
                // The cursor is hidden before the text is posted.
                editText.isCursorVisible = false
                BusProvider.getInstance().eventBus.post(ItemInfo(
                    editText.text.toString(), "SUBMIT_FEEDBACK_TAG")
                )
            }
        }

        /**
         * Returns an empty string until onCreateView has inflated the layout, and after that reads
         * the edit field's current text.
         */
        val comments: String
            get() {
            return if (mView != null) {
                (mView!!.findViewById<View>(R.id.etFeedback) as TextView).text.toString() + ""
            } else { "" }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            mView = inflater.inflate(R.layout.eg_faq_input_feedback, container, false)
            initViews(mView)
            return mView
        }
    }

    /**
     * A star-rating page that posts the chosen rating on the bus once the user has stopped
     * changing it.
     */
    class PagerRatingItemFragment() : Fragment() {
        /** The title and position go in the arguments, so a page that the system re-creates keeps them. */
        constructor(title: String, position: Int) : this() {
            arguments = Bundle().apply { putString("title", title); putInt("position", position) }
        }
        private val title get() = requireArguments().getString("title")
        private val position get() = requireArguments().getInt("position")
        private lateinit var mView: View
        private var ratingValue = 0
        /**
         * Bound to the main looper, so the delayed post runs on the UI thread.
         */
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Reads ratingValue when it runs, not when it is scheduled, so it always sends the latest
         * rating.
         */
        private val runnable = Runnable {
                    BusProvider.getInstance().eventBus.post(
                        ItemInfo(
                            ratingValue, position
                        )
                    )
                }

        private fun initViews() {
            val view = mView
            view.findViewById<TextView>(R.id.feedbackTitle).text = title

            // Only changes made by the user count, so setting the rating from code posts nothing.
            view.findViewById<ScaleRatingBar>(R.id.ratingBarNew).setOnRatingChangeListener { _, i, fromUser ->
                if (fromUser) {
                    // Stars become a zero-based value, so four stars give 3. Removing the pending
                    // post before scheduling a new one means that several taps within 600 ms post
                    // a single event, which carries the last rating.
                    ratingValue = i.toInt() - 1
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, 600)
                }
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            mView = inflater.inflate(R.layout.eg_feedback_rating, container, false)
            return mView
        }

        /**
         * The views are wired in onViewCreated, after onCreateView has already set mView.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            initViews()
        }

    }
}
