/*
 * Looks up the six views of the notification details screen inside the given root view and assigns
 * them to the target activity's fields, after the base binding has run. Every lookup is required.
 * A missing id, or a view of a different class, makes Utils throw an error that quotes the field
 * name.
 */
package ae.quavivik.smiles.notifications;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

public class NotificationDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private NotificationDetailsActivity target;

    public NotificationDetailsActivity_ViewBinding(NotificationDetailsActivity target, View source) {
        super(target, source);
        // The target is kept for as long as the binding lives; its fields are assigned right
        // below.
        this.target = target;


        target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
        target.notificationImage = Utils.findRequiredViewAsType(source, R.id.notification_image, "field 'notificationImage'", ImageView.class);
        target.birthDayIcon = Utils.findRequiredViewAsType(source, R.id.birthDayIcon, "field 'birthDayIcon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
        target.seeDealsButton = Utils.findRequiredViewAsType(source, R.id.see_deals_button, "field 'seeDealsButton'", Button.class);


    }

}
