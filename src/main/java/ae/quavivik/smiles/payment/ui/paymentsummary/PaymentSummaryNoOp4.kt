/*
 * A shared empty handler that ignores every call and returns Unit.
 */
package ae.quavivik.smiles.payment.ui.paymentsummary

internal object PaymentSummaryNoOp4 : Function0<Unit> {
    override fun invoke(): Unit = Unit
}
