/*
 * Hosts a details fragment for bill payment: it sets the analytics screen name, binds the layout
 * and places a BillPaymentFragment created with true.
 */
package ae.quavivik.smiles.kt.presentation.billpayment

import ae.quavivik.smiles.R
import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.billpayment.BillPaymentFragment
import android.os.Bundle
import butterknife.ButterKnife
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BillPaymentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is assigned before super.onCreate so the base activity already has it
        // while it runs.
        screenName = "bill_payment_screen"
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bill_payment)
        ButterKnife.bind(this)
        initUI()
    }

    private fun initUI() {
        replaceDetailsFragment(BillPaymentFragment.newInstance(true))
    }
}
