// Stand-in for Sendbird UIKit v3 (com.sendbird.sdk:uikit): the message screen that ChannelFragment
// and OpenChannelFragment show: an optional header, the channel's messages and an input bar.
package com.sendbird.uikit.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.handler.BaseChannelHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;
import com.sendbird.uikit.widgets.MessageInputView;
import java.util.ArrayList;
import java.util.List;

final class ChatScreen {
    boolean useHeader = true;
    boolean useHeaderLeftButton = true;
    boolean useHeaderRightButton = true;
    int headerLeftIcon, headerRightIcon, inputLeftIcon, inputRightIcon;
    ColorStateList headerLeftTint, headerRightTint, inputLeftTint, inputRightTint;
    CharSequence inputHint;
    View.OnClickListener headerLeftListener, headerRightListener;
    OnItemClickListener<BaseMessage> messageClickListener;
    OnItemLongClickListener<BaseMessage> messageLongClickListener;

    LinearLayout root;
    TextView title;
    ListView list;
    MessageInputView input;
    private ArrayAdapter<String> adapter;
    private final List<BaseMessage> shown = new ArrayList<>();
    private BaseChannel channel;
    private final String handlerId = "uikit-chat-screen-" + System.identityHashCode(this);

    View create(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (useHeader) {
            LinearLayout header = new LinearLayout(context);
            header.setOrientation(LinearLayout.HORIZONTAL);
            // With no listener set, the header buttons do nothing in this stub. In the UIKit's
            // ChannelFragment the left one closes the screen and the right one opens the channel
            // settings.
            if (useHeaderLeftButton) header.addView(button(context, headerLeftIcon, headerLeftTint, headerLeftListener));
            title = new TextView(context);
            header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (useHeaderRightButton) header.addView(button(context, headerRightIcon, headerRightTint, headerRightListener));
            root.addView(header);
        }
        list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (messageClickListener != null) messageClickListener.onItemClick(view, position, shown.get(position));
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            if (messageLongClickListener == null) return false;
            messageLongClickListener.onItemLongClick(view, position, shown.get(position));
            return true;
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        input = new MessageInputView(context);
        input.setAddImageResource(inputLeftIcon);
        input.setSendImageResource(inputRightIcon);
        if (inputLeftTint != null) input.getAddButton().setImageTintList(inputLeftTint);
        if (inputRightTint != null) input.getSendButton().setImageTintList(inputRightTint);
        if (inputHint != null) input.setInputHint(inputHint);
        root.addView(input);
        return root;
    }

    private static ImageButton button(Context context, int icon, ColorStateList tint, View.OnClickListener l) {
        ImageButton b = new ImageButton(context);
        if (icon != 0) b.setImageResource(icon);
        if (tint != null) b.setImageTintList(tint);
        b.setOnClickListener(l);
        return b;
    }

    void bind(BaseChannel c) {
        channel = c;
        if (title != null) title.setText(c.getName());
        refresh();
        SendbirdChat.addChannelHandler(handlerId, new BaseChannelHandler() {
            @Override public void onMessageReceived(BaseChannel ch, BaseMessage message) { if (ch.equals(channel)) refresh(); }
            @Override public void onMessageUpdated(BaseChannel ch, BaseMessage message) { if (ch.equals(channel)) refresh(); }
            @Override public void onMessageDeleted(BaseChannel ch, long msgId) { if (ch.equals(channel)) refresh(); }
        });
    }

    BaseChannel channel() { return channel; }

    /**
     * Each refresh rereads the channel's whole message list and replaces every row with one line
     * of text, whereas the UIKit pages messages into a RecyclerView.
     */
    void refresh() {
        if (channel == null || adapter == null) return;
        Runnable r = () -> {
            shown.clear();
            shown.addAll(channel.getMessages());
            adapter.clear();
            for (BaseMessage m : shown) {
                String who = m.getSender() == null ? "" : m.getSender().getNickname().isEmpty() ? m.getSender().getUserId() : m.getSender().getNickname();
                adapter.add(who.isEmpty() ? m.getMessage() : who + ": " + m.getMessage());
            }
            adapter.notifyDataSetChanged();
        };
        if (root != null) root.post(r); else r.run();
    }

    void release() { SendbirdChat.removeChannelHandler(handlerId); }
}
