/*
 * Holds the four views of a food-item rating row as final fields: a star image, a rating bar and
 * two text views. No data variable is declared, so callers read and write these views directly.
 */
package ae.quavivik.smiles.databinding;



import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowFoodItemRatingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewStar;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvFoodItemName;

  @NonNull
  public final AppCompatTextView tvRatingStatus;

  /**
   * Receives the views the subclass has already located and keeps them; the binding component,
   * root and local field count go to ViewDataBinding unchanged.
   */
  protected RowFoodItemRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageViewStar, AppCompatRatingBar ratingBar, AppCompatTextView tvFoodItemName, AppCompatTextView tvRatingStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewStar = imageViewStar;
    this.ratingBar = ratingBar;
    this.tvFoodItemName = tvFoodItemName;
    this.tvRatingStatus = tvRatingStatus;
  }
}
