/*
 * Finds the no-result text and the recycler inside the root view and assigns them to the activity,
 * after the base binding. Both are required, so a layout lacking either id, or holding a different
 * view class, makes binding throw.
 */
package ae.quavivik.smiles.notifications;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class NotificationsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private NotificationsActivity target;

    public NotificationsActivity_ViewBinding(NotificationsActivity target, View source) {
        super(target, source);
        this.target = target;


        target.noResultText = Utils.findRequiredViewAsType(source, R.id.noResultText, "field 'noResultText'", TextView.class);
        target.notificationsRecycler = Utils.findRequiredViewAsType(source, R.id.notificationsRecycler, "field 'notificationsRecycler'", SuperRecyclerView.class);


    }

}
