/*
 * Result of a subscribe call: a status code plus texts for a success message and a popup, read
 * from JSON through Gson.
 */
package ae.quavivik.smiles.core.models.smilessubscription.subscribe

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so the generated no-argument constructor leaves a missing status
 * at 0 and missing texts null.
 */
class SubscribeResponse(@Expose
                        @SerializedName("status")
                        val status: Int = 0,

                        @Expose
                        @SerializedName("successMessage")
                        val successMessage: String? = null,

                        @Expose
                        @SerializedName("successPopupTitle")
                        val successPopupTitle: String? = null,

                        @Expose
                        @SerializedName("successPopupMessage")
                        val successPopupMessage: String? = null) : BaseResponse()
