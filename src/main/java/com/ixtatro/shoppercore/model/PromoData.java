/*
 * Plain holder for a promotion code's fields, with a getter and setter for each. Every field is a
 * String, including the cent amount and the currency. toString renders the object as JSON through
 * Gson, using the field names as keys.
 */
package com.ixtatro.shoppercore.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class PromoData implements Serializable {

    private String code, id, promotion_code_realization_id, allowed_realizations, value_cents, value_currency;

    public String getAllowed_realizations() {
        return allowed_realizations;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getPromotion_code_realization_id() {
        return promotion_code_realization_id;
    }

    /**
     * The amount in cents is kept as text, so callers must parse it before doing arithmetic.
     */
    public String getValue_cents() {
        return value_cents;
    }

    public String getValue_currency() {
        return value_currency;
    }

    public void setAllowed_realizations(String allowed_realizations) {
        this.allowed_realizations = allowed_realizations;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPromotion_code_realization_id(String promotion_code_realization_id) {
        this.promotion_code_realization_id = promotion_code_realization_id;
    }

    public void setValue_cents(String value_cents) {
        this.value_cents = value_cents;
    }

    public void setValue_currency(String value_currency) {
        this.value_currency = value_currency;
    }

    @Override
    public String toString() {
        // Builds a new Gson on each call. Gson's default settings leave out null fields, so a
        // fresh object prints as {}.
        return new Gson().toJson(this);
    }
}
