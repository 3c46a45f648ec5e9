/*
 * Binds the address row holder's fields to views in its item layout and routes taps to its
 * handlers, then undoes both in unbind. Each required lookup throws when the id is absent from the
 * layout, and the message names the field or method. The five clickable views are kept in fields
 * so unbind can detach their listeners. Two of them, the edit icon and the address area, have no
 * holder field and exist only as click targets.
 */
package ae.quavivik.smiles.devices.order_summary_screen_devices;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

public class DeliveryAddressItemAdapter$ViewHolderPackage_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private DeliveryAddressItemAdapter.ViewHolderPackage target;

  private View viewSelectButton;

  private View viewEditAddress;

  private View viewAddAddress;

  private View viewDelete;

  private View viewAddressLayout;

  @UiThread
  public DeliveryAddressItemAdapter$ViewHolderPackage_ViewBinding(
      final DeliveryAddressItemAdapter.ViewHolderPackage target, View source) {
    this.target = target;

    View view;
    target.mTvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'mTvAddressTitle'", TextView.class);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    // rb_select is both a field and a click target, so it is looked up once as a plain View and
    // then cast, keeping one reference for unbind.
    view = Utils.findRequiredView(source, R.id.rb_select, "field 'mSelectButton' and method 'onCheckBoxClick'");
    target.mSelectButton = Utils.castView(view, R.id.rb_select, "field 'mSelectButton'", RadioButton.class);
    viewSelectButton = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // clicking, so a double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckBoxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_parent_add, "field 'rl_addAddress' and method 'onAddItemClick'");
    target.rl_addAddress = Utils.castView(view, R.id.rl_parent_add, "field 'rl_addAddress'", RelativeLayout.class);
    viewAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddItemClick();
      }
    });
    target.rl_addressItem = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'rl_addressItem'", LinearLayout.class);
    target.mIVArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIVArrow'", ImageView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.mTVCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTVCity'", TextView.class);
    target.mTVPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTVPhone'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_delete_layout, "field 'mRLDelete' and method 'onDelete'");
    target.mRLDelete = Utils.castView(view, R.id.rl_delete_layout, "field 'mRLDelete'", RelativeLayout.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete();
      }
    });
    // The edit icon and the address area both lead to handlers that report an edit for the row's
    // position.
    view = Utils.findRequiredView(source, R.id.iv_edit_address, "method 'onEditAddress'");
    viewEditAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'onAddressLayout'");
    viewAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAddressItemAdapter.ViewHolderPackage target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddressTitle = null;
    target.mTvAddressDetail = null;
    target.mSelectButton = null;
    target.rl_addAddress = null;
    target.rl_addressItem = null;
    target.mIVArrow = null;
    target.separator = null;
    target.mTVCity = null;
    target.mTVPhone = null;
    target.swipeLayout = null;
    target.mRLDelete = null;

    // Detaching the listeners stops recycled views from calling back into a holder that is no
    // longer bound.
    viewSelectButton.setOnClickListener(null);
    viewSelectButton = null;
    viewAddAddress.setOnClickListener(null);
    viewAddAddress = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewEditAddress.setOnClickListener(null);
    viewEditAddress = null;
    viewAddressLayout.setOnClickListener(null);
    viewAddressLayout = null;
  }
}
