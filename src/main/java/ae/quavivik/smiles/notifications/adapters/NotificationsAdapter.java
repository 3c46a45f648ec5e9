/*
 * Shows a list of inbox messages as RecyclerView rows and opens a details screen when a row is
 * tapped. onCreateViewHolder inflates the row layout, and the ViewHolder binds its three views.
 * onBindViewHolder fills them from the message at that position, bolds unread titles and hides the
 * icon when none is given. The personalization source is "app" unless setPersonalizationSource
 * changes it, and it is read only when a row is tapped, so a later change also applies to rows
 * already bound.
 */
package ae.quavivik.smiles.notifications.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.notifications.NotificationDetailsActivity;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import velverix.context.ui.appInbox.FenraNexInboxMessage;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {

    private List<FenraNexInboxMessage> notificationsList;
    /**
     * Sent with each details intent; the click listener reads it through the outer instance, so
     * the value at tap time is used, not the value at bind time.
     */
    private String personalizationSource = "app";

    private Context mContext;

    public NotificationsAdapter(List<FenraNexInboxMessage> notificationsList, Context context) {
        this.notificationsList = notificationsList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_notification
                        , parent, false);
        return new ViewHolder(view);
    }

    public void setPersonalizationSource(String personalizationSource) {
        this.personalizationSource = personalizationSource;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Uses the bound position parameter. A null entry
        // leaves the row's views as they were.
        final FenraNexInboxMessage message = notificationsList.get(position);
        if (message != null) {
            if (!TextUtils.isEmpty(message.getMessageTitle())) {
                holder.notificationMessage.setText(message.getMessageTitle());
            } else {
                // Clearing the text matters because a recycled holder still shows the previous
                // row's title.
                holder.notificationMessage.setText("");
            }
            // The comparison ignores case, so "inbox_unread" also counts as unread; a null status
            // falls through to normal weight.
            if ("Inbox_Unread".equalsIgnoreCase(message.getMessageStatus())) {
                holder.notificationMessage.setTypeface(holder.notificationMessage.getTypeface(), Typeface.BOLD);
            } else {
                // Typeface.create with NORMAL clears a bold style left by a recycled unread row,
                // which reusing the current typeface as-is would keep.
                holder.notificationMessage.setTypeface(Typeface.create(holder.notificationMessage.getTypeface(), Typeface.NORMAL));
            }
            if (!TextUtils.isEmpty(message.getMessageIcon())) {
                ImageUtil.loadImage(mContext, message.getMessageIcon(), holder.notificationIcon);
                holder.notificationIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space so titles stay aligned; any earlier image stays
                // in the view but hidden.
                holder.notificationIcon.setVisibility(View.INVISIBLE);
            }

            // The listener is replaced on every bind, so a recycled row opens the message it now
            // shows, captured here as the final local message.
            holder.layout.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, NotificationDetailsActivity.class);
                intent.putExtra("NOTIFICATION_ID_KEY", message.getMessageId());
                intent.putExtra("PERSONALIZATION_EVENT_SOURCE", NotificationsAdapter.this.personalizationSource);
                mContext.startActivity(intent);

            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never reached for it.
        return null == notificationsList ? 0 : notificationsList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notificationMessage)
        TextView notificationMessage;
        @BindView(R.id.notificationIcon)
        ImageView notificationIcon;
        @BindView(R.id.layout)
        LinearLayout layout;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            ButterKnife.bind(this, itemLayoutView);

        }
    }

}
