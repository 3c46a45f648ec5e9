/*
 * Builds one row for each payment account, holding an amount field, optional preset amounts in a
 * nested AmountsAdapter, and an error label. bind fills the row, fits a TextWatcher to the field,
 * and validates it at once. Each later edit runs checkAmount, which shows or hides the error and
 * reports to OnBillAmountChange: billAmountChanged for usable or empty input, billAmountError
 * otherwise. A tap on a preset writes the amount into the field. The watcher then re-validates it
 * and moves the preset highlight to match.
 */
package ae.quavivik.smiles.kt.presentation.billpayment.adapter

import ae.quavivik.smiles.R
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount
import ae.quavivik.smiles.core.models.billpayment.PaymentAccountRowItem
import ae.quavivik.smiles.databinding.RowPaymentDetailsktBinding
import ae.quavivik.smiles.interfaces.OnAmountSelect
import ae.quavivik.smiles.interfaces.OnBillAmountChange
import ae.quavivik.smiles.kt.presentation.base.BaseListAdapter
import ae.quavivik.smiles.util.Util
import ae.quavivik.smiles.utils.DateValidator

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale
import java.util.WeakHashMap

/**
 * With both checks returning false, every submitted list is treated as entirely new and every row
 * is rebound.
 */
private val diffCallback = object : DiffUtil.ItemCallback<PaymentAccountRowItem>() {
    override fun areItemsTheSame(
        oldItem: PaymentAccountRowItem, newItem: PaymentAccountRowItem
    ): Boolean {
        return false
    }

    override fun areContentsTheSame(
        oldItem: PaymentAccountRowItem, newItem: PaymentAccountRowItem
    ): Boolean {
        return false
    }
}

