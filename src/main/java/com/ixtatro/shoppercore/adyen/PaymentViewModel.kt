/*
 * Builds card payment requests, sends them through PaymentRepo and turns the replies into LiveData
 * events for the UI. getCards fetches the shopper's first payment method. zeroAuth runs a
 * zero-amount check and preAuth charges a stored card; both fill the caller's JSONObject in place
 * through setupPaymentInfo and send it with initiatePayment. Each reply to those two goes through
 * handleResponse, which reports a refusal, hands a challenge action to threeDsAction or
 * threeDsOneAction, or posts true or false to authorisation. After a challenge,
 * send3dsAdditionalInfo submits the action result and reports the final outcome.
 */
package com.ixtatro.shoppercore.adyen

import androidx.lifecycle.MutableLiveData

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.components.model.payments.Amount
import com.adyen.checkout.core.log.Logger
import com.adyen.checkout.core.model.getStringOrNull
import com.adyen.checkout.core.model.toStringPretty
import com.ixtatro.shoppercore.database.tmpDB.SessionManager
import com.ixtatro.shoppercore.model.credit_card.AdyenPaymentMethodResponse
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.ui.common.BaseViewModel
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.webcalls.JsonObjectResponse
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.google.gson.Gson
import com.google.gson.JsonObject

import org.json.JSONObject
import kotlin.math.roundToInt

class PaymentViewModel : BaseViewModel() {

    /**
     * Each public LiveData below is the same instance as its backing field, so a value posted
     * through either name reaches the same observers.
     */
    protected val _availablePaymentMethods = MutableLiveData<PaymentMethod>()
    val availablePaymentMethods: MutableLiveData<PaymentMethod> = _availablePaymentMethods

    /**
     * Gets the whole result object when an action is present and the result code is
     * IdentifyShopper.
     */
    private val _3dsAction = MutableLiveData<JSONObject>()
    val threeDsAction: MutableLiveData<JSONObject> = _3dsAction

    /**
     * Gets the whole result object when an action is present and the result code is
     * RedirectShopper.
     */
    private  val _3dsOneAction = MutableLiveData<JSONObject>()
    val threeDsOneAction: MutableLiveData<JSONObject> = _3dsOneAction

    /**
     * True for an Authorised reply, or for Authorised, Pending or Received after extra details are
     * sent. False for other codes and for failed wallet requests.
     */
    protected val _authorisation = MutableLiveData<Boolean>()
    val authorisation: MutableLiveData<Boolean> = _authorisation

    /**
     * Turns the org.json object into a Gson JsonObject by writing it out and reading it back,
     * since the repository takes Gson types. On failure, loading is hidden and wallet payments
     * post false to authorisation instead of showing an error. On success, handleResponse runs in
     * its default mode, so the reply must hold its result inside a "response" object.
     */
    private fun initiatePayment(paramObject: JSONObject,isWallet:Boolean)
    {
        val paramsAsGson = Gson().fromJson(paramObject.toString(), JsonObject::class.java)

        PaymentRepo.instance.initiatePayment(paramsAsGson, object :
            MyCallback<JsonObjectResponse>() {
            override fun onFail(error: ElErrorModel) {
                emitUiState(UIState.HideLoading)
                if(!isWallet)
                    emitUiState(UIState.Error(error.description))
                else
                    _authorisation.postValue(false)
            }

            override fun onSuccess(response: JsonObjectResponse) {
                handleResponse(response.data.toString())
            }
        })
    }

    /**
     * Changes paramObject in place and overwrites any keys of the same name. With isZeroAuth the
     * interaction is Ecommerce and the reference is "S-" plus the user id. Otherwise the
     * interaction is ContAuth and the reference is "O-" when isGenerateOrder is set, or "W-" plus
     * the user id otherwise, e.g. user 42 gives "W-42".
     */
    private fun setupPaymentInfo(paramObject: JSONObject,isZeroAuth:Boolean,isGenerateOrder:Boolean)
    {
        paramObject.put("channel","Android")
        paramObject.put("storePaymentMethod",true)
        paramObject.put("shopperReference", AppPreferences.getUserId())
        paramObject.put("shopperInteraction", (if(isZeroAuth) "Ecommerce" else "ContAuth"))
        paramObject.put("recurringProcessingModel","CardOnFile")
        paramObject.put("shopperLocale", AppPreferences.getLanguage())
        // browserInfo is stored as a JSON text string, not as a nested object, because put
        // receives a String here.
        paramObject.put("browserInfo","{" +
                "      \"userAgent\":\"Mozilla/5.0 (iPhone; CPU iPhone OS 11_0 like Mac OS X) AppleWebKit/604.1.38 (KHTML, like Gecko) Version/11.0 Mobile/15A5370a Safari/604.1\"," +
                "      \"acceptHeader\":\"text\\/html,application\\/xhtml+xml,application\\/xml;q=0.9,image\\/webp,image\\/apng,*\\/*;q=0.8\"" +
                "   }")
        paramObject.put("return_url","app://store.example")
        paramObject.put("reference",if(isZeroAuth) "S-"+AppPreferences.getUserId() else if (isGenerateOrder) "O-" else "W-"+AppPreferences.getUserId() )
    }
    /**
     * Asks for payment methods with a zero amount. Only the first method returned is posted; a
     * null response or an empty list posts nothing and leaves the last value in place.
     */
    fun getCards() {
        var testObject = Amount()
        testObject.value=(0)
        testObject.currency = "AED"
        var params = PaymentMethodsRequest(AppPreferences.getUserId(),testObject,"Android")

        PaymentRepo.instance.getAdyenPaymentMethods(params, object :MyCallback<AdyenPaymentMethodResponse>()
        {
            override fun onFail(error: ElErrorModel) {
                emitUiState(UIState.Error(error.description))
            }

            override fun onSuccess(response: AdyenPaymentMethodResponse) {
                emitUiState(UIState.HideLoading)

                val availablePaymentMethods = response.getApiResponse()?.paymentMethods
                val amexpaymentMethod = availablePaymentMethods?.firstOrNull()
                if (amexpaymentMethod != null) _availablePaymentMethods.postValue(amexpaymentMethod)

            }
        })
    }
    /**
     * Adds the shared fields through setupPaymentInfo, then points paymentMethod at a stored card.
     * An existing paymentMethod object is kept, with its type and storedPaymentMethodId
     * overwritten. The same changed object is returned.
     */
    fun getPaymentComponentObject(paymentComponentData: JSONObject,cardId:String,amountToAuth: Int,isGenerateOrder:Boolean) : JSONObject
    {
        setupPaymentInfo(paymentComponentData, false,isGenerateOrder)

        var paymentObj = JSONObject()
        if(paymentComponentData.has("paymentMethod")) {
            paymentObj = paymentComponentData.getJSONObject("paymentMethod")
        }
        paymentObj.put("type","scheme")
        paymentObj.put("storedPaymentMethodId",cardId)
        paymentComponentData.put("paymentMethod",paymentObj)
        var amount = Amount()
        // When generating an order with a non-negative configured initialAuthAmount, that amount
        // wins and is converted to minor units, e.g. 12.5 gives 1250; the fractional part below
        // one minor unit is rounded to the nearest minor unit. Otherwise the caller's amountToAuth is sent as given.
        amount.value = ((if(isGenerateOrder && !(SessionManager.getInstance().configurations.initialAuthAmount < 0.0)) (SessionManager.getInstance().configurations.initialAuthAmount * 100).roundToInt() else amountToAuth))
        amount.setCurrency("AED")
        paymentComponentData.put("amount", Amount.SERIALIZER.serialize(amount))
        return paymentComponentData
    }

