/*
 * Shows FAQ entries in a RecyclerView, putting a tag heading on the first row of each run of equal
 * tags and a separator under every row but the last. The adapter displays mValues directly, so
 * filterQuestions rebuilds that same list in place from a full list and refreshes everything. The
 * full list passed in must be a different object from mValues, because clearing mValues first
 * would otherwise leave nothing to copy. Row taps pass the entry to the optional listener.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.webcalls.FAQModel

import java.util.ArrayList
import java.util.Locale

/**
 * [RecyclerView.Adapter] that can display a [FAQModel] and makes a call to the
 * specified [FaqFragment.OnListFragmentInteractionListener].
 *
 */
class FaqAdapter(private val mValues: ArrayList<FAQModel>, private val mListener: FaqFragment.OnListFragmentInteractionListener?)
    : RecyclerView.Adapter<FaqAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.eg_row_faq, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.bindView(item, position)
    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        private val tvTitle: TextView = mView.findViewById(R.id.tvTitle)
        private val tvQuestionHeading: TextView = mView.findViewById(R.id.tvQuestionHeading)
        private val languageSeparator: View = mView.findViewById(R.id.languageSeparator)

        fun bindView(value: FAQModel, position: Int) {
            // The last row has no separator, so the separator only ever appears between rows.
            if (position != mValues.size - 1) {
                languageSeparator.visibility = View.VISIBLE
            } else {
                languageSeparator.visibility = View.GONE

            }
            tvTitle.text = Html.fromHtml(value.faq)

            // The heading is shown only on the first item of each tag group
            if (position != 0 && value.tag == mValues[position - 1].tag) {

                // Example: tags A, A, B give headings at positions 0 and 2 only. This relies on
                // entries with the same tag being next to each other in mValues.
                tvQuestionHeading.visibility = View.GONE
            } else {
                tvQuestionHeading.visibility = View.VISIBLE
                tvQuestionHeading.text = Html.fromHtml(value.tag)
            }
            // Each bind replaces the click listener left by the view's previous item. A null
            // listener makes taps do nothing.
            mView.setOnClickListener {
                mListener?.onListFragmentInteraction(value)
            }
        }
    }

    fun filterQuestions(allQuestions: ArrayList<FAQModel>, search: String) {

        mValues.clear()
        for ((_, item) in allQuestions.withIndex()) {
            if (item.faq.lowercase(Locale.ROOT).contains(search.lowercase(Locale.ROOT))) {
                mValues.add(item)
            }
        }
        // A full refresh is used because any number of rows may change.
        notifyDataSetChanged()
    }
}
