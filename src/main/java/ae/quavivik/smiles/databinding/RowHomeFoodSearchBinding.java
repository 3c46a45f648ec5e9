/*
 * Gives typed access to a home food-search row: a card behind the image, the image, and three text
 * views. It also holds a nullable FoodItem variable in mItemFood. Subclasses implement setItemFood
 * to store the item and refresh the views. getItemFood returns whatever was last stored, or null
 * before any call.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.core.models.search.homesearchfood.FoodItem;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RowHomeFoodSearchBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardviewImgBg;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView tvFoodName;

  @NonNull
  public final AppCompatTextView tvOrderNow;

  @NonNull
  public final AppCompatTextView tvSubHeading;

  @Bindable
  protected FoodItem mItemFood;

  /**
   * Stores the five views handed over by the subclass after the root and component have gone to
   * ViewDataBinding.
   */
  protected RowHomeFoodSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardviewImgBg, AppCompatImageView imageView, AppCompatTextView tvFoodName, AppCompatTextView tvOrderNow, AppCompatTextView tvSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewImgBg = cardviewImgBg;
    this.imageView = imageView;
    this.tvFoodName = tvFoodName;
    this.tvOrderNow = tvOrderNow;
    this.tvSubHeading = tvSubHeading;
  }

  public abstract void setItemFood(@Nullable FoodItem itemFood);

  @Nullable
  public FoodItem getItemFood() {
    return mItemFood;
  }
}
