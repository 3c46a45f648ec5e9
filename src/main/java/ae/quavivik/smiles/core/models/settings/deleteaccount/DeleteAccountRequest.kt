/*
 * Gson request body naming an account number and a mutable ArrayList of cancellation reason
 * strings; both are nullable and null unless supplied.
 */
package ae.quavivik.smiles.core.models.settings.deleteaccount

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class DeleteAccountRequest(
    @field:Expose @field:SerializedName("accountNumber") var accountNumber: String? = null,
    @field:Expose @field:SerializedName("cancellationReasons") var cancellationReasons: ArrayList<String>? = null

) : BaseRequest()
