/*
 * A ButterKnife binding for UserLocationActivity. The constructor first runs the base activity
 * binding, then looks up each required view in source and stores the typed ones on the activity's
 * fields. It also wires four views to activity methods through debouncing click listeners, and
 * keeps those four views in fields of this binding.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserLocationActivity target;

  private View confirmLocationButtonView;

  private View searchTextView;

  private View locateMeView;

  private View changeTextView;

  public UserLocationActivity_ViewBinding(final UserLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // class, so every id here must be present in the activity's layout with a matching view type.
    target.addressGroup = Utils.findRequiredViewAsType(source, R.id.address_group, "field 'addressGroup'", Group.class);
    target.selectedLocation = Utils.findRequiredViewAsType(source, R.id.selected_location, "field 'selectedLocation'", TextView.class);
    // The confirm button is both a field and a click target: it is looked up once as a plain View,
    // cast to Button for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.confirm_location_button, "field 'confirmLocationButton' and method 'onConfirmLocationButtonClick'");
    target.confirmLocationButton = Utils.castView(view, R.id.confirm_location_button, "field 'confirmLocationButton'", Button.class);
    confirmLocationButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
    // quick double tap reaches onConfirmLocationButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmLocationButtonClick();
      }
    });
    target.mapMarker = Utils.findRequiredViewAsType(source, R.id.map_marker, "field 'mapMarker'", AppCompatImageView.class);
    // search_text, iv_locate_me and change_text are only click targets, with no activity field of
    // their own. Of the methods they call, only onSearchEditClick receives the clicked view.
    view = Utils.findRequiredView(source, R.id.search_text, "method 'onSearchEditClick'");
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchEditClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_locate_me, "method 'locateMe'");
    locateMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locateMe();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_text, "method 'onChangeTextClick'");
    changeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeTextClick();
      }
    });
  }
}
