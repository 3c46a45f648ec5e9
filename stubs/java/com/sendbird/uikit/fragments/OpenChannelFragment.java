// Stand-in for Sendbird UIKit v3 (com.sendbird.sdk:uikit): the open-channel chat screen, backed by
// the in-memory Sendbird Chat stand-in (an open channel with that url is made if none exists).
package com.sendbird.uikit.fragments;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.sendbird.android.channel.OpenChannel;
import com.sendbird.android.params.UserMessageCreateParams;

public class OpenChannelFragment extends Fragment {
    final ChatScreen screen = new ChatScreen();

    public OpenChannelFragment() {}

    public String getChannelUrl() {
        Bundle args = getArguments();
        return args == null ? "" : args.getString(ChannelFragment.KEY_CHANNEL_URL, "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return screen.create(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The UIKit fetches the open channel and enters it before showing messages; this stub
        // neither fetches nor enters it, and uses the url as the channel's name too.
        screen.bind(OpenChannel.createChannel(getChannelUrl(), getChannelUrl()));
        screen.input.setOnInputRightButtonClickListener(v -> {
            CharSequence text = screen.input.getInputText();
            if (text == null || text.toString().trim().isEmpty()) return;
            // No onBefore hook runs here, unlike the UIKit's OpenChannelFragment, which lets a
            // subclass adjust the params before sending.
            screen.channel().sendUserMessage(new UserMessageCreateParams(text.toString()), (m, e) -> {
                if (e == null) screen.input.setInputText("");
                screen.refresh();
            });
        });
    }

    @Override
    public void onDestroyView() {
        screen.release();
        super.onDestroyView();
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();
        private final ChatScreen s = new ChatScreen();

        public Builder(@NonNull String channelUrl) { this(channelUrl, 0); }
        public Builder(@NonNull String channelUrl, int themeResId) {
            bundle.putString(ChannelFragment.KEY_CHANNEL_URL, channelUrl);
            bundle.putInt(ChannelFragment.KEY_THEME_RES_ID, themeResId);
        }
        public Builder setUseHeader(boolean v) { s.useHeader = v; return this; }
        public Builder setHeaderLeftButtonIcon(int resId, @Nullable ColorStateList tint) { s.headerLeftIcon = resId; s.headerLeftTint = tint; return this; }
        public Builder setHeaderRightButtonIcon(int resId, @Nullable ColorStateList tint) { s.headerRightIcon = resId; s.headerRightTint = tint; return this; }
        public Builder setInputLeftButtonIcon(int resId, @Nullable ColorStateList tint) { s.inputLeftIcon = resId; s.inputLeftTint = tint; return this; }
        public Builder setInputRightButtonIcon(int resId, @Nullable ColorStateList tint) { s.inputRightIcon = resId; s.inputRightTint = tint; return this; }

        public OpenChannelFragment build() {
            OpenChannelFragment f = new OpenChannelFragment();
            f.setArguments(bundle);
            ChatScreen t = f.screen;
            t.useHeader = s.useHeader;
            t.headerLeftIcon = s.headerLeftIcon; t.headerLeftTint = s.headerLeftTint;
            t.headerRightIcon = s.headerRightIcon; t.headerRightTint = s.headerRightTint;
            t.inputLeftIcon = s.inputLeftIcon; t.inputLeftTint = s.inputLeftTint;
            t.inputRightIcon = s.inputRightIcon; t.inputRightTint = s.inputRightTint;
            return f;
        }
    }
}
