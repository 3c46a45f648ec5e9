/*
 * Binds the favourites layout's toolbar, title, pager and tab views to FavouritesFragment fields
 * after the base class binds its own.
 */
package ae.quavivik.smiles.wishlist;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class FavouritesFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FavouritesFragment target;

    public FavouritesFragment_ViewBinding(FavouritesFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing from the layout or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tab_view_pager, "field 'tabViewPager'", ViewPager2.class);
        target.favouritesTab = Utils.findRequiredViewAsType(source, R.id.favourites_tab, "field 'favouritesTab'", TabLayout.class);
    }
}
