/*
 * Butter Knife Unbinder for TravelLinksAdapter$ShortCutViewHolder: the constructor stores the
 * target and looks up the tv_tip_link_title TextView in the source view, and unbind releases the
 * target reference.
 */
package ae.quavivik.smiles.travel.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TravelLinksAdapter$ShortCutViewHolder_ViewBinding implements Unbinder {

    private TravelLinksAdapter$ShortCutViewHolder target;

    public TravelLinksAdapter$ShortCutViewHolder_ViewBinding(TravelLinksAdapter$ShortCutViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType fails when the view is absent or not a TextView; the
        // description string names the field in that error.
        TextView titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_tip_link_title, "field 'titleTextView'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        TravelLinksAdapter$ShortCutViewHolder target = this.target;
        // Clearing target on the first call makes any second unbind throw, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
