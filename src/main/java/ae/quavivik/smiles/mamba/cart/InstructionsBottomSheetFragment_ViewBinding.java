/*
 * Binds the instruction sheet's edit field, four text views and save button to the inflated layout
 * and routes save clicks to onSaveButtonClick. unbind reverses all of it. Every lookup is
 * required, so a layout lacking any of these ids fails during construction with an exception
 * naming the field.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InstructionsBottomSheetFragment_ViewBinding implements Unbinder {
  private InstructionsBottomSheetFragment target;

  /**
   * Kept so unbind can remove the listener from the save button.
   */
  private View view7f0a0ec0;

  public InstructionsBottomSheetFragment_ViewBinding(final InstructionsBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    target.et_cooking_instructions = Utils.findRequiredViewAsType(source, R.id.et_cooking_instructions, "field 'et_cooking_instructions'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_counter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tv_counter'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    // The save view is both a bound field and a click target, so it is looked up once and then
    // cast to TextView separately.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'save_button' and method 'onSaveButtonClick'");
    target.save_button = Utils.castView(view, R.id.save_button, "field 'save_button'", TextView.class);
    view7f0a0ec0 = view;
    // Debouncing keeps a quick double tap from calling save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    InstructionsBottomSheetFragment target = this.target;
    // Only the first unbind clears the bindings; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_cooking_instructions = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_counter = null;
    target.tv_description = null;
    target.save_button = null;

    view7f0a0ec0.setOnClickListener(null);
    view7f0a0ec0 = null;
  }
}
