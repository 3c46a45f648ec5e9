/*
 * Declares the six views of the favourite restaurant screen as public final fields, set once by
 * the protected constructor from arguments a subclass supplies. It adds no inflate or bind method
 * and no variables. The binding component, root view and local field count go straight to
 * ViewDataBinding, which tracks rebinding.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFavouriteRestaurantBinding extends ViewDataBinding {
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final AppCompatImageView imgEmpty;

  @NonNull
  public final RecyclerView rvRestaurant;

  @NonNull
  public final AppCompatTextView tvExplore;

  @NonNull
  public final AppCompatTextView tvNoFavorite;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * Fields are assigned after super returns, so they are not yet set while ViewDataBinding's
   * constructor runs.
   */
  protected FragmentFavouriteRestaurantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupEmpty, AppCompatImageView imgEmpty, RecyclerView rvRestaurant,
      AppCompatTextView tvExplore, AppCompatTextView tvNoFavorite, AppCompatTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupEmpty = groupEmpty;
    this.imgEmpty = imgEmpty;
    this.rvRestaurant = rvRestaurant;
    this.tvExplore = tvExplore;
    this.tvNoFavorite = tvNoFavorite;
    this.tvSubtitle = tvSubtitle;
  }
}
