// Stand-in for Sendbird UIKit v3 (com.sendbird.sdk:uikit): what the app gives the UIKit at init.
package com.sendbird.uikit.adapter;

import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.uikit.interfaces.UserInfo;

public interface SendbirdUIKitAdapter {
    String getAppId();
    String getAccessToken();
    UserInfo getUserInfo();
    InitResultHandler getInitResultHandler();
}
