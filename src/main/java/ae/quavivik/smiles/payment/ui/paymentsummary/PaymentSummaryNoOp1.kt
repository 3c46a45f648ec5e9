/*
 * An empty zero-argument callback; invoking it does nothing and returns Unit.
 */
package ae.quavivik.smiles.payment.ui.paymentsummary

internal object PaymentSummaryNoOp1 : Function0<Unit> {
    override fun invoke(): Unit = Unit
}
