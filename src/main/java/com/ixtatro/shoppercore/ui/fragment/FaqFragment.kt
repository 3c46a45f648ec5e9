/*
 * Shows a searchable list of FAQ entries in a single-column RecyclerView. getFaqModels builds the
 * full list from paired string-array resources, grouped by category. onViewCreated hands that list
 * to FaqAdapter, with the host activity as listener. Each edit of the search field rebuilds the
 * full list and passes it, with the current text, to the adapter's filterQuestions, so every
 * search starts from the complete set and not from the previous result.
 */
package com.ixtatro.shoppercore.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.ui.common.BaseFragment
import com.ixtatro.shoppercore.webcalls.FAQModel

class FaqFragment : BaseFragment() {

    /**
     * One column makes the GridLayoutManager lay the items out as a plain vertical list.
     */
    private val mColumnCount = 1
    private var mListener: OnListFragmentInteractionListener? = null
    private lateinit var adapter:FaqAdapter

    override fun getFragmentLayout(): Int {
        return R.layout.eg_fragment_item_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set the adapter
        mListener = activity as OnListFragmentInteractionListener
        inflatingView.findViewById<RecyclerView>(R.id.recyclerViewFaq).apply {
            val context = context
            layoutManager = GridLayoutManager(context, mColumnCount)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // qualified name is needed to set the lateinit field that the search watcher reads
            // later.
            this@FaqFragment.adapter = FaqAdapter(getFaqModels(), mListener)
            this.adapter = this@FaqFragment.adapter
        }


        val etSearchQuestion = inflatingView.findViewById<EditText>(R.id.etSearchQuestion)
        etSearchQuestion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only this callback acts. The list is rebuilt from resources on every change so the
            // query is matched against all entries; a cleared field is passed as an empty string.
            override fun afterTextChanged(s: Editable?) {
                adapter.filterQuestions(getFaqModels(),etSearchQuestion.text.toString())
            }

        })


    }


    /**
     * Returns entries in a fixed category order: customers, online payment, earn and redeem, then
     * one more category only when isSmiles is false. A category is added only if its title and
     * detail arrays have the same length; otherwise the whole category is skipped. For example, 3
     * titles and 3 details give 3 models that share that category's title, while 3 titles and 2
     * details give none.
     */
    fun getFaqModels():ArrayList<FAQModel>{
        val res=ArrayList<FAQModel>()
        val titlesList = resources.getStringArray(R.array.eg_faq_titles_for_customers)
        var descriptionList =  resources.getStringArray(R.array.eg_faq_details_for_customers);

        if (titlesList.size == descriptionList.size) {
            // i advances in step with forEach so titles[i] pairs with details[i], and the
            // equal-size check keeps it in bounds.
            var i = 0
            resources.getStringArray(R.array.eg_faq_titles_for_customers).forEach { _ ->
                var title = titlesList[i]
                var description = descriptionList[i]
                val categoryTitle = getString(R.string.eg_faq_title_for_customer)
                val faqModel = FAQModel(title, description,categoryTitle)
                res.add(faqModel)
                i++
            }
        }

        val titlesPaymentList = resources.getStringArray(R.array.eg_faq_titles_online_payment)
        val descriptionPaymentList =  resources.getStringArray(R.array.eg_faq_details_online_payment)

        if (titlesPaymentList.size == descriptionPaymentList.size) {
            var i = 0
            resources.getStringArray(R.array.eg_faq_titles_online_payment).forEach { _ ->
                var title = titlesPaymentList[i]
                var description = descriptionPaymentList[i]
                val categoryTitle = getString(R.string.eg_faq_title_online_payment)
                val faqModel = FAQModel(title, description,categoryTitle)
                res.add(faqModel)
                i++
            }
        }

        val titlesEarnRedeemList = resources.getStringArray(R.array.eg_faq_titles_earn_redeem)
        val descriptionEarnRedeemList =  resources.getStringArray(R.array.eg_faq_details_earn_redeem)
        if (titlesEarnRedeemList.size == descriptionEarnRedeemList.size) {
            var i = 0
            resources.getStringArray(R.array.eg_faq_titles_earn_redeem).forEach { _ ->
                var title = titlesEarnRedeemList[i]
                var description = descriptionEarnRedeemList[i]
                val categoryTitle = getString(R.string.eg_faq_title_earn_redeem)
                val faqModel = FAQModel(title, description,categoryTitle)
                res.add(faqModel)
                i++
            }
        }


        if (!ShopperInitializer.initializeShopper().isSmiles) {
            val titlesEarnRedeemList = resources.getStringArray(R.array.eg_faq_titles_tabby)
            val descriptionEarnRedeemList = resources.getStringArray(R.array.eg_faq_details_tabby)
            if (titlesEarnRedeemList.size == descriptionEarnRedeemList.size) {
                var i = 0
                resources.getStringArray(R.array.eg_faq_titles_tabby).forEach { _ ->
                    var title = titlesEarnRedeemList[i]
                    var description = descriptionEarnRedeemList[i]
                    val categoryTitle = getString(R.string.eg_faq_title_tabby)
                    val faqModel = FAQModel(title, description, categoryTitle)
                    res.add(faqModel)
                    i++
                }
            }
        }
        return res
    }

    /**
     * Implemented by the host activity and handed to FaqAdapter; the callback receives the
     * FAQModel of the item involved.
     */
    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(item: FAQModel)
    }


}
