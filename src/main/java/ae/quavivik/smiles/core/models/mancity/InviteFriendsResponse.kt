/*
 * Response wrapping a single InviteFriend under the key inviteFriend.
 */
package ae.quavivik.smiles.core.models.mancity

import ae.quavivik.smiles.core.models.base.BaseResponse

data class InviteFriendsResponse(
    val inviteFriend: InviteFriend
) : BaseResponse()
