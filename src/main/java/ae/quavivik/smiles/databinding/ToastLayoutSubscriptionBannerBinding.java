/*
 * Binds the free-subscription toast banner. bind looks up the message text, close icon and leading
 * icon under a ConstraintLayout root and returns them, together with the root, in one object. The
 * lookups run in a fixed order and stop at the first missing view, which is then named in a
 * NullPointerException; getRoot returns the same root that flToast holds.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToastLayoutSubscriptionBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout flToast;

  public final AppCompatTextView tvFreeSubscription;

  public final AppCompatImageView tvFreeSubscriptionClose;

  public final AppCompatImageView tvFreeSubscriptionIcon;

  private ToastLayoutSubscriptionBannerBinding(ConstraintLayout rootView,
      ConstraintLayout flToast, AppCompatTextView tvFreeSubscription,
      AppCompatImageView tvFreeSubscriptionClose,
      AppCompatImageView tvFreeSubscriptionIcon) {
    this.rootView = rootView;
    this.flToast = flToast;
    this.tvFreeSubscription = tvFreeSubscription;
    this.tvFreeSubscriptionClose = tvFreeSubscriptionClose;
    this.tvFreeSubscriptionIcon = tvFreeSubscriptionIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ToastLayoutSubscriptionBannerBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is also exposed as flToast; a root that is not a ConstraintLayout fails here with
      // ClassCastException before any lookup.
      ConstraintLayout flToast = (ConstraintLayout) rootView;

      id = R.id.tv_free_subscription;
      // Checked first, so when both this view and the close icon are absent, only
      // tv_free_subscription is reported.
      AppCompatTextView tvFreeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeSubscription == null) {
        break missingId;
      }

      id = R.id.tv_free_subscription_close;
      AppCompatImageView tvFreeSubscriptionClose = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeSubscriptionClose == null) {
        break missingId;
      }

      id = R.id.tv_free_subscription_icon;
      AppCompatImageView tvFreeSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeSubscriptionIcon == null) {
        break missingId;
      }

      return new ToastLayoutSubscriptionBannerBinding((ConstraintLayout) rootView, flToast,
          tvFreeSubscription, tvFreeSubscriptionClose, tvFreeSubscriptionIcon);
    }
    // getResourceName turns the numeric id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
