/*
 * Gson-mapped reply with a title plus two nullable lists of QuestionResponse read from the
 * questions and feedback keys; absent keys leave them null.
 */
package ae.quavivik.smiles.core.models.settings.deleteaccount

import ae.quavivik.smiles.core.models.base.BaseResponse

import com.google.gson.annotations.SerializedName

class AccountCancellationDetailsResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("questions") val questions: List<QuestionResponse>? = null,
    @SerializedName("feedback") val feedback: List<QuestionResponse>? = null
) : BaseResponse()
