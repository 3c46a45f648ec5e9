/*
 * Looks up WarningDialogFragment's five views by ID in the source view and stores them in its
 * package-private fields, failing if any is missing or has another type. unbind only drops the
 * reference to the fragment; the view fields keep their values.
 */
package ae.quavivik.smiles.login;

import ae.quavivik.smiles.login.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WarningDialogFragment_ViewBinding implements Unbinder {
    private WarningDialogFragment target;

    public WarningDialogFragment_ViewBinding(WarningDialogFragment target, View source) {
        this.target = target;

        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.messageTV = Utils.findRequiredViewAsType(source, R.id.messageTV, "field 'messageTV'", TextView.class);
        target.okButton = Utils.findRequiredViewAsType(source, R.id.okButton, "field 'okButton'", Button.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", Button.class);
        // The icon ID goes to the imgIcon field, whose name differs from the ID.
        target.imgIcon=Utils.findRequiredViewAsType(source, R.id.icon, "field 'imgIcon'",ImageView.class);
    }

    @Override
    public void unbind() {
        this.target = null;
    }
}
