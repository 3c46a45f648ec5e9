/*
 * Binds a footer layout whose root is a CardView, exposing that root again as footerView along
 * with a ConstraintLayout, four text views and a plain View. bind looks up six children by id in a
 * set order, casting the root between the second and third lookups. It stops at the first absent
 * child with a NullPointerException that names its id.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodPaymemtFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clTotalAmount;

  @NonNull
  public final AppCompatTextView continueText;

  @NonNull
  public final CardView footerView;

  @NonNull
  public final AppCompatTextView tvItemsCount;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvVatIncluded;

  /**
   * Typed as plain View, so the lookup accepts any view class under v_shadow and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View vShadow;

  /**
   * bind assigns the same object to both rootView and footerView.
   */
  private FoodPaymemtFooterLayoutBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clTotalAmount, @NonNull AppCompatTextView continueText,
      @NonNull CardView footerView, @NonNull AppCompatTextView tvItemsCount,
      @NonNull AppCompatTextView tvTotalAmount, @NonNull AppCompatTextView tvVatIncluded,
      @NonNull View vShadow) {
    this.rootView = rootView;
    this.clTotalAmount = clTotalAmount;
    this.continueText = continueText;
    this.footerView = footerView;
    this.tvItemsCount = tvItemsCount;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVatIncluded = tvVatIncluded;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodPaymemtFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so the exception after the block names the first
    // missing view. If tv_total_amount is absent, the first three lookups and the root cast
    // succeed and the message carries that resource name.
    missingId: {
      id = R.id.cl_total_amount;
      ConstraintLayout clTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (clTotalAmount == null) {
        break missingId;
      }

      id = R.id.continue_text;
      AppCompatTextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      // Casting here means a root that is not a CardView throws ClassCastException only once
      // cl_total_amount and continue_text have both been found.
      CardView footerView = (CardView) rootView;

      id = R.id.tv_items_count;
      AppCompatTextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_vat_included;
      AppCompatTextView tvVatIncluded = ViewBindings.findChildViewById(rootView, id);
      if (tvVatIncluded == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      return new FoodPaymemtFooterLayoutBinding((CardView) rootView, clTotalAmount, continueText,
          footerView, tvItemsCount, tvTotalAmount, tvVatIncluded, vShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
