/*
 * Binds the view with id image_view into a card-stack view holder's img field when constructed,
 * failing if that view is absent, and unbind clears the field again.
 */
package ae.quavivik.smiles.home.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CardImageStackAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CardImageStackAdapter.ViewHolder target;

    public CardImageStackAdapter$ViewHolder_ViewBinding(CardImageStackAdapter.ViewHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        CardImageStackAdapter.ViewHolder target = this.target;
        // A second unbind call throws, because the first one drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
    }
}
