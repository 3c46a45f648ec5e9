/*
 * A click listener that keeps an AlertDialog; on every click it passes null, that dialog and the
 * clicked view to SendBirdGroupChannelFragment.confirmCustomerServiceDialog.
 */
package chat;

import android.app.AlertDialog;
import android.view.View;

import com.ixtatro.cs.ShowFeedback;
import com.ixtatro.cs.channel.SendBirdGroupChannelFragment;

public final class FeedbackDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public FeedbackDialogClickListener(ShowFeedback showFeedback, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SendBirdGroupChannelFragment.confirmCustomerServiceDialog(null, this.dialog, view);
    }
}
