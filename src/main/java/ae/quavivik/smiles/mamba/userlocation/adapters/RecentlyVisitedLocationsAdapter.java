/*
 * Lists recently visited locations, one address per row, and passes a tapped row's model to the
 * selection callback. Binding fills the address text and attaches the click handler to the row
 * container. It also hides the separator under the final row so no divider trails the list. The
 * holder is static and gets its views through ButterKnife when it is created.
 */
package ae.quavivik.smiles.mamba.userlocation.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.base.UserInfoModel;
import ae.quavivik.smiles.interfaces.RecentlyVisitLocationInterface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class RecentlyVisitedLocationsAdapter extends RecyclerView.Adapter<RecentlyVisitedLocationsAdapter.ViewHolder> {

    private Context mContext;
    private RecentlyVisitLocationInterface recentlyVisitLocationInterface;
    private ArrayList<UserInfoModel> locations;

    public RecentlyVisitedLocationsAdapter(Context context, RecentlyVisitLocationInterface recentlyVisitLocationInterface, ArrayList<UserInfoModel> locations) {
        mContext = context;
        this.recentlyVisitLocationInterface = recentlyVisitLocationInterface;
        this.locations = locations;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return locations == null ? 0 : locations.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int index) {
        // model is final, so the click listener captures the item bound at this moment.
        final UserInfoModel model = locations.get(index);
        if (model != null) {
            // A null or empty location shows as blank text.
            viewHolder.address.setText(!StringUtils.isEmpty(model.getLocation()) ? model.getLocation() : "");
            viewHolder.constraintLayout.setOnClickListener(l-> {
                // With no callback set, taps do nothing.
                if (recentlyVisitLocationInterface != null) {
                    recentlyVisitLocationInterface.selectLocation(model);
                }
            });
            // With 3 locations only position 2 hides its separator and every other row shows one;
            // both states are set because recycled holders keep their earlier visibility.
            viewHolder.separator.setVisibility(viewHolder.getAbsoluteAdapterPosition() == locations.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_recently_visited_location, viewGroup, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.constraint_layout)
        ViewGroup constraintLayout;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.separator)
        View separator;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
