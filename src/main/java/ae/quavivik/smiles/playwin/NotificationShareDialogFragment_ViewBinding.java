/*
 * Connects the eleven view fields of NotificationShareDialogFragment to views in an inflated
 * layout and later clears them. The constructor looks up each id under source and assigns the
 * view, cast to the field's type. The quoted field name identifies the field in the error thrown
 * when an id is missing or its view has another type. unbind nulls the same eleven fields and may
 * run only once per binding.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationShareDialogFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    private NotificationShareDialogFragment target;

    public NotificationShareDialogFragment_ViewBinding(NotificationShareDialogFragment target, View source) {
        this.target = target;

        // Lookups run in field order, so the first missing id stops the rest from being assigned.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.rewardHeader = Utils.findRequiredViewAsType(source, R.id.reward_header, "field 'rewardHeader'", TextView.class);
        target.rewardLayout = Utils.findRequiredViewAsType(source, R.id.reward_layout, "field 'rewardLayout'", LinearLayout.class);
        target.rewardValue = Utils.findRequiredViewAsType(source, R.id.reward_value, "field 'rewardValue'", TextView.class);
        target.rewardFooter = Utils.findRequiredViewAsType(source, R.id.reward_footer, "field 'rewardFooter'", TextView.class);
        target.shareMessage = Utils.findRequiredViewAsType(source, R.id.share_message, "field 'shareMessage'", TextView.class);
        target.earnPoints = Utils.findRequiredViewAsType(source, R.id.earn_points, "field 'earnPoints'", TextView.class);
        target.laterButton = Utils.findRequiredViewAsType(source, R.id.later_button, "field 'laterButton'", Button.class);
        target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", Button.class);
    }

    @Override
    public void unbind() {
        NotificationShareDialogFragment target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call fails the check above.
        this.target = null;

        target.imageView = null;
        target.title = null;
        target.description = null;
        target.rewardHeader = null;
        target.rewardLayout = null;
        target.rewardValue = null;
        target.rewardFooter = null;
        target.shareMessage = null;
        target.earnPoints = null;
        target.laterButton = null;
        target.shareButton = null;
    }
}
