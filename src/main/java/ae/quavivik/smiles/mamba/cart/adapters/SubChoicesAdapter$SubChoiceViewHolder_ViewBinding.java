/*
 * Wires a sub-choice row's views into the SubChoiceViewHolder fields. The constructor looks up
 * each id in the row view through ButterKnife's Utils, checks its type and stores it on the
 * holder. unbind sets every one of those fields back to null. Each lookup is required, so a row
 * layout that lacks any of these ids fails when the binding is built instead of leaving a null
 * field.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubChoicesAdapter$SubChoiceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null so that a second unbind can be
   * detected.
   */
  private SubChoicesAdapter.SubChoiceViewHolder target;

  public SubChoicesAdapter$SubChoiceViewHolder_ViewBinding(SubChoicesAdapter.SubChoiceViewHolder target,
      View source) {
    this.target = target;

    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", AppCompatCheckBox.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", AppCompatTextView.class);
    target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", AppCompatImageView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", AppCompatTextView.class);
    target.iv_minus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'iv_minus'", AppCompatImageView.class);
    target.group_default_view = Utils.findRequiredViewAsType(source, R.id.group_default_view, "field 'group_default_view'", Group.class);
    // container_add_remove is taken as a plain View, so a view of any type with that id is
    // accepted without a cast.
    target.container_add_remove = Utils.findRequiredView(source, R.id.container_add_remove, "field 'container_add_remove'");
    target.tv_title_add_remove = Utils.findRequiredViewAsType(source, R.id.tv_title_add_remove, "field 'tv_title_add_remove'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SubChoicesAdapter.SubChoiceViewHolder target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_check = null;
    target.tv_title = null;
    target.tv_value = null;
    target.iv_plus = null;
    target.tv_quantity = null;
    target.iv_minus = null;
    target.group_default_view = null;
    target.container_add_remove = null;
    target.tv_title_add_remove = null;
  }
}
