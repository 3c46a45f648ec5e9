/*
 * Binds the four view fields of CreditCardsAdapter.ViewHolderNewCard from a row view and releases
 * them on unbind. tvAddCard, chbxSaveCard and tvCheckDesc are checked against their classes, while
 * viewAddCard is taken as a plain View. A second unbind throws, because the first has already set
 * target to null.
 */
package ae.quavivik.smiles.billpayment.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CreditCardsAdapter$ViewHolderNewCard_ViewBinding implements Unbinder {
    private CreditCardsAdapter.ViewHolderNewCard target;

    public CreditCardsAdapter$ViewHolderNewCard_ViewBinding(CreditCardsAdapter.ViewHolderNewCard viewHolderNewCard, View view) {
        this.target = viewHolderNewCard;
        viewHolderNewCard.tvAddCard = Utils.findRequiredViewAsType(view, R.id.tv_lbl_add_card, "field 'tvAddCard'", TextView.class);
        viewHolderNewCard.chbxSaveCard = Utils.findRequiredViewAsType(view, R.id.chbx_save_card, "field 'chbxSaveCard'", AppCompatCheckBox.class);
        viewHolderNewCard.tvCheckDesc = Utils.findRequiredViewAsType(view, R.id.tv_check_description, "field 'tvCheckDesc'", TextView.class);
        // There is no class check here, so any view class with the id view_add_card is accepted,
        // as long as the id exists.
        viewHolderNewCard.viewAddCard = Utils.findRequiredView(view, R.id.view_add_card, "field 'viewAddCard'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CreditCardsAdapter.ViewHolderNewCard viewHolderNewCard = this.target;
        // A null target means unbind has already run once on this binding.
        if (viewHolderNewCard != null) {
            this.target = null;
            viewHolderNewCard.tvAddCard = null;
            viewHolderNewCard.chbxSaveCard = null;
            viewHolderNewCard.tvCheckDesc = null;
            viewHolderNewCard.viewAddCard = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
