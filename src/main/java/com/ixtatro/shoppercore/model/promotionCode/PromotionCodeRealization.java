/*
 * Wraps the "promotion_code" object of a JSON response. Its public copy constructor duplicates the
 * nested PromotionCode, so the copy and the source can change apart.
 */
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
        // The nested code is written under the key promotion_code, because the default Gson
        // honours SerializedName.
        return new Gson().toJson(this);
    }

    /**
     * Copies the nested PromotionCode; a null promotionCode in the source is copied as null.
     */
    public PromotionCodeRealization(PromotionCodeRealization cartObjectData) {
        this();

        // A null source gives a wrapper with no code instead of an exception.
        if (cartObjectData != null) {
            this.promotionCode = cartObjectData.promotionCode != null
                    ? new PromotionCode(cartObjectData.promotionCode) : null;
        } else {
            this.promotionCode = null;

        }
    }
}
