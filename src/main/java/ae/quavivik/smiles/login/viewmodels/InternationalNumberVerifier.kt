/*
 * Sends a phone number for international verification with one leading plus removed, so "+441234"
 * goes out as "441234", and passes each result to a collector.
 */
package ae.quavivik.smiles.login.viewmodels

import ae.quavivik.smiles.core.models.base.BaseRequest

class InternationalNumberVerifier(
    private val viewModel: LoginViewModel,
    private val phoneNumber: String?
) {
    suspend fun verify() {
        val baseRequest = BaseRequest().apply {
            msisdn = if (phoneNumber?.startsWith("+") == true) {
                phoneNumber.substring(1)
            } else {
                phoneNumber
            }
        }

        // Suspends until the flow completes. The collector gets the number as passed in, with any
        // plus still on it.
        viewModel.internationalNumberVerificationUseCase
            .getInternationalNumberVerification(baseRequest)
            .collect(InternationalNumberVerificationCollector(viewModel, phoneNumber))
    }
}
