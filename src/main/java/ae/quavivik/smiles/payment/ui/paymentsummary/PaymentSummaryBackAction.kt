package ae.quavivik.smiles.payment.ui.paymentsummary

// Forwards the back press to the screen's callback.
internal class PaymentSummaryBackAction(
    private val onBackPressed: () -> Unit,
) : Function0<Unit> {
    /**
     * Holds no state; each call runs onBackPressed once and nothing else.
     */
    override fun invoke() = onBackPressed()
}
