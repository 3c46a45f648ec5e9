/*
 * Connects the views of one choose-account row to the fields of a ChooseAccountAdapter.ViewHolder.
 * The constructor finds each view by its id and stores it. unbind() clears the fields and rejects
 * a second call.
 */
package ae.quavivik.smiles.settings.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChooseAccountAdapter.ViewHolder target;

    public ChooseAccountAdapter$ViewHolder_ViewBinding(ChooseAccountAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has the wrong type.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.checkedText = Utils.findRequiredViewAsType(source, R.id.checkedText, "field 'checkedText'", CheckedTextView.class);
    }

    @Override
    public void unbind() {
        ChooseAccountAdapter.ViewHolder target = this.target;
        // target is null after the first unbind, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a partial failure still counts as
        // unbound.
        this.target = null;

        target.layout = null;
        target.dateText = null;
        target.number = null;
        target.name = null;
        target.checkedText = null;
    }
}
