/*
 * Holds the tick image and detail text of one spin-wheel game rule row, both set once by a
 * subclass constructor.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SpinWheelGameRuleItemBinding extends ViewDataBinding {
  public final AppCompatImageView tick;

  public final AppCompatTextView tvDetail;

  /**
   * Only the two views are stored here; the root stays with ViewDataBinding.
   */
  protected SpinWheelGameRuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView tick, AppCompatTextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tick = tick;
    this.tvDetail = tvDetail;
  }
}
