/*
 * Wires a notification row's ViewHolder fields to the views in its layout and later clears them.
 * The constructor looks up each view by id in the given source view and assigns it to the holder,
 * failing if a view is missing or of the wrong type. unbind drops the holder and nulls those same
 * three fields, and it may be called only once.
 */
package ae.quavivik.smiles.notifications.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NotificationsAdapter.ViewHolder target;

    @UiThread
    public NotificationsAdapter$ViewHolder_ViewBinding(NotificationsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.notificationMessage, "field 'notificationMessage'", TextView.class);
        target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notificationIcon, "field 'notificationIcon'", ImageView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NotificationsAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationMessage = null;
        target.notificationIcon = null;
        target.layout = null;
    }
}
