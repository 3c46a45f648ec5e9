/*
 * Connects AddressDetailsActivity's address form to its layout. The constructor looks up each
 * widget by id inside source, stores it in the activity's field, and wires the save button and the
 * change link to the activity's click handlers. unbind reverses this by nulling the fields and
 * detaching both listeners, so the activity keeps no views afterwards. The parent binding runs
 * first in the constructor and last in unbind, so its own bindings bracket these.
 */
package ae.quavivik.smiles.mamba.userlocation;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;
import ae.quavivik.smiles.customviews.ClearableEditText;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddressDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private AddressDetailsActivity target;

  /**
   * Kept apart from target.saveAddressButton so unbind can still remove the listener after the
   * activity fields are cleared.
   */
  private View saveAddressButtonView;

  private View changeTextView;

  public AddressDetailsActivity_ViewBinding(AddressDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup needs the id to exist in source, holding a view of the stated class; otherwise
    // it fails, and the quoted text names the field in the error.
    target.selectedLocation = Utils.findRequiredViewAsType(source, R.id.selected_location, "field 'selectedLocation'", TextView.class);
    target.etFlatNo = Utils.findRequiredViewAsType(source, R.id.et_flat_no, "field 'etFlatNo'", ClearableEditText.class);
    target.tvFlatNoError = Utils.findRequiredViewAsType(source, R.id.tv_flat_no_error, "field 'tvFlatNoError'", TextView.class);
    target.etBuildingName = Utils.findRequiredViewAsType(source, R.id.et_building_name, "field 'etBuildingName'", ClearableEditText.class);
    target.tvBuildingNameError = Utils.findRequiredViewAsType(source, R.id.tv_building_name_error, "field 'tvBuildingNameError'", TextView.class);
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", ClearableEditText.class);
    target.tvStreetError = Utils.findRequiredViewAsType(source, R.id.tv_street_error, "field 'tvStreetError'", TextView.class);
    target.etLandmark = Utils.findRequiredViewAsType(source, R.id.et_landmark, "field 'etLandmark'", ClearableEditText.class);
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.nick_name_text, "field 'nickNameText'", TextView.class);
    target.nickNamesRecyclerView = Utils.findRequiredViewAsType(source, R.id.nick_names_recycler_view, "field 'nickNamesRecyclerView'", RecyclerView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", ClearableEditText.class);
    target.nickNameInputLayout = Utils.findRequiredViewAsType(source, R.id.nick_name_input_layout, "field 'nickNameInputLayout'", LinearLayout.class);
    // Looked up as a plain View first because it serves as both the field and the click target,
    // and the description names both.
    view = Utils.findRequiredView(source, R.id.save_address_button, "field 'saveAddressButton' and method 'onSaveAddressButtonClick'");
    target.saveAddressButton = Utils.castView(view, R.id.save_address_button, "field 'saveAddressButton'", Button.class);
    saveAddressButtonView = view;
    // The debouncing listener ignores further clicks on any debounced view until its posted
    // re-enable runs on the main thread, so a burst of taps saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAddressButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_text, "field 'textViewChange' and method 'onChangeTextClick'");
    target.textViewChange = Utils.castView(view, R.id.change_text, "field 'textViewChange'", TextView.class);
    changeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeTextClick();
      }
    });
    target.tvNickNameHint = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_hint, "field 'tvNickNameHint'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressDetailsActivity target = this.target;
    // A second unbind fails here instead of silently nulling an activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectedLocation = null;
    target.etFlatNo = null;
    target.tvFlatNoError = null;
    target.etBuildingName = null;
    target.tvBuildingNameError = null;
    target.etStreet = null;
    target.tvStreetError = null;
    target.etLandmark = null;
    target.nickNameText = null;
    target.nickNamesRecyclerView = null;
    target.etNickName = null;
    target.nickNameInputLayout = null;
    target.saveAddressButton = null;
    target.textViewChange = null;
    target.tvNickNameHint = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // click listeners.
    saveAddressButtonView.setOnClickListener(null);
    saveAddressButtonView = null;
    changeTextView.setOnClickListener(null);
    changeTextView = null;

    // The parent's bindings are released last, after this class's own fields.
    super.unbind();
  }
}
