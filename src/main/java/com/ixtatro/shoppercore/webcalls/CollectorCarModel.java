/*
 * Holds one collector car as the backend sends it, with model and colour as nested attributes and
 * an edit flag that is transient, so it is never serialized with the car. The constructor stores
 * the remember choice inverted as isDeleted, and isRemembered inverts it back. Both display lines
 * are built through join, which puts company and model together, and append, which adds each
 * non-empty part with a " - " separator.
 */
package com.ixtatro.shoppercore.webcalls;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.core.text.HtmlCompat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The car a click-and-collect order is picked up with.
 */
public class CollectorCarModel implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("plate_number")
    private String plate;
    @SerializedName("vehicle_model")
    private VehicleAttribute model;
    @SerializedName("company")
    private String company;
    @SerializedName("color")
    private VehicleAttribute color;
    @SerializedName("is_deleted")
    private boolean isDeleted;

    /**
     * Set locally: true when the car was just edited rather than added.
     */
    private transient boolean isEditFlow;

    /**
     * remember false means the car is only used for this order, so it is stored deleted.
     */
    public CollectorCarModel(int id, String plate, VehicleAttribute model, String company,
                             VehicleAttribute color, boolean remember) {
        this.id = id;
        this.plate = plate;
        this.model = model;
        this.company = company;
        this.color = color;
        this.isDeleted = !remember;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlate() {
        return plate;
    }

    public VehicleAttribute getModel() {
        return model;
    }

    public String getCompany() {
        return company;
    }

    public VehicleAttribute getColor() {
        return color;
    }

    public boolean isRemembered() {
        return !isDeleted;
    }

    public boolean isEditFlow() {
        return isEditFlow;
    }

    public void setEditFlow(boolean editFlow) {
        isEditFlow = editFlow;
    }

    /**
     * Company, model, colour and plate in one line, skipping empty parts, e.g.
     * "Toyota Corolla - White - A 12345".
     */
    public String getValue() {
        StringBuilder builder = new StringBuilder();
        // Company and model become one part with a space between them, so they read "Toyota
        // Corolla" rather than "Toyota - Corolla".
        String car = join(company, model == null ? null : model.getName(), " ");
        append(builder, car);
        append(builder, color == null ? null : color.getName());
        append(builder, plate);
        return builder.toString();
    }

    /**
     * The same line with the plate in bold.
     */
    public Spanned getSpannedValue() {
        StringBuilder builder = new StringBuilder();
        // Each part is HTML-escaped before it is added, so a "<" or "&" typed in a name shows as
        // text instead of being read as markup.
        append(builder, Html.escapeHtml(join(company, model == null ? null : model.getName(), " ")));
        append(builder, color == null ? null : Html.escapeHtml(color.getName()));
        // Without this check an empty plate would still add "<b></b>", a non-empty part, and the
        // line would end with a stray " - ".
        if (!TextUtils.isEmpty(plate)) {
            append(builder, "<b>" + Html.escapeHtml(plate) + "</b>");
        }
        return HtmlCompat.fromHtml(builder.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Returns second alone when first is empty and first alone when second is empty or null, so
     * join("Toyota", null, " ") gives "Toyota" and join(null, null, " ") gives "".
     */
    private static String join(String first, String second, String separator) {
        if (TextUtils.isEmpty(first)) return second == null ? "" : second;
        if (TextUtils.isEmpty(second)) return first;
        return first + separator + second;
    }

    /**
     * Skips null and empty parts and writes the separator only between parts, so a car with just a
     * plate yields only the plate.
     */
    private static void append(StringBuilder builder, String part) {
        if (TextUtils.isEmpty(part)) return;
        if (builder.length() > 0) builder.append(" - ");
        builder.append(part);
    }
}
