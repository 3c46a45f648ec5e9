/*
 * Connects the views of one accounts row to the fields of an AccountsAdapter.ViewHolder, and later
 * releases them again. The constructor finds each view in the row by its resource id and stores it
 * in the holder. unbind() clears those same fields and may run only once per binding object.
 */
package ae.quavivik.smiles.settings.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AccountsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AccountsAdapter.ViewHolder target;

    /**
     * The lookups run as soon as the object is built, so source must already contain every listed
     * id.
     */
    public AccountsAdapter$ViewHolder_ViewBinding(AccountsAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is absent from source or the view is not
        // of the given class, so a layout change shows up here and not later as a null field.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.availablePoints = Utils.findRequiredViewAsType(source, R.id.availablePoints, "field 'availablePoints'", TextView.class);
        target.expiringPoints = Utils.findRequiredViewAsType(source, R.id.expiringPoints, "field 'expiringPoints'", TextView.class);
        target.removePermissionButton = Utils.findRequiredViewAsType(source, R.id.removePermissionButton, "field 'removePermissionButton'", Button.class);
        target.earnPointsButton = Utils.findRequiredViewAsType(source, R.id.earn_points_button, "field 'earnPointsButton'", Button.class);
        target.pointsLayout = Utils.findRequiredViewAsType(source, R.id.points_layout, "field 'pointsLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AccountsAdapter.ViewHolder target = this.target;
        // A second call fails here because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a failure part way through
        // still counts as unbound.
        this.target = null;

        target.layout = null;
        target.icon = null;
        target.dateText = null;
        target.number = null;
        target.name = null;
        target.availablePoints = null;
        target.expiringPoints = null;
        target.removePermissionButton = null;
        target.earnPointsButton = null;
        target.pointsLayout = null;
    }
}
