/*
 * Binding for a color picker holder that looks up the required circle view by id; unbind releases
 * nothing.
 */
package ae.quavivik.smiles.devices.device_filter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.GenericProgressCirlce;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SmartPhoneFilterColorPickerAdapter$ColorViewHolder_ViewBinding implements Unbinder {
    public SmartPhoneFilterColorPickerAdapter$ColorViewHolder_ViewBinding(SmartPhoneFilterColorPickerAdapter$ColorViewHolder viewHolder, View view) {
        // Throws if the layout has no view with this id or it is not a GenericProgressCirlce.
        GenericProgressCirlce colorCircle = (GenericProgressCirlce) Utils.findRequiredViewAsType(view, R.id.circle_color, "field 'mColorCircle'", GenericProgressCirlce.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
