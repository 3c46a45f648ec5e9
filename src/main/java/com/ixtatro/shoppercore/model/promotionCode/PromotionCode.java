/*
 * Carries a promotion code as parsed by Gson: id, code, value in cents and currency, all as
 * strings. The no-arg constructor is private, so outside this package new instances come only
 * through reflection, such as Gson's.
 */
package com.ixtatro.shoppercore.model.promotionCode;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionCode implements Serializable
{

    private PromotionCode(){

    }

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("value_currency")
    private String value_currency;

    @Expose
    @SerializedName("code")
    private String code;

    /**
     * The cents value is held as a string, and this class does no parsing of it.
     */
    @Expose
    @SerializedName("value_cents")
    private String value_cents;

    public String getCode()
    {
        return code;
    }

    public String getId()
    {
        return id;
    }

    public String getValue_cents()
    {
        return value_cents;
    }

    public String getValue_currency()
    {
        return value_currency;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setValue_cents(String value_cents)
    {
        this.value_cents = value_cents;
    }

    public void setValue_currency(String value_currency)
    {
        this.value_currency = value_currency;
    }

    /**
     * Uses a new Gson on each call. A default Gson ignores Expose but honours SerializedName, so
     * keys come out as value_cents and value_currency, and null fields are left out.
     */
    @Override
    public String toString()
    {
        return new Gson().toJson(this);
    }

    /**
     * Package-private field copy used by PromotionCodeRealization. The argument must be non-null;
     * that caller checks before it calls.
     */
    PromotionCode(PromotionCode promotionCode) {
        this();

        this.id=promotionCode.id;
        this.value_currency=promotionCode.value_currency;;
        this.code=promotionCode.code;;
        this.value_cents=promotionCode.value_cents;;
    }

}
