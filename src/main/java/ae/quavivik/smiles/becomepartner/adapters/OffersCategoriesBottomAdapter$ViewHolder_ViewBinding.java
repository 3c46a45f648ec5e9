/*
 * Binds the three views of a category row to the holder's fields by looking each up by id in the
 * row view, and clears those fields again on unbind. Because unbind also nulls the target, any
 * call after the first returns at once.
 */
package ae.quavivik.smiles.becomepartner.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OffersCategoriesBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OffersCategoriesBottomAdapter.ViewHolder target;

    public OffersCategoriesBottomAdapter$ViewHolder_ViewBinding(OffersCategoriesBottomAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the id is absent from the
        // row or the view there has a different type.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.offerImg = Utils.findRequiredViewAsType(source, R.id.offerImg, "field 'offerImg'", ImageView.class);
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target.name = null;
        target.offerImg = null;
        target.imgCheck = null;
        target = null;
    }

}
