// Stand-in for Sendbird UIKit v3 (com.sendbird.sdk:uikit): UIKit entry point; initialises and connects the (in-memory) Sendbird Chat stand-in.
package com.sendbird.uikit;

import android.content.Context;
import com.sendbird.android.InitParams;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.handler.DisconnectHandler;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.android.user.User;
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter;
import com.sendbird.uikit.interfaces.UserInfo;

public final class SendbirdUIKit {
    private static volatile SendbirdUIKitAdapter adapter;

    private SendbirdUIKit() {}

    public static void init(SendbirdUIKitAdapter uiKitAdapter, Context context) {
        adapter = uiKitAdapter;
        InitResultHandler handler = uiKitAdapter.getInitResultHandler();
        SendbirdChat.init(new InitParams(uiKitAdapter.getAppId(), context, true), handler);
    }

    public static SendbirdUIKitAdapter getAdapter() { return adapter; }

    public static void connect(ConnectHandler handler) {
        SendbirdUIKitAdapter a = adapter;
        if (a == null) {
            if (handler != null) handler.onConnected(null, new com.sendbird.android.exception.SendbirdException("SendbirdUIKit is not initialized.", 800100));
            return;
        }
        final UserInfo info = a.getUserInfo();
        SendbirdChat.connect(info.getUserId(), a.getAccessToken(), (user, e) -> {
            if (e == null && user != null) {
                SendbirdChat.updateCurrentUserInfo(info.getNickname(), info.getProfileUrl());
            }
            if (handler != null) handler.onConnected(user, e);
        });
    }

    public static void disconnect(DisconnectHandler handler) { SendbirdChat.disconnect(handler); }
}
