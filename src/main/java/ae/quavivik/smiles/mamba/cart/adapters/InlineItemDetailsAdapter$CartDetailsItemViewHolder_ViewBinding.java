/*
 * Binds each view field of an InlineItemDetailsAdapter.CartDetailsItemViewHolder to its view in
 * the row, and clears those fields again on unbind. The constructor looks up every id under the
 * source view and assigns the result straight into the holder's package-visible fields. unbind may
 * run only once per binding: it drops the stored target first, so a second call finds null and
 * throws.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InlineItemDetailsAdapter$CartDetailsItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder's fields; it is set to null by the first unbind,
   * which is how a repeated unbind is detected.
   */
  private InlineItemDetailsAdapter.CartDetailsItemViewHolder target;

  public InlineItemDetailsAdapter$CartDetailsItemViewHolder_ViewBinding(
      InlineItemDetailsAdapter.CartDetailsItemViewHolder target, View source) {
    this.target = target;

    // Each of these fourteen lookups fails at once with an exception that names the field from its
    // description string if the id is absent under source or the view is not of the stated class,
    // so the row layout must contain all of them.
    target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", AppCompatImageView.class);
    target.iv_minus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'iv_minus'", AppCompatImageView.class);
    target.veg_image_view = Utils.findRequiredViewAsType(source, R.id.veg_image_view, "field 'veg_image_view'", AppCompatImageView.class);
    target.non_veg_image_view = Utils.findRequiredViewAsType(source, R.id.non_veg_image_view, "field 'non_veg_image_view'", AppCompatImageView.class);
    target.egg_image_view = Utils.findRequiredViewAsType(source, R.id.egg_image_view, "field 'egg_image_view'", AppCompatImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", AppCompatTextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
    target.tv_actual_amount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'tv_actual_amount'", AppCompatTextView.class);
    target.tv_total_amount_item = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_item, "field 'tv_total_amount_item'", AppCompatTextView.class);
    target.tv_save_amount = Utils.findRequiredViewAsType(source, R.id.tv_save_amount, "field 'tv_save_amount'", AppCompatTextView.class);
    target.tv_ingredients = Utils.findRequiredViewAsType(source, R.id.tv_ingredients, "field 'tv_ingredients'", AppCompatTextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", AppCompatTextView.class);
    // The field name differs from the id here, and the description string uses the field name, so
    // an error points at the Java field.
    target.tvCookingInstructions = Utils.findRequiredViewAsType(source, R.id.tv_cooking_instructions, "field 'tvCookingInstructions'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InlineItemDetailsAdapter.CartDetailsItemViewHolder target = this.target;
    // Fails loudly instead of silently nulling fields on a holder whose bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row's views. Code that reads a
    // field after this sees null.
    target.iv_plus = null;
    target.iv_minus = null;
    target.veg_image_view = null;
    target.non_veg_image_view = null;
    target.egg_image_view = null;
    target.tv_title = null;
    target.tv_quantity = null;
    target.tv_amount = null;
    target.tv_actual_amount = null;
    target.tv_total_amount_item = null;
    target.tv_save_amount = null;
    target.tv_ingredients = null;
    target.tv_points = null;
    target.tvCookingInstructions = null;
  }
}
