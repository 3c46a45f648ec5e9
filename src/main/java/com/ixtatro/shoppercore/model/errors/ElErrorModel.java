/*
 * Models an error as a checked exception with a type, a code, a user-facing description, an
 * optional raw response and a banner location. Static factories and constructors fill these
 * fields, and some constructors resolve the description from a string resource through AppUtils.
 * The getFormattedErrorMsg variants render a description followed by type and code in brackets.
 */
package com.ixtatro.shoppercore.model.errors;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.utils.AppUtils;

public class ElErrorModel extends Exception {

    public static final String TYPE_REGISTER = "REG";
    public static final String TYPE_APP = "APP";
    public final static String ERROR_CODE_NO_NETWORK = "101";
    public final static String ERROR_CODE_DATA_INVALID = "102";
    public final static String ERROR_CODE_SOCKET_TIMEOUT = "103";
    public final static String ERROR_CODE_USER_UNAUTHORISED_MESSAGE = "Unauthorized";
    public final static String ERROR_CODE_USER_UNAUTHORISED_CODE = "401";
    public final static String ERROR_CODE_API_ACCESS_UNAUTHORISED = "4000";



    /**
     * No constructor passes a message to Exception, so getMessage() returns null. The text lives
     * in description and is read through getDescription or getFormattedErrorMsg.
     */
    private String type;
    private String description = "";
    private String code;
    private String raw = "";
    /**
     * This stays -1 until setBannerLocationType is called.
     */
    private int bannerLocationType = -1;

    public static ElErrorModel getGeneralError(String code) {

        // No description is resolved, so it stays an empty string and the formatted message starts
        // with a space.
        return new ElErrorModel(TYPE_APP, code);
    }

    public int getBannerLocationType() {
        return bannerLocationType;
    }

    public void setBannerLocationType(int bannerLocationType) {
        this.bannerLocationType = bannerLocationType;
    }

    public static ElErrorModel getSocketTimeoutError() {
        return  new ElErrorModel(ElErrorModel.TYPE_APP,
                ElErrorModel.ERROR_CODE_SOCKET_TIMEOUT, R.string.eg_error_network_timeout);
    }

    public static ElErrorModel getNoNetworkError() {
        return new ElErrorModel(TYPE_APP, ERROR_CODE_NO_NETWORK,
                R.string.eg_error_msg_check_network);
    }

    public String getCode() {
        return code;
    }

    /**
     * The code, type and description setters return this so calls can be chained. setRaw and
     * setBannerLocationType return void, so they cannot be chained.
     */
    public ElErrorModel setCode(String paramString){
        code = paramString;
        return this;
    }

    public String getType() {
        return type;
    }

    public ElErrorModel setType(String paramString){
        type = paramString;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ElErrorModel setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public ElErrorModel setDescription(int descriptionResId) {
        // The resource is looked up when this is called. A failed lookup propagates here, unlike
        // in the constructors.
        description = AppUtils.getStringValue(descriptionResId);
        return this;
    }

    public String getFormattedErrorMsg(){
        // For example, description "Oops", type APP and code 102 give "Oops [APP-102]".
        return String.format("%s [%s-%s]", description, type, code);
    }

    public String getFormattedErrorMsg(String description){
        // This uses the given text in place of the stored description for this call only. The
        // stored field is not changed.
        return String.format("%s [%s-%s]", description, type, code);
    }

    public String getFormattedErrorMsg(String errorType, String description){
        return String.format("%s [%s-%s]", description, errorType, code);
    }

    public ElErrorModel() {
        // With no arguments the error is APP type with the invalid-data code. If the resource
        // lookup throws, the stack trace is printed and description stays an empty string.
        type = TYPE_APP;
        code = ERROR_CODE_DATA_INVALID;
        try {
            description = AppUtils.getStringValue(R.string.eg_error_something_went_wrong);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public ElErrorModel(String code) {
        // Type is set to an empty string, so code 401 formats as "[-401]" after the description.
        this.type = "";
        this.code = code;
    }

    public ElErrorModel(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public ElErrorModel(String type, String code, String description) {
        this.type = type;
        this.code = code;
        this.description = description;
    }

    public ElErrorModel(String type, String code,String description, String rawResponse) {
        this(type, code, description);
        this.raw = rawResponse;
    }

    public ElErrorModel(String type, String code,int description, String rawResponse) {
        // This delegates to the resource-id constructor, which resolves the text before raw is
        // set.
        this(type, code, description);
        this.raw = rawResponse;
    }

    public ElErrorModel(String type, String code,int resId) {
        this.type = type;
        this.code = code;
        try {
            // On failure the exception is only printed, and description keeps its empty-string
            // default.
            description = AppUtils.getStringValue(resId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
