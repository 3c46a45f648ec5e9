/*
 * Opt-in request that adds no fields to those BaseRequest defines.
 */
package ae.quavivik.smiles.core.models.gamification.spinthewheeloptin

import ae.quavivik.smiles.core.models.base.BaseRequest

class SpinTheWheelOptInRequest : BaseRequest()
