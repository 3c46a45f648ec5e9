/*
 * Wraps onPositiveClick; PaymentButtonsLazyItem remembers it as the contained button's click
 * handler.
 */
package ae.quavivik.smiles.payment.ui.paymentsummary

internal class PositiveClickAction(
    private val onPositiveClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() = onPositiveClick()
}
