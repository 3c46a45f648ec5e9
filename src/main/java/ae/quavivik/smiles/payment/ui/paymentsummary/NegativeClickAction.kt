/*
 * Wraps onNegativeClick so invoking this object simply calls it.
 */
package ae.quavivik.smiles.payment.ui.paymentsummary

internal class NegativeClickAction(
    private val onNegativeClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() = onNegativeClick()
}
