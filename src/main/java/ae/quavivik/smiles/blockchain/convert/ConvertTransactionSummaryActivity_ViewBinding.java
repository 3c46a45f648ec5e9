/*
 * Binds the summary screen's icon, texts and buttons to ConvertTransactionSummaryActivity fields
 * after the parent binding runs. It wires the details link, retry and OK taps to their handlers.
 * Each lookup throws if its id is missing or has the wrong type.
 */
package ae.quavivik.smiles.blockchain.convert;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConvertTransactionSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled and whose handlers the listeners call.
   */
  private ConvertTransactionSummaryActivity target;

  private View viewDetailsView;

  private View retryButtonView;

  private View okButtonView;

  public ConvertTransactionSummaryActivity_ViewBinding(ConvertTransactionSummaryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.resultIcon, "field 'resultIcon'", ImageView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.mesage_text_view, "field 'messageTextView'", TextView.class);
    target.messageDetailsTextView = Utils.findRequiredViewAsType(source, R.id.message_details_textView, "field 'messageDetailsTextView'", TextView.class);
    target.pointsGainedTextView = Utils.findRequiredViewAsType(source, R.id.points_gained_text_view, "field 'pointsGainedTextView'", TextView.class);
    target.pointsGainedDetailsTextView = Utils.findRequiredViewAsType(source, R.id.points_gained_details_text_view, "field 'pointsGainedDetailsTextView'", TextView.class);
    // One lookup gives both the viewDetails field and the click target. The description names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.viewDetails, "field 'viewDetails' and method 'onViewDetailsClick'");
    target.viewDetails = Utils.castView(view, R.id.viewDetails, "field 'viewDetails'", TextView.class);
    viewDetailsView = view;
    // Debouncing ignores a quick second tap, so onViewDetailsClick, which starts an activity and
    // finishes this one, runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDetailsClick();
      }
    });
    target.convertFromHeader = Utils.findRequiredViewAsType(source, R.id.converted_from_header, "field 'convertFromHeader'", TextView.class);
    target.partnerPointsTextView = Utils.findRequiredViewAsType(source, R.id.partner_points_text_view, "field 'partnerPointsTextView'", TextView.class);
    target.pointsLeftTextView = Utils.findRequiredViewAsType(source, R.id.points_left_text_view, "field 'pointsLeftTextView'", TextView.class);
    target.pointsTextView = Utils.findRequiredViewAsType(source, R.id.points_text_view, "field 'pointsTextView'", TextView.class);
    // Retry is bound with a listener even though the activity hides the button in every status
    // case it handles.
    view = Utils.findRequiredView(source, R.id.retry_button, "field 'retryButton' and method 'onRetryButtonClick'");
    target.retryButton = Utils.castView(view, R.id.retry_button, "field 'retryButton'", AppCompatButton.class);
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonClick();
      }
    });
    // OK is only a click target. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'onOkButtonClick'");
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClick();
      }
    });
  }
}
