/*
 * Fills the view fields of a CartChoicesAdapter.CartChoicesViewHolder from an inflated row and
 * later clears them. The constructor looks up ten views by resource id and stores each one, cast
 * to its widget type, in the holder; unbind sets the same fields back to null. Binding runs once
 * per holder, and unbind can succeed only once after it.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartChoicesAdapter$CartChoicesViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private CartChoicesAdapter.CartChoicesViewHolder target;

    /**
     * Each lookup searches the given row view by id and checks the view's type; ButterKnife throws
     * if a view is missing or has another type, so the row layout must contain all ten ids.
     */
    public CartChoicesAdapter$CartChoicesViewHolder_ViewBinding(CartChoicesAdapter.CartChoicesViewHolder cartChoicesViewHolder, View view) {
        this.target = cartChoicesViewHolder;
        cartChoicesViewHolder.tv_title = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        cartChoicesViewHolder.menu_group_required = (Group) Utils.findRequiredViewAsType(view, R.id.menu_group_required, "field 'menu_group_required'", Group.class);
        cartChoicesViewHolder.tv_subtitle = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tv_subtitle, "field 'tv_subtitle'", AppCompatTextView.class);
        cartChoicesViewHolder.rv_selection_options = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_selection_options, "field 'rv_selection_options'", RecyclerView.class);
        cartChoicesViewHolder.tv_submenu_title = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tv_submenu_title, "field 'tv_submenu_title'", AppCompatTextView.class);
        cartChoicesViewHolder.tv_required_submenu = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tv_required_submenu, "field 'tv_required_submenu'", AppCompatTextView.class);
        cartChoicesViewHolder.tv_submenu_subtitle = (AppCompatTextView) Utils.findRequiredViewAsType(view, R.id.tv_submenu_subtitle, "field 'tv_submenu_subtitle'", AppCompatTextView.class);
        cartChoicesViewHolder.rv_submenu_selection_options = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.rv_submenu_selection_options, "field 'rv_submenu_selection_options'", RecyclerView.class);
        // The field named group takes the view with id sub_menu_group.
        cartChoicesViewHolder.group = (Group) Utils.findRequiredViewAsType(view, R.id.sub_menu_group, "field 'group'", Group.class);
        cartChoicesViewHolder.sub_menu_group_required = (Group) Utils.findRequiredViewAsType(view, R.id.sub_menu_group_required, "field 'sub_menu_group_required'", Group.class);
    }

    public void unbind() {
        CartChoicesAdapter.CartChoicesViewHolder cartChoicesViewHolder = this.target;
        if (cartChoicesViewHolder != null) {
            // The target is dropped before the fields are cleared, so any later unbind call falls
            // through to the exception.
            this.target = null;
            cartChoicesViewHolder.tv_title = null;
            cartChoicesViewHolder.menu_group_required = null;
            cartChoicesViewHolder.tv_subtitle = null;
            cartChoicesViewHolder.rv_selection_options = null;
            cartChoicesViewHolder.tv_submenu_title = null;
            cartChoicesViewHolder.tv_required_submenu = null;
            cartChoicesViewHolder.tv_submenu_subtitle = null;
            cartChoicesViewHolder.rv_submenu_selection_options = null;
            cartChoicesViewHolder.group = null;
            cartChoicesViewHolder.sub_menu_group_required = null;
            return;
        }
        // Reached only when an earlier unbind already cleared the bindings.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
