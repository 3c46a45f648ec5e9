/*
 * Fills the title and divider fields of an InsuranceAdapter.SectionTitleViewHolder with views from
 * its row, and nulls them on unbind. Each binding can be unbound only once.
 */
package ae.quavivik.smiles.insurance.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InsuranceAdapter$SectionTitleViewHolder_ViewBinding implements Unbinder {
    private InsuranceAdapter.SectionTitleViewHolder target;

    public InsuranceAdapter$SectionTitleViewHolder_ViewBinding(InsuranceAdapter.SectionTitleViewHolder target, View source) {
        this.target = target;

        target.textviewInsuranceSectionTitle = Utils.findRequiredViewAsType(source, R.id.textview_insurance_section_title, "field 'textviewInsuranceSectionTitle'", TextView.class);
        // viewDivider is declared as a plain View, so it is looked up without a type cast.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    }

    @Override
    public void unbind() {
        InsuranceAdapter.SectionTitleViewHolder target = this.target;
        // A repeated unbind throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textviewInsuranceSectionTitle = null;
        target.viewDivider = null;
    }
}
