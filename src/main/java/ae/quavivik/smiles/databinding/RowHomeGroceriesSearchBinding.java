/*
 * Declares the five view references of the grocery search row, plus the Retailer variable whose
 * setter the implementation supplies. The implementation also does the view updates.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.model.Retailer;

public abstract class RowHomeGroceriesSearchBinding extends ViewDataBinding {
  public final CardView cardviewImgBg;

  public final AppCompatImageView imageView;

  public final AppCompatTextView tvFoodName;

  public final AppCompatTextView tvOrderNow;

  public final AppCompatTextView tvSubHeading;

  /**
   * Written only by the implementation's setRetailer; getRetailer returns the last value set,
   * possibly null.
   */
  protected Retailer mRetailer;

  protected RowHomeGroceriesSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardviewImgBg, AppCompatImageView imageView, AppCompatTextView tvFoodName,
      AppCompatTextView tvOrderNow, AppCompatTextView tvSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewImgBg = cardviewImgBg;
    this.imageView = imageView;
    this.tvFoodName = tvFoodName;
    this.tvOrderNow = tvOrderNow;
    this.tvSubHeading = tvSubHeading;
  }

  /**
   * The implementation in this document stores the value in mRetailer, marks it dirty and
   * schedules a rebind.
   */
  public abstract void setRetailer(Retailer retailer);

  @Nullable
  public Retailer getRetailer() {
    return mRetailer;
  }
}
