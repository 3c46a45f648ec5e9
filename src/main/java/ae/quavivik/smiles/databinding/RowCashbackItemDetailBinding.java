/*
 * Abstract binding for a cashback detail row that keeps its image view and detail text view. The
 * constructor stores both unchanged after ViewDataBinding receives the field count.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowCashbackItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatTextView tvDetail;

  protected RowCashbackItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView3, AppCompatTextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.tvDetail = tvDetail;
  }
}
