/*
 * A stateless callback object whose invocation has no effect at all.
 */
package ae.quavivik.smiles.payment.ui.paymentsummary

internal object PaymentSummaryNoOp2 : Function0<Unit> {
    override fun invoke(): Unit = Unit
}
