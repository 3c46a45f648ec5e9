/*
 * Wraps a cart sheet so invoking it forwards the go-to-checkout action.
 */
package com.fentavio.peltedor.storylypresenter.cart.sheet

internal class CartSheetGoToCheckout(private val sheet: CartSheet) : Function0<Unit> {

    override fun invoke() {
        sheet.handleAction(CartSheetState.WithGoToCheckout)
    }
}
