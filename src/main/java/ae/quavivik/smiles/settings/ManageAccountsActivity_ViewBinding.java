/*
 * Finds the pager and tab layout in the given root view and assigns them to the activity's fields,
 * after the base class has bound its own views. A missing view, or one of the wrong type, makes
 * the lookup fail instead of leaving a field null.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class ManageAccountsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ManageAccountsActivity target;

  @UiThread
  public ManageAccountsActivity_ViewBinding(ManageAccountsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
  }
}
