/*
 * Invitation details with title, subtitle, texts, an image and the referral code, all declared as
 * non-null strings.
 */
package ae.quavivik.smiles.core.models.mancity

import ae.quavivik.smiles.core.models.base.BaseResponse

data class InviteFriend(
    val additionalInfo: String,
    val image: String,
    val invitationText: String,
    val referralCode: String,
    val subtitle: String,
    val title: String
) : BaseResponse()
