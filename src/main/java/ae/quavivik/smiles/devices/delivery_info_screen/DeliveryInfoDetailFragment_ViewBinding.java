/*
 * Binds the delivery info fragment's form fields and click handlers to views in an inflated
 * layout. It uses ButterKnife's required-view helpers, which throw if an id is absent or has the
 * wrong type. The constructor lets the base binding run first, then assigns each field on the
 * target. It wires three debounced click listeners: the OK button, the locate-me icon and the
 * search icon, each calling back into the fragment.
 */
package ae.quavivik.smiles.devices.delivery_info_screen;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class DeliveryInfoDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment whose package-visible fields this binding fills in; it is also captured by every
   * click listener below.
   */
  private DeliveryInfoDetailFragment target;

  /**
   * The clickable views are kept in their own fields, alongside the target, for as long as this
   * binding lives.
   */
  private View okBtnView;

  private View locateMeView;

  private View searchView;

  public DeliveryInfoDetailFragment_ViewBinding(final DeliveryInfoDetailFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.iv_marker = Utils.findRequiredViewAsType(source, R.id.iv_marker, "field 'iv_marker'", ImageView.class);
    target.sp_cities = Utils.findRequiredViewAsType(source, R.id.sp_cities, "field 'sp_cities'", Spinner.class);
    View view;
    // The description names both the field and the method, so a missing-view error points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.btn_di_ok, "field 'okBtn' and method 'onClick'");
    target.okBtn = Utils.castView(view, R.id.btn_di_ok, "field 'okBtn'", Button.class);
    okBtnView = view;
    // ButterKnife's debouncing listener drops a rapid repeat tap, so onClick is not invoked twice
    // for one quick double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'et_number'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.addressID = Utils.findRequiredViewAsType(source, R.id.addressID, "field 'addressID'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_street = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'et_street'", EditText.class);
    target.et_floor = Utils.findRequiredViewAsType(source, R.id.et_floor, "field 'et_floor'", EditText.class);
    target.et_apartment = Utils.findRequiredViewAsType(source, R.id.et_apartment, "field 'et_apartment'", EditText.class);
    target.et_po_box = Utils.findRequiredViewAsType(source, R.id.et_po_box, "field 'et_po_box'", EditText.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_location_nickname, "field 'et_nickname'", EditText.class);
    // Same pattern as the OK button: the view is both stored on the fragment and given a click
    // handler, here calling locateMe with no view argument.
    view = Utils.findRequiredView(source, R.id.iv_locate_me, "field 'mIVLocateMe' and method 'locateMe'");
    target.mIVLocateMe = Utils.castView(view, R.id.iv_locate_me, "field 'mIVLocateMe'", ImageView.class);
    locateMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locateMe();
      }
    });
    target.til_mobileNumber = Utils.findRequiredViewAsType(source, R.id.til_mobile_number, "field 'til_mobileNumber'", TextInputLayout.class);
    target.til_userName = Utils.findRequiredViewAsType(source, R.id.til_name, "field 'til_userName'", TextInputLayout.class);
    target.til_nickname = Utils.findRequiredViewAsType(source, R.id.til_location_nickname, "field 'til_nickname'", TextInputLayout.class);
    target.til_address = Utils.findRequiredViewAsType(source, R.id.til_address, "field 'til_address'", TextInputLayout.class);
    // The search icon is bound only for its click, so the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }
}
