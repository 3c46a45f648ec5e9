/*
 * Shows one RecyclerView row per DeviceColor: a colored circle, the color's title, and a radio
 * button whose checked state follows the item's selected flag. The adapter stores the reference to
 * the list it is given, so refilling that list and calling a notify method redraws the rows. A tap
 * on either the row or its radio button sends the row position to the OnColorSelected callback,
 * and that callback decides what selection means. The adapter itself never changes any item's
 * selected flag.
 */
package ae.quavivik.smiles.devices.color_filter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.devices.DeviceColor;
import ae.quavivik.smiles.customviews.GenericProgressCirlce;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class ColorFilterAdapter extends RecyclerView.Adapter<ColorFilterAdapter.ColorFilterViewHolder> {

    private ArrayList<DeviceColor> deviceColors;
    private Activity mActivity;
    private OnColorSelected onColorSelected;

    ColorFilterAdapter(Activity activity, ArrayList<DeviceColor> deviceColors, OnColorSelected onColorSelected) {

        this.deviceColors = deviceColors;
        this.mActivity = activity;
        this.onColorSelected = onColorSelected;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn and onBindViewHolder is never reached.
        return deviceColors == null ? 0 : deviceColors.size();
    }

    @Override
    public void onBindViewHolder(final ColorFilterAdapter.ColorFilterViewHolder holder, final int position) {
        ((GradientDrawable) holder.mRLContainer.getBackground()).setStroke((int) mActivity.getResources().getDimension(R.dimen.x_2), Color.TRANSPARENT);
        // The checked state is set on every bind from the model, so a recycled holder does not
        // keep the previous row's check.
        holder.mRBColor.setChecked(deviceColors.get(position).isSelected());

        // A null or empty hex skips the circle update. A hex that Color.parseColor rejects throws,
        // the error is logged, and the circle keeps the colors it already had.
        if (deviceColors.get(position).getColorHex() != null && !deviceColors.get(position).getColorHex().isEmpty())
            try {

                // The finished stroke, unfinished stroke and inner background all receive the same
                // parsed value.
                holder.mColorCircle.setFinishedStrokeColor(Color.parseColor(deviceColors.get(position).getColorHex()));
                holder.mColorCircle.setUnfinishedStrokeColor(Color.parseColor(deviceColors.get(position).getColorHex()));
                holder.mColorCircle.setInnerBackgroundColor(Color.parseColor(deviceColors.get(position).getColorHex()));
            } catch (Exception e) {

                e.printStackTrace();
            }

        holder.mTVColorName.setText(deviceColors.get(position).getTitle());

        // The listener captures the position of this bind call. It is set on both the radio button
        // and the whole row, so both report the same index.
        final View.OnClickListener onClickListener = view -> {
            onColorSelected.onColorSelected(position);
        };

        holder.mRBColor.setOnClickListener(onClickListener);
        holder.layout.setOnClickListener(onClickListener);
    }

    /**
     * The row is inflated without being attached to parent, because RecyclerView adds the view
     * itself.
     */
    @Override
    public ColorFilterAdapter.ColorFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.color_list_item, parent, false);
        return new ColorFilterAdapter.ColorFilterViewHolder(view);
    }

    /**
     * ButterKnife fills the annotated fields from itemView in the constructor, so they are set
     * before any bind call uses them.
     */
    class ColorFilterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout)
        View layout;
        @BindView(R.id.circle_color)
        GenericProgressCirlce mColorCircle;
        @BindView(R.id.tv_color_name)
        TextView mTVColorName;
        @BindView(R.id.rr_container)
        RelativeLayout mRLContainer;
        @BindView(R.id.rb_color)
        RadioButton mRBColor;

        ColorFilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
