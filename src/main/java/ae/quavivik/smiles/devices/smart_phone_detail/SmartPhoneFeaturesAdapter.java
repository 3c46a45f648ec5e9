/*
 * Shows a list of feature strings, one text row per entry, in list order. Each row inflates the
 * feature item layout, and binding puts the string at that position into the row's text view.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.R;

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

public class SmartPhoneFeaturesAdapter extends RecyclerView.Adapter<SmartPhoneFeaturesAdapter.FeatuersViewHolder> {
    private ArrayList<String> mFeatures;
    private Context mContext;

    public SmartPhoneFeaturesAdapter(ArrayList<String> featureUpgradeModelArrayList, Context context) {
        this.mFeatures = featureUpgradeModelArrayList;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows; otherwise the count equals the list size.
        return mFeatures == null || mFeatures.size() == 0 ? 0 : mFeatures.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FeatuersViewHolder holder, int position) {
        // Uses the position argument directly; each row shows exactly one string from the list.
        holder.mTVFeature.setText(mFeatures.get(position));

    }

    @NonNull
    @Override
    public FeatuersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.devices_features_item, parent, false);
        return new FeatuersViewHolder(view);
    }

    public class FeatuersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_featured_description)
        TextView mTVFeature;

        public FeatuersViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
