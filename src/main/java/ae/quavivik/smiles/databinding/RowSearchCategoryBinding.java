/*
 * Exposes the tvCategoryName text view and an OfferCategory value. setOfferCategory is abstract,
 * so the subclass must store the value and request a rebind. getOfferCategory returns the stored
 * field, which is null until a category is set.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.core.models.offerlisting.offerscategory.OfferCategory;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RowSearchCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvCategoryName;

  /**
   * Protected so the subclass setter can assign it; getOfferCategory reads it directly.
   */
  @Bindable
  protected OfferCategory mOfferCategory;

  protected RowSearchCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategoryName = tvCategoryName;
  }

  public abstract void setOfferCategory(@Nullable OfferCategory offerCategory);

  @Nullable
  public OfferCategory getOfferCategory() {
    return mOfferCategory;
  }
}
