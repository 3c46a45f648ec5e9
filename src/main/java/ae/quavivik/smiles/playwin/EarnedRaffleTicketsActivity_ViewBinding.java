/*
 * Looks up EarnedRaffleTicketsActivity's bound views in the given root and assigns them to its
 * fields, after the base binding has handled the inherited ones. The get-started view gets a
 * debouncing click listener that forwards to onGetStartedButtonClick, so repeated taps in quick
 * succession do not each trigger it.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EarnedRaffleTicketsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EarnedRaffleTicketsActivity target;

  private View view7f0a0610;

  @UiThread
  public EarnedRaffleTicketsActivity_ViewBinding(final EarnedRaffleTicketsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.ticketsRecycler = Utils.findRequiredViewAsType(source, R.id.tickets_recycler, "field 'ticketsRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.get_started, "field 'getStarted' and method 'onGetStartedButtonClick'");
    target.getStarted = Utils.castView(view, R.id.get_started, "field 'getStarted'", TextView.class);
    // Keeps the clicked view so its listener can be reached later.
    view7f0a0610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetStartedButtonClick();
      }
    });
  }
}
