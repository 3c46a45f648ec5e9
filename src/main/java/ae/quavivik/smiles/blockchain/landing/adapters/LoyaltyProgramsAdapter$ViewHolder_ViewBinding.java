/*
 * Fills the fourteen view fields of LoyaltyProgramsAdapter.ViewHolder from a row view and can
 * clear them again. The constructor looks up each id in the row and casts the view to the field's
 * type, failing when an id is absent. unbind nulls every field and may run only once per binding.
 */
package ae.quavivik.smiles.blockchain.landing.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoyaltyProgramsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LoyaltyProgramsAdapter.ViewHolder target;

    /**
     * Each listed id must exist in the row layout with a view of the field's type, or binding
     * fails while the holder is being created.
     */
    public LoyaltyProgramsAdapter$ViewHolder_ViewBinding(LoyaltyProgramsAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name when the id is absent or the
        // view has another type.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitleLayout = Utils.findRequiredViewAsType(source, R.id.sub_title_layout, "field 'subTitleLayout'", LinearLayout.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
        target.subTitleUnit = Utils.findRequiredViewAsType(source, R.id.sub_title_unit, "field 'subTitleUnit'", TextView.class);
        target.shortDescription = Utils.findRequiredViewAsType(source, R.id.short_description_text_view, "field 'shortDescription'", TextView.class);
        target.membershipNumberTextView = Utils.findRequiredViewAsType(source, R.id.membership_number, "field 'membershipNumberTextView'", TextView.class);
        target.timestampTextView = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'timestampTextView'", TextView.class);
        target.addButton = Utils.findRequiredViewAsType(source, R.id.action_add_button, "field 'addButton'", AppCompatImageButton.class);
        target.menuOverflowButton = Utils.findRequiredViewAsType(source, R.id.action_menu_overflow_button, "field 'menuOverflowButton'", AppCompatImageButton.class);
        target.refreshButton = Utils.findRequiredViewAsType(source, R.id.action_refresh_button, "field 'refreshButton'", AppCompatImageButton.class);
        // These three are bound as plain View, so any kind of view is accepted at these ids.
        target.pointsAndTimestampLayout = Utils.findRequiredView(source, R.id.points_and_timestamp_layout, "field 'pointsAndTimestampLayout'");
        target.pointsAndTimestampTextLayout = Utils.findRequiredView(source, R.id.points_and_timestamp_text_layout, "field 'pointsAndTimestampTextLayout'");
        target.partnerDetailsLayout = Utils.findRequiredView(source, R.id.partner_details_layout, "field 'partnerDetailsLayout'");

    }

    @Override
    public void unbind() {
        // Reads the target into a local before the field is cleared, so the fields below can still
        // be reset.
        LoyaltyProgramsAdapter.ViewHolder target = this.target;
        if (target == null) {
            // A second unbind finds the target already cleared by the first call and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping the view references lets the row views be collected even while the holder
        // object is still reachable.
        target.icon = null;
        target.title = null;
        target.subTitleLayout = null;
        target.subTitle = null;
        target.subTitleUnit = null;
        target.shortDescription = null;
        target.membershipNumberTextView = null;
        target.timestampTextView = null;
        target.addButton = null;
        target.menuOverflowButton = null;
        target.refreshButton = null;
        target.pointsAndTimestampLayout = null;
        target.pointsAndTimestampTextLayout = null;
        target.partnerDetailsLayout = null;
    }

}
