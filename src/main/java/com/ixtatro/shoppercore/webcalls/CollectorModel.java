package com.ixtatro.shoppercore.webcalls;

import android.text.Html;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A person who collects a click-and-collect order for the shopper.
 */
public class CollectorModel implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("phone_number")
    private String phone;
    @SerializedName("is_deleted")
    private boolean isDeleted;

    /**
     * isSaved false means the collector is only used for this order, so it is stored deleted.
     */
    public CollectorModel(int id, String name, String phone, boolean isSaved) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.isDeleted = !isSaved;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phone;
    }

    public boolean isSaved() {
        return !isDeleted;
    }

    /**
     * Name and phone as one line, e.g. "Sara - 0501234567".
     */
    public String getValue() {
        return (name == null ? "" : name) + " - " + (phone == null ? "" : phone);
    }

    /**
     * The name in bold followed by the phone.
     */
    public Spanned getSpannedValue() {
        String html = "<b>" + Html.escapeHtml(name == null ? "" : name) + "</b> - "
                + Html.escapeHtml(phone == null ? "" : phone);
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
