/*
 * Connects the redeem-points layout to its activity after the base binding has handled the shared
 * views. Six views are looked up by id and stored in the activity's fields. The proceed button
 * also gets a click listener that calls showConfirmationDialog.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.triggertrap.seekarc.SeekArc;

public class RedeemPointsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedeemPointsActivity target;

  private View proceedButtonView;

  public RedeemPointsActivity_ViewBinding(final RedeemPointsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.usedPoints = Utils.findRequiredViewAsType(source, R.id.used_points, "field 'usedPoints'", TextView.class);
    target.raffleTickets = Utils.findRequiredViewAsType(source, R.id.raffle_tickets, "field 'raffleTickets'", TextView.class);
    target.availablePoints = Utils.findRequiredViewAsType(source, R.id.available_points, "field 'availablePoints'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.rt = Utils.findRequiredViewAsType(source, R.id.rt, "field 'rt'", TextView.class);
    target.seekArc = Utils.findRequiredViewAsType(source, R.id.seekArc, "field 'seekArc'", SeekArc.class);
    // One lookup serves both the field and the click handler. The description names both uses, so
    // the error for a missing id mentions each of them.
    view = Utils.findRequiredView(source, R.id.proceedButton, "field 'proceedButton' and method 'showConfirmationDialog'");
    target.proceedButton = Utils.castView(view, R.id.proceedButton, "field 'proceedButton'", Button.class);
    proceedButtonView = view;
    // The debouncing listener filters rapid repeat taps, which limits how many confirmation
    // dialogs one burst of taps can open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showConfirmationDialog();
      }
    });
  }
}
