/*
 * Binds the menu_list_recycler and footer_view_holder views of MenuFragment, after
 * BaseFragment_ViewBinding has bound the base class's views. unbind clears this class's fields
 * before calling super.unbind, so teardown runs in the reverse order of setup. A second unbind
 * throws IllegalStateException because target is already null.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class MenuFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MenuFragment target;

    @UiThread
    public MenuFragment_ViewBinding(MenuFragment target, View source) {
        super(target, source);

        this.target = target;

        target.menuRecycler = Utils.findRequiredViewAsType(source, ae.quavivik.smiles.R.id.menu_list_recycler, "field 'menuRecycler'", RecyclerView.class);
        // Found as a plain View, so no cast is made or checked.
        target.footerViewHolder = Utils.findRequiredView(source, ae.quavivik.smiles.R.id.footer_view_holder, "field 'footerViewHolder'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuRecycler = null;
        target.footerViewHolder = null;

        super.unbind();
    }
}
