/*
 * Binds the tab layout and view pager of the device categories fragment by id, after the base
 * class binding has run on the same target and source.
 */
package ae.quavivik.smiles.devices.DevicesTabsCategories;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class DevicesTabCategoriesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DevicesTabCategoriesFragment target;

  public DevicesTabCategoriesFragment_ViewBinding(DevicesTabCategoriesFragment target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type, and the quoted
    // field name appears in that error message.
    target.mTLDevicesCategories = Utils.findRequiredViewAsType(source, R.id.tab_layout_devices_categories, "field 'mTLDevicesCategories'", TabLayout.class);
    target.mVPDevicesCategories = Utils.findRequiredViewAsType(source, R.id.vp_devices_categories, "field 'mVPDevicesCategories'", ViewPager.class);
  }
}