    /**
     * With isOnlinePaymentResponse the result sits at the top level. Otherwise it must be under
     * "response", and org.json throws JSONException if that key is missing.
     */
    fun handleResponse(response:String,isOnlinePaymentResponse:Boolean = false)
    {
        if(response.isEmpty())
        {
            Logger.e("AdyeDropInService", "FAILED")
            emitUiState(UIState.HideLoading)

        }
        else {
            val resultJson: JSONObject = if(isOnlinePaymentResponse) JSONObject(response) else JSONObject(response).getJSONObject("response")

            Logger.d("AdyeDropInService", "Final result - ${resultJson.toStringPretty()}")

            // A missing resultCode becomes an empty string, which falls through to the last branch
            // and posts false.
            var resultCode = resultJson.getStringOrNull("resultCode") ?: ""
            // This check comes first, so a reply that carries refusalReason shows an error even
            // when its code is Authorised.
            if(resultJson.has("refusalReason"))
            {
                val refusalReason = resultJson.get("refusalReason")
                emitUiState(UIState.HideLoading)
                emitUiState(UIState.Error(resultJson.get("refusalReason").toString()))

            }
            else if(resultJson.has("action") && resultCode =="IdentifyShopper")
            { //3ds is required
                _3dsAction.postValue(resultJson)
            }

            else if(resultJson.has("action") && resultCode == "RedirectShopper")
            {//3DS 1
                _3dsOneAction.postValue(resultJson)
            }
            else if(resultCode == "Authorised")
            {
                _authorisation.postValue(true)
            }
            else
            {
                _authorisation.postValue(false)
            }



        }
    }

    /**
     * Always passes isGenerateOrder as false, so amountToAuth is sent unchanged. isWalletFund only
     * changes how a failure is reported.
     */
    fun preAuth(paymentComponentData: JSONObject, cardId: String, orderId:String, amountToAuth: Int,isWalletFund:Boolean)
    {

        var paramObject = getPaymentComponentObject(paymentComponentData,cardId,amountToAuth,false)
        initiatePayment(paramObject,isWalletFund)
    }

    /**
     * Sends the challenge result as given. Authorised, Pending and Received all count as success.
     * Any other code, including a missing one, shows refusalReason, or an empty message when that
     * field is absent or JSON null.
     */
    fun send3dsAdditionalInfo(actionComponent:JSONObject)
    {
        val paramsAsGson = Gson().fromJson(actionComponent.toString(), JsonObject::class.java)

        PaymentRepo.instance.sendAdditionalDetails(paramsAsGson,object : MyCallback<JsonObjectResponse>() {
                override fun onFail(error: ElErrorModel) {
                    emitUiState(UIState.Error(error.description))
                }

                override fun onSuccess(response: JsonObjectResponse) {
                    val resultCode = response.data.getAsJsonObject("response")?.get("resultCode")?.asString ?: ""
                    
                    
                    when(resultCode)
                    {
                        "Authorised","Pending","Received"->{
                            emitUiState(UIState.HideLoading)
                            authorisation.postValue(true)
                        }
                        else->{
                            emitUiState(UIState.Error(
                                response.data.getAsJsonObject("response")?.get("refusalReason")?.takeIf { !it.isJsonNull }?.asString ?: ""
                            ))
                        }
                    }

                }
            })
    }


    /**
     * Sends a zero-amount request with Ecommerce interaction and an "S-" reference. It is always
     * non-wallet, so a failure shows as a UI error.
     */
    fun zeroAuth(paymentComponentData: JSONObject)
    {
        setupPaymentInfo(paymentComponentData, true,false)
        var amount = Amount()
        amount.setValue(0)
        amount.setCurrency("AED")
        paymentComponentData.put("amount", Amount.SERIALIZER.serialize(amount))
        initiatePayment(paymentComponentData,false)
    }

}
