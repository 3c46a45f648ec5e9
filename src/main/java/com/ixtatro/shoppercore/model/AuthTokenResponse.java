/*
 * Holds a token reply that Gson fills from snake_case JSON keys, and answers timing questions from
 * created_at and expires_in, both counted in seconds. The expiry and refresh checks compare
 * created_at plus expires_in with the current UTC time in whole seconds.
 */
package com.ixtatro.shoppercore.model;

import com.ixtatro.shoppercore.webcalls.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.TimeZone;

public class AuthTokenResponse extends BaseResponse {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("expires_in")
    private long expiresInSec;
    @SerializedName("scope")
    private String scope;
    @SerializedName("created_at")
    private long createdAtSecs;
    @SerializedName("error")
    private String error;

    public String getAccessToken() {
        return accessToken;
    }

    public long getCreatedAtSecs() {
        return createdAtSecs;
    }

    public String getError() {
        return error;
    }

    public long getExpiresInSecs() {
        return expiresInSec;
    }

    // Refresh after 70% of the token lifetime has passed
    public long getRefreshTimeInMilli() {
        // Example: expires_in 3600 gives 3600 * 0.7 * 1000 = 2,520,000 ms, cast down to a long.
        return (long) ((expiresInSec * 0.7) * 1000.0);
    }

    public String getScope() {
        return scope;
    }

    public String getTokenType() {
        return tokenType;
    }

    public boolean isExpired() {
        // Only goes negative once created_at + expires_in has passed; a value of exactly zero
        // still counts as not expired.
        return millisRemaining() < 0;
    }

    public boolean isRefreshRequired() {
        // True once fewer seconds remain than a fifth of the lifetime: with expires_in 3600, that
        // is under 720 seconds left, which also stays true after expiry.
        return millisRemaining() < getExpiresInSecs() * 0.2;
    }

    // Time left until expiry, measured in seconds
    public long millisRemaining() {
        Calendar calendarUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Dividing epoch millis by 1000 truncates to whole seconds, which matches the unit of the
        // two JSON fields.
        return (getCreatedAtSecs() + getExpiresInSecs() - calendarUTC.getTimeInMillis() / 1000);
    }

}
