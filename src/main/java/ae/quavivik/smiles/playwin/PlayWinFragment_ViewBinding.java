/*
 * Fills the view fields of a PlayWinFragment from its inflated layout after the base class has
 * bound its own views. The binding happens once, in the constructor: a view pager, a tab layout, a
 * total layout, and a message container with its text view. Each lookup is required, so a layout
 * missing one of these ids fails when it is bound.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class PlayWinFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PlayWinFragment target;

  public PlayWinFragment_ViewBinding(PlayWinFragment target, View source) {
    super(target, source);

    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.totalLayout = Utils.findRequiredViewAsType(source, R.id.total_layout, "field 'totalLayout'", LinearLayout.class);
    // The field is a plain View, so this lookup has no type check and accepts any view with this
    // id.
    target.noneEtisalatLayout = Utils.findRequiredView(source, R.id.none_etisalat_layout, "field 'noneEtisalatLayout'");
    target.noneEtisalatMessage = Utils.findRequiredViewAsType(source, R.id.none_etisalat_message, "field 'noneEtisalatMessage'", TextView.class);
  }
}
