/*
 * Declares the eight view references of a voucher search row and three binding variables: the
 * offer, whether to show the lock icon, and the language used for the offer type label. Getters
 * return whatever the implementation's setters last stored.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class RowHomeSearchVoucherBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final CardView cardViewImages;

  public final View divider;

  public final AppCompatImageView imageView;

  public final AppCompatImageView imageViewLock;

  public final AppCompatTextView textViewOfferType;

  public final AppCompatTextView tvFoodName;

  public final AppCompatTextView tvSubHeading;

  protected OfferModel mOffer;

  /**
   * Boxed so it can be null; the implementation unboxes null as false, which hides the lock icon.
   */
  protected Boolean mShowDisableLayout;

  /**
   * Passed into the offer when the type label text is built, so a change to it alone refreshes
   * only that label.
   */
  protected String mAppLanguage;

  protected RowHomeSearchVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CardView cardViewImages, View divider, AppCompatImageView imageView,
      AppCompatImageView imageViewLock, AppCompatTextView textViewOfferType,
      AppCompatTextView tvFoodName, AppCompatTextView tvSubHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cardViewImages = cardViewImages;
    this.divider = divider;
    this.imageView = imageView;
    this.imageViewLock = imageViewLock;
    this.textViewOfferType = textViewOfferType;
    this.tvFoodName = tvFoodName;
    this.tvSubHeading = tvSubHeading;
  }

  /**
   * The implementation stores the offer under dirty bit 0x1 and schedules a rebind.
   */
  public abstract void setOffer(OfferModel offer);

  public abstract void setShowDisableLayout(Boolean showDisableLayout);

  public abstract void setAppLanguage(String appLanguage);

  @Nullable
  public OfferModel getOffer() {
    return mOffer;
  }

  @Nullable
  public Boolean getShowDisableLayout() {
    return mShowDisableLayout;
  }

  @Nullable
  public String getAppLanguage() {
    return mAppLanguage;
  }
}
