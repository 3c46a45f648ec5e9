/*
 * Connects PriceHikedBottomSheetFragment to its inflated layout. The constructor looks up the
 * title, subtitle and two button views by id, stores them in the fragment's fields, and routes
 * button taps to onOkButtonClick and onBackToMenuButtonClick. It keeps its own references to the
 * two buttons so that unbind can detach their click listeners and clear every field it filled,
 * leaving the fragment holding no views.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PriceHikedBottomSheetFragment_ViewBinding implements Unbinder {
  private PriceHikedBottomSheetFragment target;

  private View reviewButtonView;

  private View backToMenuButtonView;

  public PriceHikedBottomSheetFragment_ViewBinding(final PriceHikedBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the layout lacks the id or the view has
    // the wrong type.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.subTitleTV = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_review, "field 'reviewButton' and method 'onOkButtonClick'");
    target.reviewButton = Utils.castView(view, R.id.ok_review, "field 'reviewButton'", Button.class);
    reviewButtonView = view;
    // The debouncing listener drops taps that arrive before the current one has been handled, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_to_menu_button, "field 'backToMenuButton' and method 'onBackToMenuButtonClick'");
    target.backToMenuButton = Utils.castView(view, R.id.back_to_menu_button, "field 'backToMenuButton'", Button.class);
    backToMenuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToMenuButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceHikedBottomSheetFragment target = this.target;
    // A second unbind is rejected, because clearing target marks this binding as already used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.subTitleTV = null;
    target.reviewButton = null;
    target.backToMenuButton = null;

    // Detaching the listeners stops later taps from reaching a fragment whose view fields are now
    // null.
    reviewButtonView.setOnClickListener(null);
    reviewButtonView = null;
    backToMenuButtonView.setOnClickListener(null);
    backToMenuButtonView = null;
  }
}
