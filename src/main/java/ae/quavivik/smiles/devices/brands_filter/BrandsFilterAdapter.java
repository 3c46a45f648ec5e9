/*
 * RecyclerView adapter that shows one row per Brand: a radio button checked from the brand's
 * selected flag, and the brand name. A tap on the radio button or the row reports the row position
 * through OnBrandSelected. The adapter never changes selection itself, so the list must be updated
 * and notified by its owner.
 */
package ae.quavivik.smiles.devices.brands_filter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.devices.Brand;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class BrandsFilterAdapter extends RecyclerView.Adapter<BrandsFilterAdapter.BrandsFilterViewHolder> {

    private final OnBrandSelected onBrandSelected;
    /**
     * The caller's list is kept by reference, so changes the caller makes appear after
     * notifyDataSetChanged.
     */
    private ArrayList<Brand> mBrands;
    private Activity mActivity;

    BrandsFilterAdapter(Activity activity, ArrayList<Brand> brands, OnBrandSelected onBrandSelected) {
        this.mBrands = brands;
        this.mActivity = activity;
        this.onBrandSelected = onBrandSelected;
    }

    @NonNull
    @Override
    public BrandsFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_list_item, parent, false);
        return new BrandsFilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BrandsFilterViewHolder holder, int position) {
        // Both branches set the state explicitly, because a recycled holder still shows the
        // checked state of the row it showed before.
        if (mBrands.get(position).isSelected())
            holder.mRBBrand.setChecked(true);
        else
            holder.mRBBrand.setChecked(false);
        holder.mTVBrandName.setText(mBrands.get(position).getBrandName());
        // The radio button and the whole row share one listener, so a tap on either reports the
        // same position.
        View.OnClickListener listener = v -> onBrandSelected.onBrandSelected(position);
        holder.mRBBrand.setOnClickListener(listener);
        holder.layout.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mBrands == null ? 0 : mBrands.size();
    }

    class BrandsFilterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_brand_name)
        TextView mTVBrandName;
        @BindView(R.id.rb_brand)
        RadioButton mRBBrand;

        @BindView(R.id.layout)
        View layout;

        BrandsFilterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
