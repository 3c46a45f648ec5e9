/*
 * Holds typed references to the views of a layout that shows a favourites list and an empty-state
 * group, so callers reach each view through a field instead of looking it up by id. A subclass
 * finds the views and passes them to the constructor, which stores each one once in a final field.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VoucherFragmentBinding extends ViewDataBinding {
  public final Group groupEmpty;

  public final AppCompatImageView imgEmpty;

  public final RecyclerView rvFavourites;

  public final AppCompatTextView tvExplore;

  public final AppCompatTextView tvNoFavorite;

  public final AppCompatTextView tvSubtitle;

  /**
   * Hands the binding component, root view and local field count to ViewDataBinding, then keeps
   * each view exactly as given.
   */
  protected VoucherFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupEmpty, AppCompatImageView imgEmpty, RecyclerView rvFavourites,
      AppCompatTextView tvExplore, AppCompatTextView tvNoFavorite, AppCompatTextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupEmpty = groupEmpty;
    this.imgEmpty = imgEmpty;
    this.rvFavourites = rvFavourites;
    this.tvExplore = tvExplore;
    this.tvNoFavorite = tvNoFavorite;
    this.tvSubtitle = tvSubtitle;
  }
}
