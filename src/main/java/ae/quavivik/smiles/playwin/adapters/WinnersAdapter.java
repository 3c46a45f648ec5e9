/*
 * Shows a list of winner names, one text row per string, taken from the list given at
 * construction, with views looked up once per holder.
 */
package ae.quavivik.smiles.playwin.adapters;

import ae.quavivik.smiles.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class WinnersAdapter extends RecyclerView.Adapter<WinnersAdapter.ViewHolder> {

    /**
     * Held by reference; a null list gives no rows.
     */
    private List<String> winners;
    private Context mContext;

    public WinnersAdapter(Context mContext, List<String> winners) {
        this.mContext = mContext;
        this.winners = winners;
    }

    @Override
    public int getItemCount() {
        return winners == null ? 0 : winners.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null name still takes a row. A null entry shows blank text.
        if (winners.get(position) != null) {
            // The text is always overwritten, so a recycled row never keeps the previous name.
            holder.name.setText(winners.get(position));
        } else {
            holder.name.setText("");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_winner, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        LinearLayout layout;

        @BindView(R.id.name)
        TextView name;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated view fields from the inflated row in one call.
            ButterKnife.bind(this, itemView);
        }
    }
}
