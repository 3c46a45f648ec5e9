/*
 * Declares the typed view fields of the scratch-and-win banner binding: an end-time text, two card
 * views, a content row and an image, all fixed at construction.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ScratchAndWinBannerBinding extends ViewDataBinding {
  public final AppCompatTextView endTime;

  public final CardView expiryLayout;

  public final LinearLayout expiryLayoutContent;

  public final AppCompatImageView luckyDealImage;

  public final CardView luckyDealImageLayout;

  /**
   * Subclasses pass in views they have already looked up, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ScratchAndWinBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView endTime, CardView expiryLayout, LinearLayout expiryLayoutContent,
      AppCompatImageView luckyDealImage, CardView luckyDealImageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTime = endTime;
    this.expiryLayout = expiryLayout;
    this.expiryLayoutContent = expiryLayoutContent;
    this.luckyDealImage = luckyDealImage;
    this.luckyDealImageLayout = luckyDealImageLayout;
  }
}
