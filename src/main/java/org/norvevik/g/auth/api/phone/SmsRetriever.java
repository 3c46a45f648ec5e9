package org.norvevik.g.auth.api.phone;

/**
 * Names of the SMS Retriever broadcast: its action and the extras holding the status and the
 * message (the values of the Google SmsRetriever API).
 */
public final class SmsRetriever {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }

    public static String getSMS_RETRIEVED_ACTION() {
        return SMS_RETRIEVED_ACTION;
    }

    public static String getEXTRA_STATUS() {
        return EXTRA_STATUS;
    }

    public static String getEXTRA_SMS_MESSAGE() {
        return EXTRA_SMS_MESSAGE;
    }
}
