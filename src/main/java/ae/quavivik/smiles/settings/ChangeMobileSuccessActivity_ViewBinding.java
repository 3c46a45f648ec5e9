/*
 * Binds the icon and the two text views of ChangeMobileSuccessActivity by id after the base
 * bindings, and sends clicks on the done button to onDoneButtonClick. Each lookup throws when the
 * id is missing or the view has another type.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeMobileSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeMobileSuccessActivity target;

  private View doneButtonView;

  public ChangeMobileSuccessActivity_ViewBinding(ChangeMobileSuccessActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.resultIcon, "field 'resultIcon'", ImageView.class);
    target.paymentResult = Utils.findRequiredViewAsType(source, R.id.paymentResult, "field 'paymentResult'", TextView.class);
    target.summaryMessage = Utils.findRequiredViewAsType(source, R.id.summaryMessage, "field 'summaryMessage'", TextView.class);
    // The done button has no field of its own; only its debounced click handler is attached.
    view = Utils.findRequiredView(source, R.id.done_button, "method 'onDoneButtonClick'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneButtonClick();
      }
    });
  }
}
