/*
 * Shows the amounts due on a user's payment accounts and lets them be edited before checkout.
 * Primary and linked accounts and a list of recharge denomination values are read from the
 * launching intent. Each account becomes a recharge row if its type is prepaid (ignoring case) or
 * a bill row otherwise, and each group gets its own list. Edits come back through
 * billAmountChanged, which updates the account amount, sums the total again and switches the
 * continue button on or off. On continue, the two groups are turned back into plain account lists
 * and passed to BillCheckoutActivity.
 */
package ae.quavivik.smiles.kt.presentation.billpayment

import ae.quavivik.smiles.R
import ae.quavivik.smiles.base.BaseActivity
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount
import ae.quavivik.smiles.core.models.billpayment.PaymentAccountRowItem
import ae.quavivik.smiles.databinding.ActivityBillPaymentDetailsKtBinding
import ae.quavivik.smiles.interfaces.OnBillAmountChange
import ae.quavivik.smiles.kt.presentation.base.MyDataBindingComponent
import ae.quavivik.smiles.kt.presentation.billpayment.adapter.BillAmountAdapter
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BillPaymentDetailsActivity : BaseActivity(), OnBillAmountChange {

    /**
     * Filled from the "extra_linked_accounts" extra, and null when that extra is absent.
     * calculateTotalAmount sums it together with primaryAccounts.
     */
    private var linkedAccounts: java.util.ArrayList<PaymentAccount>? = null
    private var primaryAccounts: java.util.ArrayList<PaymentAccount>? = null
    private var billAmountAdapter: BillAmountAdapter? = null
    /**
     * Handed to every prepaid row item. Its first entry becomes defaultDominationValue.
     */
    private var rechargeDominationValues: java.util.ArrayList<Int>? = null
    private var rechargeAmountAdapter: BillAmountAdapter? = null
    /**
     * Rows for accounts whose type is not prepaid, including accounts with a null type.
     */
    private val billAccounts = java.util.ArrayList<PaymentAccountRowItem>()
    /**
     * Rows for prepaid accounts. An index that billAmountChanged receives for a prepaid account
     * points into this list.
     */
    private val rechargeAccounts = java.util.ArrayList<PaymentAccountRowItem>()
    /**
     * The first denomination value: for example, values [25, 50, 100] give 25.0. It stays 0.0 when
     * the extra is missing.
     */
    private var defaultDominationValue: Double = 0.0
    /**
     * Reset to zero and rebuilt on each calculateTotalAmount call.
     */
    private var paymentAmountValue: Double = 0.0
    private lateinit var binding: ActivityBillPaymentDetailsKtBinding

    /**
     * Created in onCreate before initUI runs, because both adapters take it in their constructor.
     */
    private lateinit var dataBindingComponent: DataBindingComponent

    fun initUI() {
        setToolbar()
        // Rows must exist before the recyclers check whether their lists are empty. They must also
        // exist before the total is computed, so that prepaid accounts already carry the default
        // amount.
        setDefaultRechargeForPrePaidAccounts()
        loadBillAmountRecycler()
        loadRechargeAmountRecycler()
        calculateTotalAmount()
        // The VAT label stays in its layout state unless VAT is on. When it is, the stored
        // percentage is shown with a "%" appended.
        if (SharedPreferencesManager.getInstance().isVat) {
            binding.tvVatIncluded.text =
                String.format(getString(R.string.vat_included), "${SharedPreferencesManager.getInstance().vatPercentage}%")
            binding.tvVatIncluded.visibility = View.VISIBLE
        }
        binding.tvTotalAmount.text =
            String.format("%s %s", ValidationHelper.formatTwoDecimals(paymentAmountValue), getString(R.string.aed))
        // The divider separates the two groups, so it is shown only when both have at least one
        // row.
        binding.viewDivider.visibility = if (billAccounts.isEmpty() || rechargeAccounts.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.continueButton.setOnClickListener {
            logEvent("bills_confirm", Bundle())
            val intent = Intent(this, BillCheckoutActivity::class.java)
            // Recharge and bill accounts travel as separate extras, so the checkout screen
            // receives the two groups apart.
            intent.putExtra("extra_recharge_accounts", getPlainPaymentList(45))
            intent.putExtra("extra_bill_accounts", getPlainPaymentList(44))
            startActivity(intent)
        }
        hideKeyBoard()
    }

    private fun loadBillAmountRecycler() {
        // An empty group hides its whole section, and no adapter is created for it.
        if (billAccounts.isEmpty()) {
            binding.groupBillAmount.visibility = View.GONE
        } else {
            binding.groupBillAmount.visibility = View.VISIBLE
            // The adapter and layout manager are set up on the first call only. Later calls just
            // submit the current rows.
            if (billAmountAdapter == null) {
                binding.recyclerBillAmount.setHasFixedSize(true)
                billAmountAdapter = BillAmountAdapter(dataBindingComponent, this, this)
                val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                binding.recyclerBillAmount.layoutManager = layoutManager
                binding.recyclerBillAmount.adapter = billAmountAdapter
                binding.recyclerBillAmount.isNestedScrollingEnabled = false
            }
            billAmountAdapter!!.submitList(billAccounts)
        }
    }

    private fun loadRechargeAmountRecycler() {
        if (rechargeAccounts.isEmpty()) {
            binding.groupRecharge.visibility = View.GONE
        } else {
            binding.groupRecharge.visibility = View.VISIBLE
            if (rechargeAmountAdapter == null) {
                rechargeAmountAdapter = BillAmountAdapter(dataBindingComponent, this, this)
                binding.recyclerRecharge.setHasFixedSize(true)
                val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                binding.recyclerRecharge.layoutManager = layoutManager
                binding.recyclerRecharge.isNestedScrollingEnabled = false
                binding.recyclerRecharge.adapter = rechargeAmountAdapter
            }
            rechargeAmountAdapter!!.submitList(rechargeAccounts)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillPaymentDetailsKtBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dataBindingComponent = MyDataBindingComponent(this)
        // Each extra is read only if present. A missing one leaves its field null, so that source
        // adds no rows and nothing to the total.
        if (intent.getParcelableArrayListExtra<PaymentAccount>("extra_primary_accounts") != null)
            primaryAccounts = intent.getParcelableArrayListExtra("extra_primary_accounts")
        if (intent.getParcelableArrayListExtra<PaymentAccount>("extra_linked_accounts") != null)
            linkedAccounts = intent.getParcelableArrayListExtra("extra_linked_accounts")
        if (intent.getIntegerArrayListExtra("extra_domination_values") != null) {
            rechargeDominationValues = intent.getIntegerArrayListExtra(
                "extra_domination_values"
            )
            // The first denomination value becomes the default amount given to every prepaid
            // account.
            if (rechargeDominationValues != null) defaultDominationValue =
                rechargeDominationValues?.get(0)?.toDouble() ?: 0.0
        }
        // Runs last, because building rows and the total depends on every field set above.
        initUI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The home item closes the screen, but the call still falls through to the superclass.
        if (id == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    fun setToolbar() {
        toolbar = binding.toolbar
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        initToolBar()
        setToolBarTitle(R.string.billPayment)
    }

    override fun billAmountChanged(account: PaymentAccount?, newValue: Double, index: Int) {
        // A null account changes nothing, not even the displayed total.
        account?.let {
            if (it.accountType != null && it.accountType.equals(
                    "prepaid",
                    ignoreCase = true
                )
            ) {
                // For a prepaid account, the index addresses rechargeAccounts.
                rechargeAccounts[index].paymentAccount?.billAmount = newValue
            } else {
                // Other accounts address billAccounts. An index past its end is ignored, though
                // the total is still recomputed and redrawn.
                if (index <= billAccounts.size - 1) {
                    billAccounts[index].paymentAccount?.billAmount = newValue
                }
            }
            calculateTotalAmount()
            binding.tvTotalAmount.text =
                String.format("%s %s", ValidationHelper.formatTwoDecimals(paymentAmountValue), getString(R.string.aed))
        }
    }

    override fun billAmountError() {
    }

    /**
     * Splits primary accounts and then linked accounts into rechargeAccounts and billAccounts,
     * keeping that order within each group. Before wrapping, a prepaid account's billAmount is
     * overwritten with defaultDominationValue, so any amount it arrived with is replaced.
     */
    private fun setDefaultRechargeForPrePaidAccounts() {
        primaryAccounts?.forEach { paymentAccount ->
            if (paymentAccount.accountType != null && paymentAccount.accountType.equals(
                    "prepaid",
                    ignoreCase = true
                )
            ) {
                paymentAccount.billAmount = defaultDominationValue
                val paymentAccountRowItem =
                    PaymentAccountRowItem(paymentAccount, rechargeDominationValues)
                rechargeAccounts.add(paymentAccountRowItem)
            } else {
                val paymentAccountRowItem = PaymentAccountRowItem(paymentAccount)
                billAccounts.add(paymentAccountRowItem)
            }
        }
        linkedAccounts?.forEach { paymentAccount ->
            if (paymentAccount.accountType != null && paymentAccount.accountType.equals(
                    "prepaid",
                    ignoreCase = true
                )
            ) {
                paymentAccount.billAmount = defaultDominationValue
                val paymentAccountRowItem =
                    PaymentAccountRowItem(paymentAccount, rechargeDominationValues)
                rechargeAccounts.add(paymentAccountRowItem)
            } else {
                val paymentAccountRowItem = PaymentAccountRowItem(paymentAccount)
                billAccounts.add(paymentAccountRowItem)
            }
        }
    }

    /**
     * Sums billAmount over primaryAccounts and linkedAccounts, not over the row lists. Continue is
     * enabled only when every account is above zero and the sum is too. For example, amounts 40.0
     * and 0.0 give a total of 40.0 but leave continue disabled. With no accounts at all, the total
     * is 0.0 and continue is disabled.
     */
    private fun calculateTotalAmount() {
        paymentAmountValue = 0.0
        var isAllPositiveAmount = true
        primaryAccounts?.forEach { paymentAccount ->
            paymentAmountValue += paymentAccount.billAmount
            isAllPositiveAmount = isAllPositiveAmount and (paymentAccount.billAmount > 0.0)
        }
        linkedAccounts?.forEach { paymentAccount ->
            paymentAmountValue += paymentAccount.billAmount
            isAllPositiveAmount = isAllPositiveAmount and (paymentAccount.billAmount > 0.0)
        }
        isAllPositiveAmount = isAllPositiveAmount and (paymentAmountValue > 0.0)
        enableContinue(isAllPositiveAmount)
    }

    /**
     * Keeps the total labels, the button and its background in step. When enabled, the text is
     * white and the background uses the active selector; otherwise the text takes the details
     * colour and the background is the disabled one.
     */
    private fun enableContinue(isEnabled: Boolean) {
        binding.tvLblTotal.setTextColor(
            ContextCompat.getColor(
                this,
                if (isEnabled) R.color.white else R.color.details_color
            )
        )
        binding.tvTotalAmount.setTextColor(
            ContextCompat.getColor(
                this,
                if (isEnabled) R.color.white else R.color.details_color
            )
        )
        binding.tvVatIncluded.setTextColor(
            ContextCompat.getColor(
                this,
                if (isEnabled) R.color.white else R.color.details_color
            )
        )
        binding.continueButton.isEnabled = isEnabled
        binding.viewBgContinue.setBackgroundResource(if (isEnabled) R.drawable.new_button_selector else R.drawable.button_rounded_back_disabled)
    }

    // List type 44 selects the bill accounts, any other value the recharge accounts
    private fun getPlainPaymentList(listType: Int): java.util.ArrayList<PaymentAccount> {
        // A new list is built on each call. Rows whose paymentAccount is null are left out.
        val paymentAccountList = java.util.ArrayList<PaymentAccount>()
        (if (listType == 44) billAccounts else rechargeAccounts).forEach {
            it.paymentAccount?.let { paymentAccount ->
                paymentAccountList.add(paymentAccount)
            }
        }
        return paymentAccountList
    }

    companion object
}
