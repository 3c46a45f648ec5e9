/*
 * Request body that adds no fields of its own to BaseRequest.
 */
package ae.quavivik.smiles.core.models.billpayment.paymentlinkedaccount

import ae.quavivik.smiles.core.models.base.BaseRequest

class PaymentLinkedAccountRequest : BaseRequest()
