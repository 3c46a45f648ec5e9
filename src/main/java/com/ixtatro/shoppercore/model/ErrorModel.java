/*
 * Wraps error text that may be JSON with error_message, error_code and error_key fields.
 * getErrorCode parses that text lazily into the inner Messages object and caches it.
 * getErrorMessage never parses on its own, so it uses the parsed message only after getErrorCode
 * has run. Otherwise it returns the raw text, or a generic string resource.
 */
package com.ixtatro.shoppercore.model;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorModel implements Serializable {

    private Messages msgsObj;
    private String messages, status;

    public ErrorModel(String messages) {
        this.messages = messages;
    }

    private void parseMessage() {
        // Parses at most once while a result is cached. A JsonSyntaxException leaves msgsObj null,
        // so the next call tries again.
        if (msgsObj == null && messages != null && !messages.isEmpty()) {
            try {
                msgsObj = new Gson().fromJson(messages, Messages.class);
            } catch (JsonSyntaxException e) {
                // not a JSON message; keep the raw text
            }
        }
    }

    public String getErrorCode() {
        parseMessage();
        // An empty code and a missing code both become null, so callers need only a null check.
        return (msgsObj != null && msgsObj.getCode() != null && !msgsObj.getCode().isEmpty()) ? msgsObj.getCode() : null;
    }

    public String getErrorMessage() {
        // Order: the parsed message (empty if its error_message is blank), then non-empty raw
        // text, then the localized fallback.
        return msgsObj != null ? msgsObj.getErrorMessage()
                : (messages != null && !messages.isEmpty()) ?
                messages :
                AppUtils.getStringValue(R.string.eg_error_something_went_wrong);
    }

    public String getStatus() {
        return status;
    }

    private class Messages implements Serializable {

        @Expose
        @SerializedName("error_message")
        private String errorMessage;

        @Expose
        @SerializedName("error_code")
        private String code;

        @Expose
        @SerializedName("error_key")
        private String key;

        public String getCode() {
            return code;
        }

        public String getErrorMessage() {
            // A blank or missing error_message comes back as an empty string, never null.
            return (errorMessage != null && !errorMessage.isEmpty()) ? errorMessage : "";
        }
    }


}
