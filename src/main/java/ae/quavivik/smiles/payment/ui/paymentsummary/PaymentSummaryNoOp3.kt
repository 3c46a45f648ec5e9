/*
 * A singleton no-op action; calling it only returns Unit.
 */
package ae.quavivik.smiles.payment.ui.paymentsummary

internal object PaymentSummaryNoOp3 : Function0<Unit> {
    override fun invoke(): Unit = Unit
}
