/*
 * Connects the birthday dialog fragment's okButton field to the view with id okButton in the given
 * tree, and releases it again in unbind.
 */
package ae.quavivik.smiles.home;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BirthDayDialogFragment_ViewBinding implements Unbinder {
    private BirthDayDialogFragment target;

    @UiThread
    public BirthDayDialogFragment_ViewBinding(BirthDayDialogFragment target, View source) {
        this.target = target;

        target.okButton = Utils.findRequiredViewAsType(source, R.id.okButton, "field 'okButton'", Button.class);
    }


    @Override
    @CallSuper
    public void unbind() {

        BirthDayDialogFragment target = this.target;
        // Reading and then clearing target makes a second unbind throw instead of silently running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.okButton = null;
    }
}
