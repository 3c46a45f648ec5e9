/*
 * Declares the six view references of a linked lifestyle offer row, with no binding variables. It
 * offers static inflate methods that build the binding from
 * R.layout.row_life_style_linked_offer_kt. The three-argument inflate forwards to the
 * four-argument one using the default binding component.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowLifeStyleLinkedOfferKtBinding extends ViewDataBinding {
  public final CardView cardImgContainer;

  public final AppCompatImageView imageView5;

  public final CardView layout;

  public final AppCompatImageView pointsArrow;

  public final AppCompatTextView tvPartnerName;

  public final AppCompatTextView tvVoucher;

  /**
   * Only stores the views passed in; the two CardViews are the image container and the outer
   * layout.
   */
  protected RowLifeStyleLinkedOfferKtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardImgContainer, AppCompatImageView imageView5,
      CardView layout, AppCompatImageView pointsArrow, AppCompatTextView tvPartnerName,
      AppCompatTextView tvVoucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImgContainer = cardImgContainer;
    this.imageView5 = imageView5;
    this.layout = layout;
    this.pointsArrow = pointsArrow;
    this.tvPartnerName = tvPartnerName;
    this.tvVoucher = tvVoucher;
  }

  /**
   * Uses DataBindingUtil's default component, so callers need not supply one. When attachToRoot is
   * true, the row is added to root as well as inflated.
   */
  public static RowLifeStyleLinkedOfferKtBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the row layout into root through inflateInternal and returns the binding typed to
   * this class, using the given component.
   */
  @Deprecated
  public static RowLifeStyleLinkedOfferKtBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<RowLifeStyleLinkedOfferKtBinding>inflateInternal(inflater, R.layout.row_life_style_linked_offer_kt, root, attachToRoot, component);
  }
}
