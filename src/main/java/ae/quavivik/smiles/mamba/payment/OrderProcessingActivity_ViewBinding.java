/*
 * Connects the activity's bound fields to views found under the given root view and attaches its
 * two click handlers. Each lookup requires the view to exist and have the stated type; the
 * descriptive string names the field or method in the error raised when it does not. The
 * superclass constructor runs first, so inherited bindings are in place before these. The cancel
 * and more-items views are kept in fields along with their listeners, which forward clicks to
 * onCancelTvClicked and onMoreTvClicked through debouncing listeners that ignore rapid repeat
 * taps.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public final class OrderProcessingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields this binding assigned.
   */
  private OrderProcessingActivity target;

  /**
   * Cancel view that got a click listener in the constructor.
   */
  private View view7f0a0237;

  /**
   * More-items view that got a click listener in the constructor.
   */
  private View view7f0a0b1e;

  public OrderProcessingActivity_ViewBinding(final OrderProcessingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", AppCompatTextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.descriptionTv, "field 'descriptionTv'", AppCompatTextView.class);
    target.orderFromTv = Utils.findRequiredViewAsType(source, R.id.orderFromTv, "field 'orderFromTv'", AppCompatTextView.class);
    target.workTv = Utils.findRequiredViewAsType(source, R.id.workTv, "field 'workTv'", AppCompatTextView.class);
    // Found as a plain View first, because the same view is both cast into the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onCancelTvClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", AppCompatTextView.class);
    view7f0a0237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreItemsTv, "field 'moreItemsTv' and method 'onMoreTvClicked'");
    target.moreItemsTv = Utils.castView(view, R.id.moreItemsTv, "field 'moreItemsTv'", AppCompatTextView.class);
    view7f0a0b1e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreTvClicked();
      }
    });
    target.orderItemsRv = Utils.findRequiredViewAsType(source, R.id.orderItemsRv, "field 'orderItemsRv'", RecyclerView.class);
    target.addressNickTv = Utils.findRequiredViewAsType(source, R.id.addressNickTv, "field 'addressNickTv'", AppCompatTextView.class);
  }
}
