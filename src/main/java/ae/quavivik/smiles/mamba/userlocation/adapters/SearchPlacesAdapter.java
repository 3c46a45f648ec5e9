/*
 * Shows Google Places autocomplete predictions as rows holding a place name and its full
 * description, and passes the tapped prediction to the selection callback. Binding reads the
 * primary text for the name and the full text for the address, then sets the click handler on the
 * row container.
 */
package ae.quavivik.smiles.mamba.userlocation.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.interfaces.AutoCompletePredictionSelectionInterface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SearchPlacesAdapter extends RecyclerView.Adapter<SearchPlacesAdapter.ViewHolder> {
    private Context mContext;
    private AutoCompletePredictionSelectionInterface autoCompletePredictionSelectionInterface;
    private List<AutocompletePrediction> autoCompletePredictions;

    public SearchPlacesAdapter(Context context, AutoCompletePredictionSelectionInterface autoCompletePredictionSelectionInterface, List<AutocompletePrediction> autoCompletePredictions) {
        mContext = context;
        this.autoCompletePredictionSelectionInterface = autoCompletePredictionSelectionInterface;
        this.autoCompletePredictions = autoCompletePredictions;
    }

    @Override
    public int getItemCount() {
        // A null prediction list counts as empty.
        return autoCompletePredictions == null ? 0 : autoCompletePredictions.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int index) {
        // prediction is final, so the listener sends the item bound at this moment.
        final AutocompletePrediction prediction = autoCompletePredictions.get(index);
        if (prediction != null) {
            // Null is passed as the character style, so no span styling is applied to the matched
            // part; null or empty text shows as blank.
            viewHolder.name.setText(!StringUtils.isEmpty(prediction.getPrimaryText(null)) ? prediction.getPrimaryText(null) : "");
            // Uses the full text rather than the secondary text, so this line holds the whole
            // prediction description.
            viewHolder.address.setText(!StringUtils.isEmpty(prediction.getFullText(null)) ? prediction.getFullText(null) : "");
            viewHolder.layout.setOnClickListener(l -> {
                // With no callback set, taps are ignored.
                if (autoCompletePredictionSelectionInterface != null) {
                    autoCompletePredictionSelectionInterface.selectAutoCompletePrediction(prediction);
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_search_place, viewGroup, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        ViewGroup layout;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.address)
        TextView address;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
