/*
 * Gson model for a payment result that maps additionalData and amount objects, the
 * merchantReference, pspReference and resultCode strings, and a nested "action" object. It is
 * Serializable together with its inner action class, so the whole graph can go through Java
 * serialization.
 */
package com.ixtatro.shoppercore.model.orders.orderHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseObject implements Serializable {

	@Expose
	@SerializedName("additionalData")
	private AdditionalData additionalData;
	@Expose
	@SerializedName("amount")
	private Amount amount;
	@Expose
	@SerializedName("merchantReference")
	private String merchantReference;
	@Expose
	@SerializedName("pspReference")
	private String pspReference;
	@Expose
	@SerializedName("resultCode")
	private String resultCode;
	/**
	 * Bound to the JSON key action; unlike the other fields it has no getter or setter here, so
	 * nothing in this class reads or writes it except reflection-based Gson or Java serialization.
	 */
	@Expose
    @SerializedName("action")
    private OnlinePaymentActionModel actionModel;

    public AdditionalData getAdditionalData() {
        return additionalData;
    }

    public Amount getAmount() {
        return amount;
    }

    public String getMerchantReference() {
        return merchantReference;
    }

    public String getPspReference() {
        return pspReference;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setAdditionalData(AdditionalData additionalData) {
        this.additionalData = additionalData;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public void setMerchantReference(String merchantReference) {
        this.merchantReference = merchantReference;
    }

    public void setPspReference(String pspReference) {
        this.pspReference = pspReference;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }


    /**
     * Holds the six string keys of the action object, with no accessors. As a non-static inner
     * class, each instance is tied to an enclosing ResponseObject.
     */
    class OnlinePaymentActionModel implements Serializable{
		@Expose
        @SerializedName("authorisationToken")
        private String authorisationToken;
		@Expose
        @SerializedName("paymentData")
        private String paymentData;
		@Expose
        @SerializedName("paymentMethodType")
        private String paymentMethodType;
		@Expose
        @SerializedName("subtype")
        private String subtype;
		@Expose
        @SerializedName("token")
        private String token;
		@Expose
		@SerializedName("type")
        private String type;
    }
}
