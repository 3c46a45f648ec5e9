/*
 * A ButterKnife binding for AddressesAdapter.ViewHolder. The constructor fills the holder's seven
 * view fields from one row view. unbind nulls those fields and drops the holder reference, so a
 * binding can be cleared only once.
 */
package ae.quavivik.smiles.mamba.userlocation.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

public class AddressesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressesAdapter.ViewHolder target;

  /**
   * Every lookup is required, so a row layout that lacks any of these ids, or holds a view of
   * another type, makes the constructor fail.
   */
  public AddressesAdapter$ViewHolder_ViewBinding(AddressesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ViewGroup.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.addressIcon = Utils.findRequiredViewAsType(source, R.id.address_icon, "field 'addressIcon'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    AddressesAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.ivEdit = null;
    target.ivDelete = null;
    target.addressIcon = null;
    target.nickName = null;
    target.address = null;
    target.swipeLayout = null;
  }
}
