// Stand-in for Sendbird UIKit v3 (com.sendbird.sdk:uikit): the group-channel chat screen. It shows
// the channel's messages from the in-memory Sendbird Chat stand-in and sends what is typed, after the
// onBefore... hooks have adjusted the params.
package com.sendbird.uikit.fragments;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.FileMessageCreateParams;
import com.sendbird.android.params.MessageListParams;
import com.sendbird.android.params.UserMessageCreateParams;
import com.sendbird.android.params.UserMessageUpdateParams;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;

public class ChannelFragment extends Fragment {
    static final String KEY_CHANNEL_URL = "KEY_CHANNEL_URL";
    static final String KEY_THEME_RES_ID = "KEY_THEME_RES_ID";

    final ChatScreen screen = new ChatScreen();
    private MessageListParams messageListParams;
    /**
     * Nothing in this stub reads these three switches, so whatever the Builder sets, it shows no
     * user profiles, typing indicator or message grouping, all of which the UIKit turns on by
     * these flags.
     */
    private boolean useUserProfile = true, useTypingIndicator = true, useMessageGroupUI = true;

    public ChannelFragment() {}

    public String getChannelUrl() {
        Bundle args = getArguments();
        return args == null ? "" : args.getString(KEY_CHANNEL_URL, "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return screen.create(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the send button gets a listener here; the left input button does nothing in this
        // stub, whereas the UIKit opens its attachment choices from it.
        screen.input.setOnInputRightButtonClickListener(v -> sendTypedMessage());
        GroupChannel.getChannel(getChannelUrl(), (channel, e) -> {
            if (channel != null && isAdded()) screen.bind(channel);
        });
    }

    @Override
    public void onDestroyView() {
        screen.release();
        super.onDestroyView();
    }

    private void sendTypedMessage() {
        CharSequence text = screen.input.getInputText();
        if (text == null || text.toString().trim().isEmpty() || screen.channel() == null) return;
        UserMessageCreateParams params = new UserMessageCreateParams(text.toString());
        onBeforeSendUserMessage(params);
        screen.channel().sendUserMessage(params, (message, e) -> {
            if (e == null) screen.input.setInputText("");
            screen.refresh();
        });
    }

    /** Updates a message's text, after onBeforeUpdateUserMessage. */
    public void updateUserMessage(long messageId, String text) {
        if (screen.channel() == null) return;
        UserMessageUpdateParams params = new UserMessageUpdateParams(text);
        onBeforeUpdateUserMessage(params);
        screen.channel().updateUserMessage(messageId, params, (message, e) -> screen.refresh());
    }

    /** Sends a file message, after onBeforeSendFileMessage. */
    public void sendFileMessage(FileMessageCreateParams params) {
        if (screen.channel() == null) return;
        onBeforeSendFileMessage(params);
        screen.channel().sendFileMessage(params, (message, e) -> screen.refresh());
    }

    protected void onBeforeSendUserMessage(@NonNull UserMessageCreateParams params) {}
    protected void onBeforeSendFileMessage(@NonNull FileMessageCreateParams params) {}
    protected void onBeforeUpdateUserMessage(@NonNull UserMessageUpdateParams params) {}

    /**
     * These params are only kept for this getter. The list always shows every message from the
     * channel's getMessages(), while the UIKit loads messages with them.
     */
    public MessageListParams getMessageListParams() { return messageListParams; }

    public static class Builder {
        private final Bundle bundle = new Bundle();
        private ChannelFragment custom;
        private final ChatScreen s = new ChatScreen();
        private MessageListParams params;
        private boolean useUserProfile = true, useTypingIndicator = true, useMessageGroupUI = true;

        public Builder(@NonNull String channelUrl) { this(channelUrl, 0); }

        public Builder(@NonNull String channelUrl, int themeResId) {
            bundle.putString(KEY_CHANNEL_URL, channelUrl);
            // The theme id is stored but never read in this stub, so unlike the UIKit no theme is
            // applied to the screen.
            bundle.putInt(KEY_THEME_RES_ID, themeResId);
        }

        public <T extends ChannelFragment> Builder setCustomFragment(T fragment) { custom = fragment; return this; }
        public Builder setUseHeader(boolean v) { s.useHeader = v; return this; }
        public Builder setUseHeaderLeftButton(boolean v) { s.useHeaderLeftButton = v; return this; }
        public Builder setUseHeaderRightButton(boolean v) { s.useHeaderRightButton = v; return this; }
        public Builder setUseUserProfile(boolean v) { useUserProfile = v; return this; }
        public Builder setUseTypingIndicator(boolean v) { useTypingIndicator = v; return this; }
        public Builder setUseMessageGroupUI(boolean v) { useMessageGroupUI = v; return this; }
        public Builder setHeaderLeftButtonIcon(int resId, @Nullable ColorStateList tint) { s.headerLeftIcon = resId; s.headerLeftTint = tint; return this; }
        public Builder setHeaderRightButtonIcon(int resId, @Nullable ColorStateList tint) { s.headerRightIcon = resId; s.headerRightTint = tint; return this; }
        public Builder setInputLeftButtonIcon(int resId, @Nullable ColorStateList tint) { s.inputLeftIcon = resId; s.inputLeftTint = tint; return this; }
        public Builder setInputRightButtonIcon(int resId, @Nullable ColorStateList tint) { s.inputRightIcon = resId; s.inputRightTint = tint; return this; }
        public Builder setInputHint(@NonNull String hint) { s.inputHint = hint; return this; }
        public Builder setOnHeaderLeftButtonClickListener(@NonNull View.OnClickListener l) { s.headerLeftListener = l; return this; }
        public Builder setOnHeaderRightButtonClickListener(@NonNull View.OnClickListener l) { s.headerRightListener = l; return this; }
        public Builder setOnMessageClickListener(@NonNull OnItemClickListener<BaseMessage> l) { s.messageClickListener = l; return this; }
        public Builder setOnMessageLongClickListener(@NonNull OnItemLongClickListener<BaseMessage> l) { s.messageLongClickListener = l; return this; }
        public Builder setMessageListParams(@NonNull MessageListParams p) { params = p; return this; }

        public ChannelFragment build() {
            ChannelFragment f = custom != null ? custom : new ChannelFragment();
            f.setArguments(bundle);
            ChatScreen t = f.screen;
            t.useHeader = s.useHeader; t.useHeaderLeftButton = s.useHeaderLeftButton; t.useHeaderRightButton = s.useHeaderRightButton;
            t.headerLeftIcon = s.headerLeftIcon; t.headerLeftTint = s.headerLeftTint;
            t.headerRightIcon = s.headerRightIcon; t.headerRightTint = s.headerRightTint;
            t.inputLeftIcon = s.inputLeftIcon; t.inputLeftTint = s.inputLeftTint;
            t.inputRightIcon = s.inputRightIcon; t.inputRightTint = s.inputRightTint;
            t.inputHint = s.inputHint;
            t.headerLeftListener = s.headerLeftListener; t.headerRightListener = s.headerRightListener;
            t.messageClickListener = s.messageClickListener; t.messageLongClickListener = s.messageLongClickListener;
            f.messageListParams = params;
            f.useUserProfile = useUserProfile;
            f.useTypingIndicator = useTypingIndicator;
            f.useMessageGroupUI = useMessageGroupUI;
            return f;
        }
    }
}
