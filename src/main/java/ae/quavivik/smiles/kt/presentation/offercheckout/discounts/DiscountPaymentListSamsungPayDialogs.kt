package ae.quavivik.smiles.kt.presentation.offercheckout.discounts

import ae.quavivik.smiles.kt.presentation.offercheckout.viewmodels.DiscountPaymentListViewModel
import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider

/*
 * Button handlers of the Samsung Pay activate/update dialogs that DiscountPaymentListActivity
 * shows. The activity's own view model instance is looked up from its store.
 */

private fun viewModelOf(activity: DiscountPaymentListActivity): DiscountPaymentListViewModel =
    ViewModelProvider(activity)[DiscountPaymentListViewModel::class.java]

fun showDialogActivateSamsungPayPositive(activity: DiscountPaymentListActivity, dialog: DialogInterface?, which: Int) {
    viewModelOf(activity).activateSamsungPay()
}

fun showDialogActivateSamsungPayNegative(dialog: DialogInterface?, which: Int) {
    dialog?.dismiss()
}

fun showDialogUpdateSamsungPayPositive(activity: DiscountPaymentListActivity, dialog: DialogInterface?, which: Int) {
    viewModelOf(activity).updateSamsungPay()
}

fun showDialogUpdateSamsungPayNegative(dialog: DialogInterface?, which: Int) {
    dialog?.dismiss()
}
