/*
 * Connects the conversion screen's layout to ConvertActivity. The constructor first lets the
 * parent binding run, then looks up each required id in source and stores it in a field of the
 * activity. It forwards every edit of the amount field, and clicks on five controls, to handler
 * methods on the activity. A missing id or a view of the wrong type makes the lookup throw, so the
 * layout and the activity fields must stay in step. The view fields here keep references to each
 * view that carries a listener, and to the watcher instance.
 */
package ae.quavivik.smiles.blockchain.convert;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class ConvertActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields and handlers this binding fills and calls.
   */
  private ConvertActivity target;

  private View valueToConvertEditTextView;

  /**
   * Kept as a field because removeTextChangedListener only detaches the exact instance that was
   * added.
   */
  private TextWatcher valueToConvertTextWatcher;

  private View convertButtonView;

  private View swapProgramsButtonView;

  private View selectedFromProgramLayoutView;

  private View selectedToProgramLayoutView;

  private View termsAndConditionsView;

  public ConvertActivity_ViewBinding(ConvertActivity target, View source) {
    // The parent binding runs before any field of this screen is set.
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent or the view is not a LinearLayout. The
    // quoted text names the field in that message.
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'detailsLayout'", LinearLayout.class);
    target.availableBalanceFromLayout = Utils.findRequiredViewAsType(source, R.id.available_balance_from_layout, "field 'availableBalanceFromLayout'", LinearLayout.class);
    target.fromAvailableBalanceTextView = Utils.findRequiredViewAsType(source, R.id.from_available_balance, "field 'fromAvailableBalanceTextView'", AppCompatTextView.class);
    target.fromAvailableBalanceLabel = Utils.findRequiredViewAsType(source, R.id.from_available_balance_label, "field 'fromAvailableBalanceLabel'", AppCompatTextView.class);
    target.selectedFromProgramImageView = Utils.findRequiredViewAsType(source, R.id.selected_from_program_image_view, "field 'selectedFromProgramImageView'", AppCompatImageView.class);
    target.selectedFromProgramEmptyView = Utils.findRequiredViewAsType(source, R.id.selected_from_program_empty_view, "field 'selectedFromProgramEmptyView'", AppCompatTextView.class);
    target.availableBalanceToLayout = Utils.findRequiredViewAsType(source, R.id.available_balance_to_layout, "field 'availableBalanceToLayout'", LinearLayout.class);
    target.toAvailableBalanceTextView = Utils.findRequiredViewAsType(source, R.id.to_available_balance, "field 'toAvailableBalanceTextView'", AppCompatTextView.class);
    target.toAvailableBalanceLabel = Utils.findRequiredViewAsType(source, R.id.to_available_balance_label, "field 'toAvailableBalanceLabel'", AppCompatTextView.class);
    target.selectedToProgramImageView = Utils.findRequiredViewAsType(source, R.id.selected_to_program_image_view, "field 'selectedToProgramImageView'", AppCompatImageView.class);
    target.selectedToProgramEmptyView = Utils.findRequiredViewAsType(source, R.id.selected_to_program_empty_view, "field 'selectedToProgramEmptyView'", AppCompatTextView.class);
    target.minConversionDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.min_conversion_text, "field 'minConversionDescriptionTextView'", AppCompatTextView.class);
    target.conversionValuesTextView = Utils.findRequiredViewAsType(source, R.id.conversion_values_text_view, "field 'conversionValuesTextView'", AppCompatTextView.class);
    // One lookup serves both the field and the listener, so the description names both uses for
    // the error message.
    view = Utils.findRequiredView(source, R.id.value_to_convert_edit_text, "field 'valueToConvertEditText' and method 'onValueToConvertTextChanged'");
    target.valueToConvertEditText = Utils.castView(view, R.id.value_to_convert_edit_text, "field 'valueToConvertEditText'", AppCompatEditText.class);
    valueToConvertEditTextView = view;
    // Fires on every change to the text, including changes made by setText in code. Only
    // onTextChanged does work, and it passes nothing on, so the activity must read the field
    // itself.
    valueToConvertTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onValueToConvertTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(valueToConvertTextWatcher);
    target.valueToConvertTextInputLayout = Utils.findRequiredViewAsType(source, R.id.value_to_convert_edit_text_input_layout, "field 'valueToConvertTextInputLayout'", TextInputLayout.class);
    target.valueYouWillGetEditText = Utils.findRequiredViewAsType(source, R.id.value_you_will_get_edit_text, "field 'valueYouWillGetEditText'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.convert_button, "field 'continueButton' and method 'onConvertButtonClicked'");
    target.continueButton = Utils.castView(view, R.id.convert_button, "field 'continueButton'", AppCompatButton.class);
    convertButtonView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous tap has settled, so a
    // quick double tap calls onConvertButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConvertButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.swap_programs_button, "field 'swapProgramsButton' and method 'onSwapProgramsButtonClicked'");
    target.swapProgramsButton = Utils.castView(view, R.id.swap_programs_button, "field 'swapProgramsButton'", AppCompatImageButton.class);
    swapProgramsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwapProgramsButtonClicked();
      }
    });
    // This layout is only a click target. No activity field receives it.
    view = Utils.findRequiredView(source, R.id.selected_from_program_layout, "method 'onSelectedFromProgramLayoutClicked'");
    selectedFromProgramLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedFromProgramLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_to_program_layout, "method 'onSelectedToProgramLayoutClicked'");
    selectedToProgramLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedToProgramLayoutClicked();
      }
    });
    // Only a click handler is bound here. As with the other clicks, the handler takes no
    // arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.termsAndConditions, "method 'onTermsAndConditionsClicked'");
    termsAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionsClicked();
      }
    });
  }
}
