/*
 * Handles the two PriceHikedListener callbacks for a reorder. Going back to the menu dismisses the
 * sheet, and reviewing opens the restaurant details for the captured order.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.interfaces.PriceHikedListener
import ae.quavivik.smiles.core.models.mamba.orderhistory.Order
import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.internal.Ref

class ReOrderSuccessListener(
    private val bottomSheet: Ref.ObjectRef<BottomSheetDialogFragment>,
    private val model: FoodOrderViewModel,
    private val context: Context,
    private val order: Order

) : PriceHikedListener {
    override fun onBackToMenuClick() {
        // The sheet is read through the ref at click time, so it can be assigned after this
        // listener is built. If it is still null, nothing is dismissed.
        bottomSheet.element?.dismiss()
    }

    override fun onReviewClick() {
        model.openRestaurantDetails(context, order, false, false, null, true)
    }

}
