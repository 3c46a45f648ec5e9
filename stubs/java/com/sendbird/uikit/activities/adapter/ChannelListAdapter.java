// Stand-in for Sendbird UIKit v3 (com.sendbird.sdk:uikit): the group-channel list adapter; each row shows the channel name and last message.
package com.sendbird.uikit.activities.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.activities.viewholder.BaseViewHolder;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import java.util.ArrayList;
import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter<BaseViewHolder<GroupChannel>> {
    private final List<GroupChannel> items = new ArrayList<>();
    private OnItemClickListener<GroupChannel> listener;

    public ChannelListAdapter() {}

    public List<GroupChannel> getItems() { return new ArrayList<>(items); }

    public void setItems(List<GroupChannel> channels) {
        items.clear();
        if (channels != null) items.addAll(channels);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<GroupChannel> l) { listener = l; }
    public OnItemClickListener<GroupChannel> getOnItemClickListener() { return listener; }
    public GroupChannel getItem(int position) { return items.get(position); }

    @Override public int getItemCount() { return items.size(); }

    @NonNull
    @Override
    public BaseViewHolder<GroupChannel> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is two plain TextViews, the channel name and the last message's text, whereas
        // UIKit's channel preview also shows the cover image, time and unread count.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final TextView title = new TextView(parent.getContext());
        final TextView last = new TextView(parent.getContext());
        row.addView(title);
        row.addView(last);
        return new BaseViewHolder<GroupChannel>(row) {
            @Override public void bind(@NonNull GroupChannel channel) {
                title.setText(channel.getName());
                BaseMessage m = channel.getLastMessage();
                last.setText(m == null ? "" : m.getMessage());
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<GroupChannel> holder, int position) {
        final GroupChannel channel = items.get(position);
        holder.bind(channel);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) listener.onItemClick(v, pos, items.get(pos));
        });
    }
}
