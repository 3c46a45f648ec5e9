/*
 * Binds the title and message views of BecomePartnerSuccessActivity and routes clicks on the Done
 * button to onDoneButtonClick, through a debouncing listener.
 */
package ae.quavivik.smiles.becomepartner;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class BecomePartnerSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BecomePartnerSuccessActivity target;

  private View buttonDoneClickView;

  @UiThread
  public BecomePartnerSuccessActivity_ViewBinding(BecomePartnerSuccessActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'textViewMessage'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    // The Done button has no field, only a click handler, so it is looked up as a plain View and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.button_done, "method 'onDoneButtonClick'");
    buttonDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneButtonClick();
      }
    });
  }
}
