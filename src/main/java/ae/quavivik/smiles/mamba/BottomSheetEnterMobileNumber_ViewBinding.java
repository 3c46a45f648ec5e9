/*
 * Binds a BottomSheetEnterMobileNumber to its inflated layout and later undoes that binding. The
 * constructor looks up each required view by id, casts it to the field type and stores it in the
 * target. It attaches debouncing click listeners for Continue, Cancel and the contact icon, which
 * call the matching handlers. unbind clears the fields and the listeners.
 */
package ae.quavivik.smiles.mamba;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.ClearableEditText;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class BottomSheetEnterMobileNumber_ViewBinding implements Unbinder {
  private BottomSheetEnterMobileNumber target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View buttonContinueView;

  private View buttonCancelView;

  private View imgPickContactView;

  @UiThread
  public BottomSheetEnterMobileNumber_ViewBinding(BottomSheetEnterMobileNumber target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the view is missing or has
    // another type.
    target.etCountryCode = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'etCountryCode'", EditText.class);
    target.etMobileNum = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etMobileNum'", ClearableEditText.class);
    target.tvNumberError = Utils.findRequiredViewAsType(source, R.id.tv_number_error, "field 'tvNumberError'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_continue, "field 'btnContinue' and method 'onContinueClick'");
    target.btnContinue = Utils.castView(view, R.id.button_continue, "field 'btnContinue'", Button.class);
    buttonContinueView = view;
    // The debouncing listener passes the click on to onContinueClick, which posts the result and
    // dismisses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    target.constraintParent = Utils.findRequiredViewAsType(source, R.id.constraint_parent, "field 'constraintParent'", ConstraintLayout.class);
    target.viewBgMobileNumber = Utils.findRequiredView(source, R.id.view_bg_mobile_number, "field 'viewBgMobileNumber'");
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancelClick'");
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pick_contact, "method 'onChooseContactBtnClick'");
    imgPickContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseContactBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    BottomSheetEnterMobileNumber target = this.target;
    // unbind can run only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCountryCode = null;
    target.etMobileNum = null;
    target.tvNumberError = null;
    target.btnContinue = null;
    target.constraintParent = null;
    target.viewBgMobileNumber = null;

    // Removing the listeners stops later clicks from calling into the fragment after its fields
    // are nulled.
    buttonContinueView.setOnClickListener(null);
    buttonContinueView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    imgPickContactView.setOnClickListener(null);
    imgPickContactView = null;
  }
}
