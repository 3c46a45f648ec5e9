/*
 * Empty request body for fetching the member's Smiles card details.
 */
package ae.quavivik.smiles.core.models.settings.smilescard

import ae.quavivik.smiles.core.models.base.BaseRequest

class SmilesCardRequest : BaseRequest()
