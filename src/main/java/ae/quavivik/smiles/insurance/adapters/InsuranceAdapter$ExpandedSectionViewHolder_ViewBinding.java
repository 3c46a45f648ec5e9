/*
 * Fills the icon and description fields of an InsuranceAdapter.ExpandedSectionViewHolder with
 * views looked up by id in its row, and sets them back to null on unbind. unbind works only once
 * on each binding object.
 */
package ae.quavivik.smiles.insurance.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InsuranceAdapter$ExpandedSectionViewHolder_ViewBinding implements Unbinder {
    private InsuranceAdapter.ExpandedSectionViewHolder target;

    public InsuranceAdapter$ExpandedSectionViewHolder_ViewBinding(InsuranceAdapter.ExpandedSectionViewHolder target, View source) {
        this.target = target;

        // If the id is missing, or its view is not of the given class, the lookup throws, and the
        // quoted text names the field in the error message.
        target.imageViewInsuranceSectionIcon = Utils.findRequiredViewAsType(source, R.id.imageview_insurance_section_icon, "field 'imageViewInsuranceSectionIcon'", ImageView.class);
        target.textviewInsuranceSectionDescription = Utils.findRequiredViewAsType(source, R.id.textview_insurance_section_description, "field 'textviewInsuranceSectionDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        InsuranceAdapter.ExpandedSectionViewHolder target = this.target;
        // The first unbind nulls target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewInsuranceSectionIcon = null;
        target.textviewInsuranceSectionDescription = null;
    }
}
