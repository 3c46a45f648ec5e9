/*
 * Declares the typed handle for an explore-around row. It exposes two views found in the layout as
 * final fields and holds a nullable OfferCategory variable in mOfferCategory. Subclasses supply
 * setOfferCategory, which stores the value and schedules a rebind. getOfferCategory only reads the
 * field, so it returns null until a category has been set.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.core.models.offerlisting.offerscategory.OfferCategory;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RowExploreAroundBinding extends ViewDataBinding {
  @NonNull
  public final View bgColor;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  @Bindable
  protected OfferCategory mOfferCategory;

  /**
   * Keeps the two views passed in by the subclass after handing the binding component, root and
   * local field count to ViewDataBinding.
   */
  protected RowExploreAroundBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgColor, AppCompatTextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgColor = bgColor;
    this.tvCategoryName = tvCategoryName;
  }

  public abstract void setOfferCategory(@Nullable OfferCategory offerCategory);

  @Nullable
  public OfferCategory getOfferCategory() {
    return mOfferCategory;
  }
}
