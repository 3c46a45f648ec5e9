/*
 * ButterKnife's binding for UpdateProfileDialogFragment. The constructor finds the message view
 * and both buttons in the inflated layout and assigns them to the fragment's package-private
 * fields, and unbind clears those fields.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpdateProfileDialogFragment_ViewBinding implements Unbinder {
    private UpdateProfileDialogFragment target;

    public UpdateProfileDialogFragment_ViewBinding(UpdateProfileDialogFragment target, View source) {
        this.target = target;

        // Throws if a view id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.profileUpdateMessage = Utils.findRequiredViewAsType(source, R.id.profile_update_message, "field 'profileUpdateMessage'", TextView.class);
        target.laterButton = Utils.findRequiredViewAsType(source, R.id.later_button, "field 'laterButton'", Button.class);
        target.updateNowButton = Utils.findRequiredViewAsType(source, R.id.update_now_button, "field 'updateNowButton'", Button.class);
    }

    @Override
    public void unbind() {
        // Repeated calls return here and change nothing.
        if (target == null) {
            return;
        }
        target.profileUpdateMessage = null;
        target.laterButton = null;
        target.updateNowButton = null;
        target = null;
    }

}
