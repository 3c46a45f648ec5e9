/*
 * Binds the views of a PointsSummaryActivity and wires its check-now button to
 * onCheckNowButtonClick after the base activity binding has run. Six views are looked up as
 * required and typed views. The button is looked up untyped so that one lookup serves both the
 * field and the click handler. If any id is missing from the layout, binding fails at once.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PointsSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PointsSummaryActivity target;

  /**
   * Holds the same button view that received the click listener in the constructor.
   */
  private View checkNowButtonView;

  public PointsSummaryActivity_ViewBinding(final PointsSummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.paymentResult = Utils.findRequiredViewAsType(source, R.id.paymentResult, "field 'paymentResult'", TextView.class);
    target.transactionNumber = Utils.findRequiredViewAsType(source, R.id.transactionNumber, "field 'transactionNumber'", TextView.class);
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.resultIcon, "field 'resultIcon'", ImageView.class);
    target.summaryMessage = Utils.findRequiredViewAsType(source, R.id.summaryMessage, "field 'summaryMessage'", TextView.class);
    target.totalAmountPaidLayout = Utils.findRequiredViewAsType(source, R.id.totalAmountPaidLayout, "field 'totalAmountPaidLayout'", LinearLayout.class);
    target.totalAmountRecycler = Utils.findRequiredViewAsType(source, R.id.totalAmountRecycler, "field 'totalAmountRecycler'", RecyclerView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses of the view.
    view = Utils.findRequiredView(source, R.id.check_now_button, "field 'checkNowButton' and method 'onCheckNowButtonClick'");
    // Casting after the lookup makes a view of the wrong type fail here with the field's name.
    target.checkNowButton = Utils.castView(view, R.id.check_now_button, "field 'checkNowButton'", Button.class);
    checkNowButtonView = view;
    // A debouncing listener ignores a second click that comes before the first one has been
    // handled, so a quick double tap calls onCheckNowButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckNowButtonClick();
      }
    });
  }
}
