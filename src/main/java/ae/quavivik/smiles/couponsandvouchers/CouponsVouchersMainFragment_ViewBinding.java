/*
 * Attaches the fragment's five ButterKnife-bound views. The base binding runs first, then each
 * field is looked up by id in the inflated layout and cast to its declared type. A missing id or a
 * wrong view type makes findRequiredViewAsType throw, and the quoted field name appears in that
 * error message.
 */
package ae.quavivik.smiles.couponsandvouchers;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class CouponsVouchersMainFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CouponsVouchersMainFragment target;

    public CouponsVouchersMainFragment_ViewBinding(CouponsVouchersMainFragment target, View source) {
        super(target, source);

        this.target = target;

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    }
}
