// Stand-in for the Google Places SDK: one autocomplete suggestion. The style argument of the text
// getters is a CharacterStyle applied to matched parts; the text is returned unstyled here.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText == null ? "" : primaryText;
        this.secondaryText = secondaryText == null ? "" : secondaryText;
    }
    public String getPlaceId() { return placeId; }
    public SpannableString getPrimaryText(CharacterStyle style) { return new SpannableString(primaryText); }
    public SpannableString getSecondaryText(CharacterStyle style) { return new SpannableString(secondaryText); }
    public SpannableString getFullText(CharacterStyle style) {
        return new SpannableString(secondaryText.isEmpty() ? primaryText : primaryText + ", " + secondaryText);
    }
}
