/*
 * Finds the activity's views by id in the inflated layout and assigns them to its bound fields. It
 * also attaches click handlers that call onDoneClicked and onGetSupportClicked.
 */
package ae.quavivik.smiles.mamba.cancelorder;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CancelReasonsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CancelReasonsActivity target;

  private View continueButtonView;

  private View getSupportView;

  public CancelReasonsActivity_ViewBinding(final CancelReasonsActivity target, View source) {
    // The base class binding runs first, so inherited fields are set before this activity's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails, with the quoted field and method names in its message, if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'onDoneClicked'");
    target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", AppCompatButton.class);
    continueButtonView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap does not call onDoneClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
    target.reasonRv = Utils.findRequiredViewAsType(source, R.id.reasonRv, "field 'reasonRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.getSupportTv, "method 'onGetSupportClicked'");
    getSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetSupportClicked();
      }
    });
  }
}
