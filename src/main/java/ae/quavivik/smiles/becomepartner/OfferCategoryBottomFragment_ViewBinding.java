/*
 * Binds OfferCategoryBottomFragment's RecyclerView and routes clicks on the Done button to
 * onDoneClick. unbind undoes both, and it may be called only once.
 */
package ae.quavivik.smiles.becomepartner;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class OfferCategoryBottomFragment_ViewBinding implements Unbinder {
  private OfferCategoryBottomFragment target;

  private View buttonDoneClickView;

  @UiThread
  public OfferCategoryBottomFragment_ViewBinding(OfferCategoryBottomFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewOfferCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_offer_category, "field 'recyclerViewOfferCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_done, "method 'onDoneClick'");
    buttonDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    OfferCategoryBottomFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOfferCategory = null;

    // Removing the listener drops the anonymous listener's hold on the fragment, so the button no
    // longer keeps it reachable.
    buttonDoneClickView.setOnClickListener(null);
    buttonDoneClickView = null;
  }
}
