// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android): SDK configuration.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final Context context;
    final String appToken;
    final String environment;
    LogLevel logLevel = LogLevel.INFO;
    boolean preinstallTrackingEnabled;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }
    public void setLogLevel(LogLevel level) { logLevel = level; }
    public void setPreinstallTrackingEnabled(boolean value) { preinstallTrackingEnabled = value; }
    public boolean isPreinstallTrackingEnabled() { return preinstallTrackingEnabled; }
    /**
     * Any non-null environment passes here, whereas the Adjust SDK accepts only the sandbox and
     * production values.
     */
    public boolean isValid() { return context != null && appToken != null && appToken.length() == 12 && environment != null; }
    public String getAppToken() { return appToken; }
    public String getEnvironment() { return environment; }
    public LogLevel getLogLevel() { return logLevel; }
}
