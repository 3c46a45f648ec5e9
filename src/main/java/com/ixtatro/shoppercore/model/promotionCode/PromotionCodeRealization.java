package com.ixtatro.shoppercore.model.promotionCode;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionCodeRealization implements Serializable
{

    private PromotionCodeRealization(){

    }

    @Expose
    @SerializedName("promotion_code")
    private PromotionCode promotionCode;

    public PromotionCode getPromotionCode()
    {
        return promotionCode;
    }

    public void setPromotionCode(PromotionCode promotionCode)
    {
        this.promotionCode = promotionCode;
    }

    @Override
    public String toString()
    {
        return new Gson().toJson(this);
    }

    /**
     * Copies the nested PromotionCode; a non-null source must carry a non-null promotionCode,
     * since its fields are read.
     */
    public PromotionCodeRealization(PromotionCodeRealization cartObjectData) {
        this();

        if (cartObjectData != null) {
            this.promotionCode = new PromotionCode(cartObjectData.promotionCode);
        } else {
            // A null source yields an empty realization rather than an exception.
            this.promotionCode = null;

        }
    }
}
