/*
 * Holder type for color picker rows; its only constructor is protected and takes no view.
 */
package ae.quavivik.smiles.devices.device_filter;

import androidx.recyclerview.widget.RecyclerView;

public class SmartPhoneFilterColorPickerAdapter$ColorViewHolder extends RecyclerView.ViewHolder {
    protected SmartPhoneFilterColorPickerAdapter$ColorViewHolder() {
        super(null);
    }
}
