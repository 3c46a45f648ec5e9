// Stand-in for Sendbird UIKit v3 (com.sendbird.sdk:uikit): the user the UIKit connects as.
package com.sendbird.uikit.interfaces;

public interface UserInfo {
    String getUserId();
    String getNickname();
    String getProfileUrl();
}
