package ae.quavivik.smiles.core.models.home.fetchbirthdaygift

import ae.quavivik.smiles.core.models.base.BaseRequest

/**
 * Asks whether a birthday gift is waiting for the user; only the common fields are sent.
 */
class BirthdayGiftRequest : BaseRequest()
