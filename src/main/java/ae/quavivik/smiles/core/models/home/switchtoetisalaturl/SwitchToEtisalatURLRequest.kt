package ae.quavivik.smiles.core.models.home.switchtoetisalaturl

import ae.quavivik.smiles.core.models.base.BaseRequest

/**
 * Asks for the web page where a non-Etisalat user can switch to Etisalat; only the common
 * fields are sent.
 */
class SwitchToEtisalatURLRequest : BaseRequest()
