/*
 * Binds the seven views of ShareDialogFragment's layout to its fields. unbind clears those fields
 * and the stored target.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShareDialogFragment_ViewBinding implements Unbinder {

    private ShareDialogFragment target;

    public ShareDialogFragment_ViewBinding(ShareDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws if its view is absent or of another type, naming the field in the
        // message.
        target.redeemMessage = Utils.findRequiredViewAsType(source, R.id.redeemMessage, "field 'redeemMessage'", TextView.class);
        target.shareMessage = Utils.findRequiredViewAsType(source, R.id.shareMessage, "field 'shareMessage'", TextView.class);
        target.earnPoints = Utils.findRequiredViewAsType(source, R.id.earn_points, "field 'earnPoints'", TextView.class);

        target.savedLayout = Utils.findRequiredViewAsType(source, R.id.saved_layout, "field 'savedLayout'", LinearLayout.class);
        target.savedApproxAED = Utils.findRequiredViewAsType(source, R.id.saved_approx_aed, "field 'savedApproxAED'", TextView.class);
        target.notNowButton = Utils.findRequiredViewAsType(source, R.id.notNowButton, "field 'notNowButton'", Button.class);
        target.shareButton = Utils.findRequiredViewAsType(source, R.id.shareButton, "field 'shareButton'", Button.class);
    }

    @Override
    public void unbind() {
        ShareDialogFragment target = this.target;
        // The target is cleared on the first call, so any later unbind does nothing.
        if (null != target) {
            this.target = null;
            target.redeemMessage = null;
            target.shareMessage = null;
            target.earnPoints = null;

            target.savedLayout = null;
            target.savedApproxAED = null;
            target.notNowButton = null;
            target.shareButton = null;
        }
    }
}
