/*
 * Shows a horizontal picker of device colors followed by one extra row that names the selected
 * color. Swatch rows are drawn from each item's colorCode and selected flag. While the selected
 * swatch is being bound, its index is recorded in currentSelectedPosition, and the description row
 * reads its text from that index. A click on a swatch moves the selected flag, reports the
 * position to the listener and rebinds every row, so the description updates too.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.devices.SkuCoreProperties;
import ae.quavivik.smiles.customviews.GenericProgressCirlce;
import ae.quavivik.smiles.devices.devices_tab.OnDevicesListItemClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class SmartPhoneDetailsColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SkuCoreProperties> mDeviceColorPickerModels;
    private Context mContext;
    /**
     * Index of the selected swatch as of the last bind or click. It starts at 0 and is shared by
     * onBindViewHolder and ColorViewHolder.onColorClick.
     */
    int currentSelectedPosition;
    private OnDevicesListItemClickListener onDevicesFeaturedClickListener;

    public SmartPhoneDetailsColorPickerAdapter(List<SkuCoreProperties> device_color_picker_models, Context context, OnDevicesListItemClickListener onDevicesFeaturedClickListener) {
        mDeviceColorPickerModels = device_color_picker_models;
        mContext = context;
        this.onDevicesFeaturedClickListener = onDevicesFeaturedClickListener;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the description row. For example, 3 colors give 4 items, while a null
        // or empty list gives 0, so no lone description row appears.
        return mDeviceColorPickerModels == null || mDeviceColorPickerModels.size() == 0 ? 0 : mDeviceColorPickerModels.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 colors, positions 0–2 return type 1 (a swatch) and position 3 returns type 2 (the
        // description), which matches the counting in getItemCount.
        if (position < mDeviceColorPickerModels.size())
            return 1;
        else
            return 2;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ColorViewHolder) {

            // Rows whose colorCode is null are left unstyled. Color.parseColor throws
            // IllegalArgumentException on unknown strings, so each parse is wrapped, and a bad
            // code is only printed.
            if (mDeviceColorPickerModels.get(holder.getAbsoluteAdapterPosition()).getColorCode() != null) {
                if (mDeviceColorPickerModels.get(holder.getAbsoluteAdapterPosition()).isSelected()) {
                    currentSelectedPosition = holder.getAbsoluteAdapterPosition();
                    // The selected swatch gets its finished stroke in its own color and a
                    // primary-colored border on the container. The container's background must be
                    // a GradientDrawable, or the cast throws.
                    try {
                        ((ColorViewHolder) holder).mColorCircle.setFinishedStrokeColor(Color.parseColor(mDeviceColorPickerModels.get(holder.getAbsoluteAdapterPosition()).getColorCode()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((GradientDrawable) ((ColorViewHolder) holder).mRLContainer.getBackground()).setStroke((int) mContext.getResources().getDimension(R.dimen.x_2), ContextCompat.getColor(mContext, R.color.colorPrimary));
                } else {
                    ((GradientDrawable) ((ColorViewHolder) holder).mRLContainer.getBackground()).setStroke((int) mContext.getResources().getDimension(R.dimen.x_2), 0);
                    // Unselected swatches get a stroke of the same width in color 0, which is
                    // fully transparent, so the border slot keeps its size but shows nothing.
                    try {
                        ((ColorViewHolder) holder).mColorCircle.setFinishedStrokeColor(Color.parseColor(mDeviceColorPickerModels.get(holder.getAbsoluteAdapterPosition()).getColorCode()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The unfinished stroke and the inner fill both use the item's color, whatever its
                // selected state.
                try {
                    ((ColorViewHolder) holder).mColorCircle.setUnfinishedStrokeColor(Color.parseColor(mDeviceColorPickerModels.get(holder.getAbsoluteAdapterPosition()).getColorCode()));
                    ((ColorViewHolder) holder).mColorCircle.setInnerBackgroundColor(Color.parseColor(mDeviceColorPickerModels.get(holder.getAbsoluteAdapterPosition()).getColorCode()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (holder instanceof ColorDescViewHolder) {
            // The description row shows the value of whichever item currentSelectedPosition points
            // at when this row is bound. That index was last set while the selected swatch was
            // bound, or 0 if none has been.
            if (mDeviceColorPickerModels.get(currentSelectedPosition).getValue() != null)
                ((ColorDescViewHolder) holder).mColorText.setText(mDeviceColorPickerModels.get(currentSelectedPosition).getValue());

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 inflates a swatch; any other type falls through to the description layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smart_phone_details_color_picker, parent, false);
            return new ColorViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_desc_item, parent, false);
        return new ColorDescViewHolder(view);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.circle_color)
        GenericProgressCirlce mColorCircle;
        @BindView(R.id.rr_container)
        RelativeLayout mRLContainer;

        public ColorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        void onColorClick() {
            // Clicking the swatch that is already selected does nothing. Otherwise the old and new
            // flags are swapped before the listener hears the new position.
            if (currentSelectedPosition != getAbsoluteAdapterPosition()) {
                mDeviceColorPickerModels.get(currentSelectedPosition).setSelected(false);
                mDeviceColorPickerModels.get(getAbsoluteAdapterPosition()).setSelected(true);
                onDevicesFeaturedClickListener.onItemClickListener(getAbsoluteAdapterPosition());
                // Rebinding every row, rather than only the two swatches, also refreshes the
                // description row at the end. currentSelectedPosition is updated when the new
                // selection is bound.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Static because it needs no adapter state; it only holds the text view that the adapter
     * fills.
     */
    public static class ColorDescViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_color_desc)
        TextView mColorText;

        public ColorDescViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
