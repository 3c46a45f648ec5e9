/*
 * Connects a treasure chest row holder to its views: the constructor finds the box layout and the
 * Lottie animation view by id inside the row. unbind clears both fields so the holder no longer
 * points at them.
 */
package ae.quavivik.smiles.treasurechest.adapters;

import ae.quavivik.smiles.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class TreasureChestAdapter$TreasureChestViewHolder_ViewBinding implements Unbinder {
  private TreasureChestAdapter.TreasureChestViewHolder target;

  public TreasureChestAdapter$TreasureChestViewHolder_ViewBinding(
      TreasureChestAdapter.TreasureChestViewHolder target, View source) {
    this.target = target;

    target.boxLayout = Utils.findRequiredView(source, R.id.box_layout, "field 'boxLayout'");
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.imageview_box, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    TreasureChestAdapter.TreasureChestViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxLayout = null;
    target.lottieAnimationView = null;
  }
}
