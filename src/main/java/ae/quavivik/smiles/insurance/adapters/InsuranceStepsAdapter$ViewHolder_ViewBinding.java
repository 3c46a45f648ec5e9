/*
 * Fills a InsuranceStepsAdapter.ViewHolder's position and description text fields from its row by
 * id, and nulls them on unbind. A binding can be unbound only once.
 */
package ae.quavivik.smiles.insurance.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InsuranceStepsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InsuranceStepsAdapter.ViewHolder target;

    public InsuranceStepsAdapter$ViewHolder_ViewBinding(InsuranceStepsAdapter.ViewHolder target, View source) {
        this.target = target;

        // The lookup throws, naming the field, when the id is absent or the view is not a
        // TextView.
        target.textviewPosition = Utils.findRequiredViewAsType(source, R.id.textview_position, "field 'textviewPosition'", TextView.class);
        target.textviewStepDescription = Utils.findRequiredViewAsType(source, R.id.textview_step_description, "field 'textviewStepDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        InsuranceStepsAdapter.ViewHolder target = this.target;
        // Calling unbind again fails here, since target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textviewPosition = null;
        target.textviewStepDescription = null;
    }
}
