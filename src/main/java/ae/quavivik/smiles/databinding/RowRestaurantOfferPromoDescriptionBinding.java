/*
 * Exposes two text views of a row as public final fields, set once by the protected constructor in
 * the order of slots 1 and 2 of the subclass's array.
 */
package ae.quavivik.smiles.databinding;



import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowRestaurantOfferPromoDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textviewDescriptionLine;

  @NonNull
  public final AppCompatTextView viewDetails;

  protected RowRestaurantOfferPromoDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textviewDescriptionLine, AppCompatTextView viewDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textviewDescriptionLine = textviewDescriptionLine;
    this.viewDetails = viewDetails;
  }
}
