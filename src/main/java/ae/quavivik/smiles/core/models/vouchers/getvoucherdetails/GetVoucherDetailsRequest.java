/*
 * A plain request body with three string fields, each with a getter and setter. The serialized key
 * of each field comes from its @SerializedName, and any field left unset stays null.
 */
package ae.quavivik.smiles.core.models.vouchers.getvoucherdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ae.quavivik.smiles.core.models.base.BaseRequest;

/**
 * Asks for one voucher, by id and code or by the purchase transaction.
 */
public class GetVoucherDetailsRequest extends BaseRequest {

    /**
     * Set either this id together with voucherCode, or transactionId on its own; no method here
     * checks that a pair is complete.
     */
    @Expose
    @SerializedName("voucherId")
    private String voucherId;

    @Expose
    @SerializedName("voucherCode")
    private String voucherCode;

    @Expose
    @SerializedName("transactionId")
    private String transactionId;

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
