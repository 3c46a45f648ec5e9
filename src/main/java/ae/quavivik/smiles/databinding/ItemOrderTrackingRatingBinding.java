/*
 * Holds the image view and the two text views of the order tracking rating item, and inflates that
 * layout into a new binding. The protected constructor sets the three view fields once, and they
 * never change. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_order_tracking_rating, so the binding always matches that one layout.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOrderTrackingRatingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final AppCompatTextView tvGiveRating;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected ItemOrderTrackingRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcon, AppCompatTextView tvGiveRating, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvGiveRating = tvGiveRating;
    this.tvTitle = tvTitle;
  }

  /**
   * Passes DataBindingUtil's default component to the four-argument overload. When attachToRoot is
   * true, the inflated view is added to root.
   */
  @NonNull
  public static ItemOrderTrackingRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderTrackingRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderTrackingRatingBinding>inflateInternal(inflater, R.layout.item_order_tracking_rating, root, attachToRoot, component);
  }
}
