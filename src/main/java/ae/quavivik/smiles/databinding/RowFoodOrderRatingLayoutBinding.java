/*
 * Exposes the icon, rating bar and title of a food-order rating row as final fields for callers to
 * fill in directly. No data variable is declared, so the binding keeps no model state of its own.
 */
package ae.quavivik.smiles.databinding;



import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowFoodOrderRatingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the three views passed in by the subclass once ViewDataBinding has taken the root.
   */
  protected RowFoodOrderRatingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgIcon, AppCompatRatingBar ratingBar, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.ratingBar = ratingBar;
    this.tvTitle = tvTitle;
  }
}
