/*
 * Singleton entry point of the Desk layer on top of the Sendbird Chat SDK. init may only succeed
 * after the chat SDK has an application id; it creates the one instance and then initializes
 * APIClient and Ticket. authenticate and setCustomerCustomFields check that instance and their
 * arguments, call APIClient, and deliver the outcome through runOnUiThread, whose target thread
 * follows Options. A successful authenticate stores the desk token on the instance, where package
 * code reads it with getDeskToken.
 */
package com.sendbird.desk.android;

import android.os.Handler;
import android.os.Looper;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.shadow.okhttp3.OkHttpClient;
import com.sendbird.android.user.User;

import java.util.Map;

public final class SendBirdDesk {
    static final BuildTarget BUILD_CONFIG = BuildTarget.RELEASE;
    private static SendBirdDesk sInstance;
    /**
     * Bound to the main looper when the class loads; it is the default target for result
     * callbacks.
     */
    private static Handler sUIThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Created once with the instance and handed out by getOkHttpClient, so requests share one
     * client.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient();

    /**
     * Null until authenticate succeeds; an auth response without a token key leaves it as an empty
     * string.
     */
    private String mDeskToken;

    /******************** Handler ********************/

    public interface AuthenticateHandler {
        /**
         * Called with null on success, or with the exception that stopped the call.
         */
        void onResult(SendbirdException e);
    }

    public interface SetCustomerCustomFieldsHandler {
        void onResult(SendbirdException e);
    }

    /******************** Constructor ********************/

    private SendBirdDesk() {
    }

    /******************** APIs ********************/

    public static void authenticate(String deskId, String accessToken, final AuthenticateHandler handler) {
        // Precondition failures call the handler at once on the caller's thread, while API results
        // arrive later through runOnUiThread.
        if (sInstance == null) {
            if (handler != null) {
                handler.onResult(new SendbirdException("SendBird Desk SDK needs initialization.", 800100));
            }
            return;
        }

        // A null or empty deskId is rejected with code 800110 before any request is made.
        if (deskId == null || deskId.length() <= 0) {
            if (handler != null) {
                handler.onResult(new SendbirdException("Invalid parameter.", 800110));
            }
            return;
        }

        // A null access token is sent as an empty string rather than rejected.
        APIClient.requestAuth(accessToken == null ? "" : accessToken, new APIClient.APIClientHandler() {
            @Override
            public void onResult(JsonElement json, final SendbirdException e) {
                // On failure the stored token is left as it was.
                if (e != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (handler != null) {
                                handler.onResult(e);
                            }
                        }
                    });
                    return;
                }
                JsonObject result = json.getAsJsonObject();
                // The token is stored before the success callback is posted, so the handler can
                // already rely on getDeskToken.
                getInstance().setDeskToken(result.has("token") ? result.get("token").getAsString() : "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (handler != null) {
                            handler.onResult(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Logs and throws a RuntimeException until init has created the instance; it locks the class,
     * the same lock init takes.
     */
    static synchronized SendBirdDesk getInstance() {
        if (sInstance == null) {
            Logger.e("SendBirdDesk instance hasn't been initialized. Try SendBirdDesk.init().");
            throw new RuntimeException("SendBirdDesk instance hasn't been initialized.");
        }

        return sInstance;
    }

    public static String getSdkVersion() {
        return "4.2.1";
    }

    /**
     * Returns false and creates nothing while the chat SDK has no application id. A repeat call
     * keeps the existing instance but runs APIClient.init and Ticket.init again.
     */
    public static boolean init() {
        synchronized (SendBirdDesk.class) {
            String appId = SendbirdChat.getApplicationId();
            if (appId == null) {
                Logger.e("SendBird SDK needs initialization.");
                return false;
            }
            if (sInstance == null) {
                sInstance = new SendBirdDesk();
            }
            Logger.d("SendBird Desk is initialized.");

            APIClient.init(appId);
            Ticket.init();

            return true;
        }
    }

    /**
     * Any channel that is not a GroupChannel, including null, returns false.
     */
    public static boolean isDeskChannel(BaseChannel channel) {
        return channel instanceof GroupChannel && ((GroupChannel) channel).getCustomType().equals("SENDBIRD_DESK_CHANNEL_CUSTOM_TYPE");
    }

    /**
     * NEW_THREAD starts a fresh thread for every runnable, HANDLER posts to the configured
     * handler, and any other option posts to the main thread. With HANDLER chosen and no handler
     * set, the runnable never runs.
     */
    static void runOnUiThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        switch (SendBirdDesk.Options.mThreadOption) {
            case NEW_THREAD:
                new Thread() {
                    @Override
                    public void run() {
                        runnable.run();
                    }
                }.start();
                break;
            case HANDLER: {
                Handler handler = SendBirdDesk.Options.mHandlerForThreadOption;
                if (handler != null) {
                    handler.post(runnable);
                }
                break;
            }
            default: {
                Handler handler = sUIThreadHandler;
                if (handler != null) {
                    handler.post(runnable);
                }
                break;
            }
        }
    }

    /**
     * Uses the same checks and error codes as authenticate; whatever exception APIClient reports,
     * null on success, goes straight to the handler via runOnUiThread.
     */
    public static void setCustomerCustomFields(Map<String, String> customFields, final SetCustomerCustomFieldsHandler handler) {
        if (sInstance == null) {
            if (handler != null) {
                handler.onResult(new SendbirdException("SendBird Desk SDK needs initialization.", 800100));
            }
            return;
        }

        if (customFields == null) {
            if (handler != null) {
                handler.onResult(new SendbirdException("Invalid parameter.", 800110));
            }
            return;
        }

        APIClient.setCustomerCustomFields(customFields, new APIClient.APIClientHandler() {
            @Override
            public void onResult(JsonElement json, final SendbirdException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (handler != null) {
                            handler.onResult(e);
                        }
                    }
                });
            }
        });
    }

    /******************** Options *********************/

    public static class Options {

        public enum ThreadOption {
            UI_THREAD, NEW_THREAD, HANDLER
        }

        /**
         * Read by runOnUiThread on every dispatch; by default results go to the main thread and no
         * handler is set.
         */
        static Handler mHandlerForThreadOption;
        static ThreadOption mThreadOption = ThreadOption.UI_THREAD;
    }

    /******************** Setter/Getter ********************/

    private void setDeskToken(String token) {
        mDeskToken = token;
    }

    /**
     * Read from the chat SDK on each call rather than cached.
     */
    String getAppId() {
        return SendbirdChat.getApplicationId();
    }

    String getDeskToken() {
        return mDeskToken;
    }

    OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Returns an empty string when no chat user is logged in.
     */
    String getUserId() {
        User user = SendbirdChat.getCurrentUser();
        return user != null ? user.getUserId() : "";
    }

    enum BuildTarget {
        STAGING, RELEASE
    }
}
