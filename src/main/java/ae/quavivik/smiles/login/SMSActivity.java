/*
 * Pulls a numeric one-time code out of an SMS-retrieval broadcast and passes it to otpReceived, a
 * no-op hook for subclasses. onCreate registers the inner receiver for the retrieved-SMS action
 * and onDestroy unregisters it. startSMSRetriever is a separate call that asks the platform
 * service chosen by GlobalEnvSetting.isHms to begin listening. The receiver reads extras with the
 * keys of that same platform branch and continues only when the status is SUCCESS and the message
 * is non-empty.
 */
package ae.quavivik.smiles.login;

import ae.quavivik.smiles.base.BaseActivity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.sms.ReadSmsManager;

import org.norvevik.g.auth.api.phone.SmsRetriever;
import org.norvevik.g.utils.GlobalEnvSetting;

@SuppressLint("Registered")
public class SMSActivity extends BaseActivity {

    SMSBroadcastReceiver broadcastReceiver;

    /**
     * Splits on single spaces, removes every period from each word and returns the first word that
     * Integer.parseInt accepts, or null for null, empty or code-free text; e.g. "Your code is
     * 4821." gives "4821". The stripped word, not the parsed number, is returned, so "0042" keeps
     * its zeros. A signed word such as "-12" also parses, while words beyond int range and empty
     * pieces from double spaces throw and are skipped.
     */
    private String getOTP(String sms) {
        String otp = null;
        if (sms != null && !sms.isEmpty()) {
            String[] list = sms.split(" ");
            for (String text : list) {
                try {
                    text = text.replace(".", "");
                    Integer.parseInt(text);
                    otp = text;
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return otp;
    }

    class SMSBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other broadcast action is ignored, as is a broadcast that carries no extras.
            if (SmsRetriever.getSMS_RETRIEVED_ACTION().equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    if (GlobalEnvSetting.isHms()) {
                        Status status = (Status) extras.get(SmsRetriever.getEXTRA_STATUS());
                        //Get the message content intercepted by the Message Kit.
                        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                            String message = (String) extras.get(SmsRetriever.getEXTRA_SMS_MESSAGE());
                            if (!TextUtils.isEmpty(message)) {
                                String otp = getOTP(message);
                                if (otp != null && !otp.isEmpty()) {
                                    otpReceived(otp);
                                }
                            }
                        }
                    }
                    else {
                        com.google.android.gms.common.api.Status status = (com.google.android.gms.common.api.Status) extras.get(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS);
                        if (status != null) {
                            // Only SUCCESS is handled; other status codes fall through the switch
                            // with no action.
                            switch (status.getStatusCode()){
                                case CommonStatusCodes.SUCCESS:
                                    // Get SMS message contents
                                    String message = (String) extras.get(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE);
                                    if (!TextUtils.isEmpty(message)) {
                                        String otp = getOTP(message);
                                        if (otp != null && !otp.isEmpty()) {
                                            otpReceived(otp);
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    protected void otpReceived(String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reusing an existing receiver keeps a single instance, the same one that onDestroy
        // unregisters.
        if (broadcastReceiver == null)
            broadcastReceiver = new SMSBroadcastReceiver();
        registerReceiver(broadcastReceiver, new IntentFilter(SmsRetriever.getSMS_RETRIEVED_ACTION()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
    }

    /**
     * Subclasses must call this for a code to arrive; the receiver registered in onCreate only
     * gets the broadcast once retrieval has been started.
     */
    protected void startSMSRetriever() {
        if (GlobalEnvSetting.isHms()) {
            ReadSmsManager.start(this);
        } else {
            com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this).startSmsRetriever();
        }
    }
}
