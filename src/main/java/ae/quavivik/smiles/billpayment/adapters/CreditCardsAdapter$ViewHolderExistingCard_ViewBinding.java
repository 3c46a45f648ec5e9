/*
 * Binds the six view fields of CreditCardsAdapter.ViewHolderExistingCard to views found by id in a
 * row view, and clears them again on unbind. The constructor fills every field from the given
 * view, so the row layout must contain all six ids with matching view classes. unbind works once:
 * the first call nulls the target and its fields, and a second call throws.
 */
package ae.quavivik.smiles.billpayment.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CreditCardsAdapter$ViewHolderExistingCard_ViewBinding implements Unbinder {
    private CreditCardsAdapter.ViewHolderExistingCard target;

    public CreditCardsAdapter$ViewHolderExistingCard_ViewBinding(CreditCardsAdapter.ViewHolderExistingCard viewHolderExistingCard, View view) {
        this.target = viewHolderExistingCard;
        // Each lookup is required. A missing id, or a view of another class, stops construction
        // with an exception that names the quoted field.
        viewHolderExistingCard.layout = Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", LinearLayout.class);
        viewHolderExistingCard.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        viewHolderExistingCard.subTitle = Utils.findRequiredViewAsType(view, R.id.subTitle, "field 'subTitle'", TextView.class);
        viewHolderExistingCard.deleteIcon = Utils.findRequiredViewAsType(view, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
        viewHolderExistingCard.imgArrow = Utils.findRequiredViewAsType(view, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        viewHolderExistingCard.imgCard = Utils.findRequiredViewAsType(view, R.id.img_card, "field 'imgCard'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CreditCardsAdapter.ViewHolderExistingCard viewHolderExistingCard = this.target;
        if (viewHolderExistingCard != null) {
            // Clearing target first is what sends any later unbind call to the
            // IllegalStateException below.
            this.target = null;
            viewHolderExistingCard.layout = null;
            viewHolderExistingCard.title = null;
            viewHolderExistingCard.subTitle = null;
            viewHolderExistingCard.deleteIcon = null;
            viewHolderExistingCard.imgArrow = null;
            viewHolderExistingCard.imgCard = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
