/*
 * Connects the bottom sheet's fields and click handlers to views in its inflated layout, and
 * undoes this on unbind. The constructor finds the two text views and two buttons by id and fails
 * if any of them is missing. It attaches debounced click listeners that call the fragment's
 * handlers, and it keeps the button views in fields so that unbind can detach them.
 */
package ae.quavivik.smiles.mamba;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BottomSheetBogoSubscriptionEligibility_ViewBinding implements Unbinder {
  private BottomSheetBogoSubscriptionEligibility target;

  private View view7f0a01d6;

  private View view7f0a01c4;

  public BottomSheetBogoSubscriptionEligibility_ViewBinding(
      BottomSheetBogoSubscriptionEligibility target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_okay, "method 'onBtnOkayClick'");
    view7f0a01d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnOkayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_backto_menu, "method 'onBtnDoMoreClick'");
    view7f0a01c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnDoMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    BottomSheetBogoSubscriptionEligibility target = this.target;
    // unbind may run only once, because the first call clears target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMsg = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    view7f0a01d6.setOnClickListener(null);
    view7f0a01d6 = null;
    view7f0a01c4.setOnClickListener(null);
    view7f0a01c4 = null;
  }
}