class BillAmountAdapter(
    dataBindingComponent: DataBindingComponent, private val context: Context,
    private val onBillAmountChange: OnBillAmountChange?
) : BaseListAdapter<PaymentAccountRowItem, RowPaymentDetailsktBinding>(diffCallback = diffCallback) {
    private val dataBindingComponent: DataBindingComponent
    /**
     * Keyed by the amount field of a reused row view, so bind can detach the watcher fitted for
     * the row's previous item. Weak keys let dropped views be collected.
     */
    private val rowWatchers = WeakHashMap<View, TextWatcher>()

    init {
        this.dataBindingComponent = dataBindingComponent
    }

    private fun callErrorListener(onBillAmountChange: OnBillAmountChange?) {
        onBillAmountChange?.billAmountError()
    }

    /**
     * Runs on every bind with a non-empty preset list and sets a fresh AmountsAdapter each time.
     * checkAmount relies on this, because it casts recyclerAmount.adapter to AmountsAdapter.
     */
    private fun loadRechargeAmountRecycler(
        binding: RowPaymentDetailsktBinding, context: Context,
        listAmounts: ArrayList<Int>, parentPosition: Int, rowParentItem: PaymentAccountRowItem
    ) {
        val horizontalLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerAmount.layoutManager = horizontalLayoutManager
        val amountsAdapter =
            AmountsAdapter(dataBindingComponent, context, object : OnAmountSelect {
                override fun selectAmount(choosenAmount: Int, selectedIndex: Int) {
                    binding.etValue.setText(String.format(Locale("en"), "%d", choosenAmount))
                    // The amount is reported here and again by checkAmount through the watcher, so
                    // the listener can receive the same value twice.
                    if (onBillAmountChange != null) {
                        onBillAmountChange.billAmountChanged(
                            rowParentItem.paymentAccount,
                            choosenAmount.toDouble(),
                            parentPosition,
                        )
                    }
                }
            })

        binding.recyclerAmount.setHasFixedSize(true)
        amountsAdapter.submitList(listAmounts)
        // A reused row keeps its decorations across binds. Adding one only when none exist stops
        // the spacing from stacking.
        if (binding.recyclerAmount.itemDecorationCount == 0) {
            binding.recyclerAmount.addItemDecoration(
                HorizontalItemDecoration(
                    spaceX = Util.convertDpToPixel(8f, context).toInt()
                )
            )
        }
        binding.recyclerAmount.adapter = amountsAdapter
    }


    override fun createBinding(parent: ViewGroup, viewType: Int): RowPaymentDetailsktBinding {
        val binding = DataBindingUtil.inflate<RowPaymentDetailsktBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_payment_detailskt,
            parent,
            false,
            dataBindingComponent
        )
        // The filter is set once for each inflated view, not on each bind.
        binding.etValue.setFilters(arrayOf<InputFilter>(DecimalDigitsInputFilter(8, 2)))
        return binding
    }

    override fun bind(binding: RowPaymentDetailsktBinding, item: PaymentAccountRowItem, position: Int) {
        val paymentAccount = item.paymentAccount
        val listRechargeValues = item.listRechargeValues
        if (listRechargeValues != null) {
            // An empty list hides the preset group and skips building its adapter. A null list is
            // handled the same way below.
            binding.groupAmountList.visibility = if (listRechargeValues.size > 0) View.VISIBLE else View.GONE
            if (binding.groupAmountList.visibility == View.VISIBLE) {
                loadRechargeAmountRecycler(binding, context, listRechargeValues, position, item)
            }
        } else {
            binding.groupAmountList.visibility = View.GONE
        }

        if (paymentAccount != null) {
            // Capitalises only the first letter, so "postpaid" with number 123 shows "Postpaid -
            // 123". A null type becomes " ", which gives "  - 123".
            val refactorAccountNumber = paymentAccount.accountType?.let {
                it.replaceFirstChar { first -> first.uppercase(Locale.ROOT) }
            } ?: run {
                " "
            }
            binding.tvAccountType.text = String.format("%s - %s", refactorAccountNumber, paymentAccount.accountNumber ?: "")
        }
        // When the name is null, the text already in the reused view stays as it is.
        if (paymentAccount?.accountName != null) {
            binding.tvName.text = paymentAccount.accountName
        }

        // The old watcher is removed before setText. Otherwise the new text would run checkAmount
        // with the previous item's account and position.
        rowWatchers.remove(binding.etValue)?.let { binding.etValue.removeTextChangedListener(it) }
        paymentAccount?.let { paymentAccountDataItem ->
            binding.etValue.setText(ValidationHelper.formatTwoDecimals(paymentAccount.billAmount))
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    checkAmount(binding, paymentAccount, position, listRechargeValues)
                }
            }
            binding.etValue.addTextChangedListener(watcher)
            rowWatchers[binding.etValue] = watcher

            // The watcher was attached after setText, so the initial amount is validated here
            // explicitly.
            checkAmount(binding, paymentAccount, position, listRechargeValues)

            // A prepaid account shows its available credit. Any other account shows the bill
            // amount and due date, but only when a non-empty due date exists.
            if (paymentAccountDataItem.accountType != null && paymentAccountDataItem.accountType!!.equals(
                    "prepaid", ignoreCase = true
                )
            ) {
                val strAvailableCredit = String.format(
                    "%s %s %s",
                    context.getString(R.string.availableCredit),
                    context.getString(R.string.aed),
                    ValidationHelper.formatTwoDecimals(paymentAccountDataItem.prepaidAvailableCredit)
                )
                binding.tvDueDate.text = strAvailableCredit
            } else if (paymentAccount.billDueDate != null && paymentAccount.billDueDate!!.isNotEmpty()) {
                val date =
                    DateValidator.getInstance().formatRewardsPointsDate(
                        paymentAccount.billDueDate,
                        SharedPreferencesManager.getInstance().appLanguage!!
                    )
                val strDueDate =
                    "${paymentAccount.billAmount} ${context.getString(R.string.aed)} ${context.getString(R.string.due_on)} $date"
                binding.tvDueDate.text = strDueDate
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun checkAmount(
        binding: RowPaymentDetailsktBinding, account: PaymentAccount,
        index: Int, listRechargeValues: ArrayList<Int>?
    ) {
        // Input that is empty or only whitespace (any char up to ' ') shows the error and reports
        // 0.0 through billAmountChanged, not billAmountError.
        if (binding.etValue.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.tvAmountError.text = context.getString(R.string.err_empty_field)
            binding.tvAmountError.visibility = View.VISIBLE
            if (onBillAmountChange != null) {
                onBillAmountChange.billAmountChanged(account, 0.0, index)
            }
            return
        }
        try {
            // Unparseable text throws NumberFormatException and is handled by the catch below.
            val accountBalance = binding.etValue.text.toString().toDouble()
            // A null account type counts as not prepaid, and only billPaymentAmountMin is checked.
            // There is no upper limit.
            if (account.accountType == null || !account.accountType!!.equals(
                    "prepaid", ignoreCase = true
                )
            ) {
                if (accountBalance < account.billPaymentAmountMin) {
                    binding.tvAmountError.text = context.getString(R.string.err_invalid_amount)
                    binding.tvAmountError.visibility = View.VISIBLE
                    callErrorListener(onBillAmountChange)
                    return
                }
            } else {
                // A prepaid amount must lie within rechargeAmountMin and rechargeAmountMax, both
                // inclusive. The first bound it breaks decides the message.
                if (accountBalance < account.rechargeAmountMin) {
                    binding.tvAmountError.text = String.format(
                        context.getString(
                            R.string.err_min_recharge,
                            ValidationHelper.formatTwoDecimals(
                                account.rechargeAmountMin
                            )
                        )
                    )
                    callErrorListener(onBillAmountChange)
                    binding.tvAmountError.visibility = View.VISIBLE
                    return
                } else if (accountBalance > account.rechargeAmountMax) {
                    binding.tvAmountError.text = String.format(
                        context.getString(
                            R.string.err_max_recharge,
                            ValidationHelper.formatTwoDecimals(
                                account.rechargeAmountMax
                            )
                        )
                    )
                    callErrorListener(onBillAmountChange)
                    binding.tvAmountError.visibility = View.VISIBLE
                    return
                } else if (listRechargeValues != null && listRechargeValues.isNotEmpty()) {
                    // The cast holds because a non-empty preset list made bind install an
                    // AmountsAdapter. The amount is truncated before matching: with presets [20,
                    // 50, 100], input "50.75" selects index 1, while "60" gives -1 and clears the
                    // highlight.
                    val amountsAdapter = binding.recyclerAmount.adapter as AmountsAdapter
                    amountsAdapter.updatedSelectedIndex(listRechargeValues.indexOf(accountBalance.toInt()))
                }
            }
            // Reached only by a valid amount. The error is hidden and the parsed value is passed
            // on with the row index.
            binding.tvAmountError.visibility = View.GONE
            if (onBillAmountChange != null) {
                onBillAmountChange.billAmountChanged(
                    account, accountBalance, index
                )
            }
        } catch (e: NumberFormatException) {
            binding.tvAmountError.text = context.getString(R.string.err_invalid_amount)
            binding.tvAmountError.visibility = View.VISIBLE
            callErrorListener(onBillAmountChange)
        }
    }
}
