/*
 * Request body that names one credit card by its numeric id for deletion; the id defaults to 0.
 */
package ae.quavivik.smiles.core.models.settings.deletecreditcard

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeleteCreditCardRequest(

    @SerializedName("creditCardId")
    @Expose
    var creditCardId: Long = 0
) : BaseRequest()
