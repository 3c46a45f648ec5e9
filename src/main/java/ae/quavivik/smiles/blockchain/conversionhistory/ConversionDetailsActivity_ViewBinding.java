/*
 * Finds each view that ConversionDetailsActivity marks with @BindView and stores it in the
 * matching field. The superclass binding runs first, so the base activity's views are in place
 * before these eleven fields are assigned. Utils.findRequiredViewAsType fails with a message
 * naming the field when an id is missing from the layout or its view is not an AppCompatTextView.
 * The layout set in onCreate must therefore hold all eleven ids with that type. The target is kept
 * in a field after binding.
 */
package ae.quavivik.smiles.blockchain.conversionhistory;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

public class ConversionDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConversionDetailsActivity target;

  @UiThread
  public ConversionDetailsActivity_ViewBinding(ConversionDetailsActivity target, View source) {
    // Binds the views declared on the base activity before this class's own fields.
    super(target, source);

    this.target = target;

    // The descriptive string ends up in the failure message, so a missing id points straight at
    // the field that needed it.
    target.transactionSubTypeTextView = Utils.findRequiredViewAsType(source, R.id.transaction_sub_type_text_view, "field 'transactionSubTypeTextView'", AppCompatTextView.class);
    target.pendingStatusAlert = Utils.findRequiredViewAsType(source, R.id.pending_status_alert, "field 'pendingStatusAlert'", AppCompatTextView.class);
    target.pendingTextView = Utils.findRequiredViewAsType(source, R.id.status_pending_text_view, "field 'pendingTextView'", AppCompatTextView.class);
    target.failedTextView = Utils.findRequiredViewAsType(source, R.id.status_failed_text_view, "field 'failedTextView'", AppCompatTextView.class);
    target.successfulTextView = Utils.findRequiredViewAsType(source, R.id.status_successful_text_view, "field 'successfulTextView'", AppCompatTextView.class);
    target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.source_text_view, "field 'sourceTextView'", AppCompatTextView.class);
    target.targetTextView = Utils.findRequiredViewAsType(source, R.id.target_text_view, "field 'targetTextView'", AppCompatTextView.class);
    target.targetPointsTextView = Utils.findRequiredViewAsType(source, R.id.target_points_text_view, "field 'targetPointsTextView'", AppCompatTextView.class);
    target.sourcePointsTextView = Utils.findRequiredViewAsType(source, R.id.source_points_text_view, "field 'sourcePointsTextView'", AppCompatTextView.class);
    target.transactionNumberTextView = Utils.findRequiredViewAsType(source, R.id.transaction_number_text_view, "field 'transactionNumberTextView'", AppCompatTextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", AppCompatTextView.class);
  }
}
