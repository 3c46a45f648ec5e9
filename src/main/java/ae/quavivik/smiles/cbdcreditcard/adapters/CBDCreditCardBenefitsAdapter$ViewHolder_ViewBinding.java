/*
 * Fills a benefits row holder's icon, title and subtitle fields from the row view when the holder
 * is created. The lookups throw if the row layout lacks any of these ids or holds another view
 * type under one.
 */
package ae.quavivik.smiles.cbdcreditcard.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CBDCreditCardBenefitsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CBDCreditCardBenefitsAdapter.ViewHolder target;

    public CBDCreditCardBenefitsAdapter$ViewHolder_ViewBinding(CBDCreditCardBenefitsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    }

    /**
     * Only the holder reference is cleared, because no listeners were attached that would need
     * detaching.
     */
    public void unbind() {
        target = null;
    }
}
