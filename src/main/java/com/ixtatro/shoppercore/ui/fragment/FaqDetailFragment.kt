/*
 * Shows one FAQ entry's title and description, read from the "title" and "desc" arguments and
 * rendered as HTML. initialize looks views up in inflatingView, so it can only run after the
 * layout exists, which is why onViewCreated calls it.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ui.common.BaseFragment

/**
 * A simple [Fragment] subclass.
 */
open class FaqDetailFragment : BaseFragment() {

    fun initialize() {
        // A missing key gives an empty string, while a missing arguments bundle gives null.
        val title = arguments?.getString("title", "")
        val desc = arguments?.getString("desc", "")

        inflatingView.findViewById<TextView>(R.id.tvFaqTitle).text = Html.fromHtml(title)
        inflatingView.findViewById<TextView>(R.id.tvFaqDesc).text = Html.fromHtml(desc)
    }


    override fun getFragmentLayout(): Int {
        return R.layout.eg_fragment_faq_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }
}
