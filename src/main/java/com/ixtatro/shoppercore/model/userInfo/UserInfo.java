/*
 * Describes a shopper as Gson reads it from JSON, with each field bound to a fixed JSON key; the
 * class is also tagged as the ORMLite table "UserInfo". Fields start at 0, "" or false, so keys
 * missing from the JSON keep those values. The five invoice text getters and getName turn a null
 * field into "". The other getters and toString return the stored value as it is.
 */
package com.ixtatro.shoppercore.model.userInfo;

import com.ixtatro.shoppercore.webcalls.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "UserInfo")
public class UserInfo extends BaseResponse implements Serializable {

    @Expose
    @SerializedName("id")
    private int id = 0;

    @Expose
    @SerializedName("email")
    private String email = "";

    @Expose
    @SerializedName("name")
    private String name = "";

    @Expose
    @SerializedName("phone_number")
    private String phone_number = "";

    @Expose
    @SerializedName("authentication_token")
    private String authentication_token = "";

    @Expose
    @SerializedName("invoice_city")
    private String invoice_city = "";

    @Expose
    @SerializedName("invoice_street")
    private String invoice_street = "";

    @Expose
    @SerializedName("invoice_building_name")
    private String invoice_building_name = "";

    @Expose
    @SerializedName("invoice_apartment_number")
    private String invoice_apartment_number = "";

    /**
     * Held as an int, so Gson needs a numeric JSON value here. Any other value makes parsing fail
     * with a JsonSyntaxException instead of yielding 0.
     */
    @Expose
    @SerializedName("invoice_floor_number")
    private int invoice_floor_number = 0;

    @Expose
    @SerializedName("invoice_location_id")
    private int invoice_location_id = 0;

    @Expose
    @SerializedName("invoice_location_name")
    private String invoice_location_name = "";

    @Expose
    @SerializedName("referral_code")
    private String referral_code = "";

    @Expose
    @SerializedName("language")
    private String language = "";

    /**
     * This is a boxed Boolean, so it can become null through setIs_new(null) or an explicit JSON
     * null. Unboxing the result of Is_new() then throws NullPointerException.
     */
    @Expose
    @SerializedName("is_new")
    private Boolean is_new = false;


    public Boolean Is_new() {
        return is_new;
    }

    public String getAuthentication_token() {
        return authentication_token;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    /**
     * An empty field and a null field both return "", so the result is never null and callers can
     * test isEmpty() directly.
     */
    public String getInvoice_apartment_number() {
        return invoice_apartment_number != null && !invoice_apartment_number.isEmpty() ? invoice_apartment_number : "";
    }

    public String getInvoice_building_name() {
        return invoice_building_name != null && !invoice_building_name.isEmpty() ? invoice_building_name : "";
    }

    public String getInvoice_city() {
        return invoice_city != null && !invoice_city.isEmpty() ? invoice_city : "";
    }

    public int getInvoice_floor_number() {
        return invoice_floor_number;
    }

    public int getInvoice_location_id() {
        return invoice_location_id;
    }

    public String getInvoice_location_name() {
        return invoice_location_name != null && !invoice_location_name.isEmpty() ? invoice_location_name : "";
    }

    public String getInvoice_street() {
        return invoice_street != null && !invoice_street.isEmpty() ? invoice_street : "";
    }

    /**
     * Unlike the invoice getters, this returns the raw field. It can be null after
     * setLanguage(null) or a JSON null.
     */
    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name != null && !name.isEmpty() ? name : "";
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getReferral_code() {
        return referral_code;
    }

    /**
     * Setters store their argument unchanged, null included. Only the getters listed above
     * normalize null to "".
     */
    public void setAuthentication_token(String authentication_token) {
        this.authentication_token = authentication_token;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvoice_apartment_number(String invoice_apartment_number) {
        this.invoice_apartment_number = invoice_apartment_number;
    }

    public void setInvoice_building_name(String invoice_building_name) {
        this.invoice_building_name = invoice_building_name;
    }

    public void setInvoice_city(String invoice_city) {
        this.invoice_city = invoice_city;
    }

    public void setInvoice_floor_number(int invoice_floor_number) {
        this.invoice_floor_number = invoice_floor_number;
    }

    public void setInvoice_location_id(int invoice_location_id) {
        this.invoice_location_id = invoice_location_id;
    }

    public void setInvoice_location_name(String invoice_location_name) {
        this.invoice_location_name = invoice_location_name;
    }

    public void setInvoice_street(String invoice_street) {
        this.invoice_street = invoice_street;
    }

    public void setIs_new(Boolean is_new) {
        this.is_new = is_new;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setReferral_code(String referral_code) {
        this.referral_code = referral_code;
    }

    /**
     * Prints raw fields, not getter results, so a null string appears as null. Every value,
     * numbers and the Boolean included, is wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "{" +
                "id='" + id + '\'' +
                ", email='" + email + '\'' +
                ", name='" + name + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", authentication_token='" + authentication_token + '\'' +
                ", invoice_city='" + invoice_city + '\'' +
                ", invoice_street='" + invoice_street + '\'' +
                ", invoice_building_name='" + invoice_building_name + '\'' +
                ", invoice_apartment_number='" + invoice_apartment_number + '\'' +
                ", invoice_floor_number='" + invoice_floor_number + '\'' +
                ", invoice_location_id='" + invoice_location_id + '\'' +
                ", invoice_location_name='" + invoice_location_name + '\'' +
                ", referral_code='" + referral_code + '\'' +
                ", language='" + language + '\'' +
                ", is_new='" + is_new + '\'' +
                '}';
    }

}
