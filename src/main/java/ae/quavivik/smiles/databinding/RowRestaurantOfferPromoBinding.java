/*
 * Holds typed handles to eight views of a row: a plain View named divider1, an image view, a
 * RecyclerView and five text views. Each is a public final field set once by the protected
 * constructor, whose parameter order mirrors slots 1 to 8 of the subclass's bindings array, so
 * swapping two parameters of the same type would silently attach a field to the wrong view.
 */
package ae.quavivik.smiles.databinding;



import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RowRestaurantOfferPromoBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatImageView imageviewLogo;

  @NonNull
  public final RecyclerView recyclerviewDescription;

  @NonNull
  public final AppCompatTextView textviewDesc;

  @NonNull
  public final AppCompatTextView textviewPromoCode;

  @NonNull
  public final AppCompatTextView textviewTapToCopy;

  @NonNull
  public final AppCompatTextView textviewTitle;

  @NonNull
  public final AppCompatTextView textviewViewDetails;

  /**
   * divider1 is typed as plain View, so it accepts whatever view sits in slot 1 without a narrower
   * cast.
   */
  protected RowRestaurantOfferPromoBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider1, AppCompatImageView imageviewLogo, RecyclerView recyclerviewDescription, AppCompatTextView textviewDesc, AppCompatTextView textviewPromoCode, AppCompatTextView textviewTapToCopy, AppCompatTextView textviewTitle, AppCompatTextView textviewViewDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.imageviewLogo = imageviewLogo;
    this.recyclerviewDescription = recyclerviewDescription;
    this.textviewDesc = textviewDesc;
    this.textviewPromoCode = textviewPromoCode;
    this.textviewTapToCopy = textviewTapToCopy;
    this.textviewTitle = textviewTitle;
    this.textviewViewDetails = textviewViewDetails;
  }
}
