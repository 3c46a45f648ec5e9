/*
 * Shows the FAQ list in faqFragmentContainer. Tapping an item swaps in FaqDetailFragment in the
 * same container, passing the question and answer as arguments. The header takes its background
 * from ShopperInitializer, and the back icon calls onBackPressed. The HandleCallback methods
 * accept events and do nothing.
 */
package com.ixtatro.shoppercore.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.ShopperInitializer
import com.ixtatro.shoppercore.interfaces.HandleCallback
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders
import com.ixtatro.shoppercore.ui.fragment.FaqDetailFragment
import com.ixtatro.shoppercore.ui.fragment.FaqFragment
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.webcalls.FAQModel

class FaqActivity : BaseActivity(), FaqFragment.OnListFragmentInteractionListener, HandleCallback {

    private lateinit var headerLayout : View
    private lateinit var ivBack : ImageView

    override fun getLayoutResource(): Int {
        return R.layout.eg_activity_faq
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppUtils.setupStatusbar(this)
        super.onCreate(savedInstanceState)
        headerLayout = findViewById(R.id.headerLayout)
        ivBack = findViewById(R.id.ivBack)

        // Sets this activity's entry animation so it slides in from the bottom, while the previous
        // screen stays still.
        overridePendingTransition(R.anim.eg_enter_from_bottom, R.anim.eg_do_nothing_animation);

        // The list is added only on first creation; after recreation the restored fragment is
        // kept. The final flag is false here but true for the detail fragment.
        if (savedInstanceState == null) replaceFragment(R.id.faqFragmentContainer, FaqFragment(), "FaqFragment", false)

        headerLayout.background = resources.getDrawable(ShopperInitializer.initializeShopper().background);

        ivBack.setOnClickListener {
            onBackPressed()
        }
    }


    override fun onListFragmentInteraction(faqModel: FAQModel) {
        val bundle = Bundle()
        // The detail fragment receives the question under the key "title" and its answer under the
        // key "desc".
        bundle.putString("title",faqModel.faq)
        bundle.putString("desc", faqModel.description)
        val faqFragmentDetail = FaqDetailFragment()
        faqFragmentDetail.arguments = bundle
        // The detail fragment reuses the list's "FaqFragment" tag, so a lookup by that tag does
        // not identify which one is showing.
        replaceFragment(R.id.faqFragmentContainer, faqFragmentDetail, "FaqFragment", true)
    }

    /**
     * These HandleCallback events are received and ignored by this activity.
     */
    override fun onHandle(code: Int) {
    }

    override fun onHandle(code: Int, data: Bundle?) {
    }

    override fun onHandle(code: Int, data: String?) {
    }

    override fun onHandle(data: Orders?) {
    }


}
