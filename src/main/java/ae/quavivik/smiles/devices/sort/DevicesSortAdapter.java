/*
 * Shows the sort options as a single-choice radio list. Each row reflects its option's selected
 * flag, and a tap on the row or on its radio button moves the selection, redraws the list and
 * reports the tapped position to the listener. mCurrentSelectedPosition carries the selected index
 * between binds and clicks.
 */
package ae.quavivik.smiles.devices.sort;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.devices.SortOption;
import ae.quavivik.smiles.interfaces.OnItemSelectedListener;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class DevicesSortAdapter extends RecyclerView.Adapter<DevicesSortAdapter.DevicesSortViewHolder> {

    private ArrayList<SortOption> mBrands;
    private Activity mActivity;
    private OnItemSelectedListener mOnItemSelectedListener;
    /**
     * -1 means nothing is selected yet; it is set while a selected row is bound and by each new
     * click.
     */
    private int mCurrentSelectedPosition = -1;

    /**
     * Constructor
     *
     * @param brands brands to be displayed
     */
    DevicesSortAdapter(Activity activity, ArrayList<SortOption> brands, OnItemSelectedListener onItemSelectedListener) {

        this.mBrands = brands;
        this.mActivity = activity;
        this.mOnItemSelectedListener = onItemSelectedListener;

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mBrands == null ? 0 : mBrands.size();
    }

    @Override
    public DevicesSortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.brand_list_item, parent, false);
        return new DevicesSortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DevicesSortViewHolder holder, final int position) {

        // The check is set in both directions because a recycled holder may still show the
        // previous row's state.
        if (mBrands.get(position).isSelected())
            holder.mRBBrand.setChecked(true);
        else
            holder.mRBBrand.setChecked(false);


        // Binding a selected row records its position, so an option that starts out selected is
        // cleared correctly on the first click.
        if (mBrands.get(position).isSelected()) {
            mCurrentSelectedPosition = position;
        }

        holder.mTVBrandName.setText(mBrands.get(position).getTitle());

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap on the row that is already selected does nothing, so the selection can't
                // be cleared and the listener is not called again.
                if (position != mCurrentSelectedPosition) {
                    holder.mRBBrand.setChecked(!mBrands.get(position).isSelected());
                    // Example: with option 2 selected, a tap on option 0 sets option 0's flag,
                    // clears option 2's flag and stores 0 as the current position.
                    mBrands.get(position).setSelected(!mBrands.get(position).isSelected());
                    if (mCurrentSelectedPosition != -1)
                        mBrands.get(mCurrentSelectedPosition).setSelected(false);

                    mCurrentSelectedPosition = position;
                    // Every row is rebound so the old row's radio button shows as unchecked.
                    notifyDataSetChanged();

                    // The listener runs after the data is updated, so it sees the new selection.
                    mOnItemSelectedListener.onItemSelected(position);
                }

            }
        };

        // The same listener on the radio button and on the row makes both taps act the same.
        holder.mRBBrand.setOnClickListener(onClickListener);
        holder.layout.setOnClickListener(onClickListener);


    }


    class DevicesSortViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_brand_name)
        TextView mTVBrandName;

        @BindView(R.id.rb_brand)
        RadioButton mRBBrand;

        @BindView(R.id.layout)
        LinearLayout layout;

        DevicesSortViewHolder(View itemView) {
            super(itemView);
            // Fills the three view fields from the inflated row before the holder is bound.
            ButterKnife.bind(this, itemView);

        }
    }


}
