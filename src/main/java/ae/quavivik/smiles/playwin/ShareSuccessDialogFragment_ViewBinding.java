/*
 * ButterKnife's binding for ShareSuccessDialogFragment. ButterKnife.bind finds this class by its
 * name, the constructor looks up each annotated view in the inflated layout and writes it into the
 * fragment's package-private fields, and unbind clears those fields again.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareSuccessDialogFragment_ViewBinding implements Unbinder {
    private ShareSuccessDialogFragment target;

    public ShareSuccessDialogFragment_ViewBinding(ShareSuccessDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type; the quoted text
        // names the field in that error.
        target.savedLayout = Utils.findRequiredViewAsType(source, R.id.saved_layout, "field 'savedLayout'", LinearLayout.class);
        target.earnPoints = Utils.findRequiredViewAsType(source, R.id.earn_points, "field 'earnPoints'", TextView.class);
        target.okButton = Utils.findRequiredViewAsType(source, R.id.okButton, "field 'okButton'", Button.class);
        target.smilesPintsTxt = Utils.findRequiredViewAsType(source, R.id.smilesPintsTxt, "field 'smilesPintsTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second call to unbind returns here and leaves the fields untouched.
        if (target == null) {
            return;
        }
        target.savedLayout = null;
        target.earnPoints = null;
        target.okButton = null;
        target.smilesPintsTxt = null;
        target = null;
    }

}
