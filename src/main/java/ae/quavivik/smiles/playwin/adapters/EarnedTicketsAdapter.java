/*
 * Lists earned tickets, one row each showing an icon, title, subtitle and the number of tickets
 * earned, taken from the list given at construction. Views are looked up once per holder and every
 * bind resets them before filling them from the entry.
 */
package ae.quavivik.smiles.playwin.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.gamification.getearnedtickets.EarnedTicket;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class EarnedTicketsAdapter extends RecyclerView.Adapter<EarnedTicketsAdapter.ViewHolder> {

    /**
     * Held by reference, so changes to the caller's list show after a data-change notification; a
     * null list gives no rows.
     */
    private List<EarnedTicket> tickets;
    private Context mContext;

    public EarnedTicketsAdapter(Context mContext, List<EarnedTicket> tickets) {
        this.mContext = mContext;
        this.tickets = tickets;
    }

    @Override
    public int getItemCount() {
        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EarnedTicket data = tickets.get(position);

        // All four views are reset before binding, so a recycled row shows nothing stale when a
        // field is missing or the entry is null.
        holder.ticketIcon.setImageDrawable(null);
        holder.title.setText("");
        holder.subTitle.setText("");
        holder.value.setText("");


        if (data != null) {

            // Image, title and subtitle are set only when non-empty; otherwise they keep the
            // blanks set above.
            if (data.getImage() != null && !data.getImage().isEmpty()) {
                ImageUtil.loadImage(mContext, data.getImage(), holder.ticketIcon);
            }

            if (data.getTitle() != null && !data.getTitle().isEmpty()) {
                holder.title.setText(data.getTitle());
            }
            if (data.getSubtitle() != null && !data.getSubtitle().isEmpty()) {
                holder.subTitle.setText(data.getSubtitle());
            }
            // The count is always shown for a non-null entry, even zero, so 3 earned tickets
            // display as "3".
            holder.value.setText(String.valueOf(data.getTicketsEarned()));
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_earned_tickets, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        LinearLayout layout;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.sub_title)
        TextView subTitle;

        @BindView(R.id.value)
        TextView value;

        @BindView(R.id.ticket_icon)
        ImageView ticketIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated view fields from the inflated row in one call.
            ButterKnife.bind(this, itemView);
        }
    }
}
