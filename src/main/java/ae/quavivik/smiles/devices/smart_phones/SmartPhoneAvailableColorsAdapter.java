/*
 * Shows each DeviceColor of one device as a small circle filled with that colour, for the
 * horizontal row inside a phone list item. Binding first normalises the hex string, then applies
 * it as the circle's finished stroke, unfinished stroke and inner background colour.
 */
package ae.quavivik.smiles.devices.smart_phones;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.devices.DeviceColor;
import ae.quavivik.smiles.customviews.GenericProgressCirlce;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class SmartPhoneAvailableColorsAdapter extends RecyclerView.Adapter<SmartPhoneAvailableColorsAdapter.ViewHolderPackage> {

    private ArrayList<DeviceColor> deviceColorList;
    private Context mContext;

    public SmartPhoneAvailableColorsAdapter(ArrayList<DeviceColor> deviceColorList, Context context) {
        this.deviceColorList = deviceColorList;
        this.mContext = context;
    }

    @Override
    public ViewHolderPackage onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smart_phone_available_color, parent, false);
        return new ViewHolderPackage(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderPackage holder, int position) {
        // A null hex leaves the circle's colours untouched.
        if (deviceColorList.get(position).getColorHex() != null) {
            // Adds a missing leading '#' and writes the result back into the DeviceColor. So
            // "FF0000" becomes "#FF0000" once, and later binds of the same item find the prefix
            // already present.
            if (!deviceColorList.get(position).getColorHex().startsWith("#")) {
                deviceColorList.get(position).setColorHex("#" + deviceColorList
                        .get(position).getColorHex());
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, such
            // as "#12". The exception is only logged, and every setter after the failing call is
            // skipped.
            try {
                holder.mColorCircle.setFinishedStrokeColor(Color.parseColor(deviceColorList.get(position).getColorHex()));
                holder.mColorCircle.setUnfinishedStrokeColor(Color.parseColor(deviceColorList.get(position).getColorHex()));
                holder.mColorCircle.setInnerBackgroundColor(Color.parseColor(deviceColorList.get(position).getColorHex()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return deviceColorList == null ? 0 : deviceColorList.size();
    }

    public static class ViewHolderPackage extends RecyclerView.ViewHolder {

        @BindView(R.id.circle_color)
        GenericProgressCirlce mColorCircle;

        public ViewHolderPackage(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
