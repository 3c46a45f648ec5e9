/*
 * Declares the treasure-chest banner's typed fields: texts, background and deal images, a progress
 * bar with its FrameLayout, the content and outer layouts, and one field typed as another binding
 * class. A subclass supplies all of them through the protected constructor, after which each field
 * is fixed.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TreasureChestBannerBinding extends ViewDataBinding {
  public final AppCompatTextView bannerText;

  public final AppCompatImageView imageviewBannerBg;

  public final AppCompatTextView pickText;

  public final ProgressBar progressBar;

  public final ConstraintLayout treasureChestBannerContent;

  public final FrameLayout treasureChestBannerLayout;

  /**
   * Holds a TreasureChestExpiryLayoutBinding rather than a view, so the expiry section's children
   * are reached through that object.
   */
  public final TreasureChestExpiryLayoutBinding treasureChestExpiryLayout;

  public final FrameLayout treasureChestProgressLayout;

  public final AppCompatImageView treasureLuckyDealImage;

  /**
   * The nine arguments map to the fields of the same names. Swapping the two FrameLayouts or the
   * two text views would still compile, but the fields would point at the wrong views.
   */
  protected TreasureChestBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView bannerText, AppCompatImageView imageviewBannerBg,
      AppCompatTextView pickText, ProgressBar progressBar, ConstraintLayout treasureChestBannerContent,
      FrameLayout treasureChestBannerLayout,
      TreasureChestExpiryLayoutBinding treasureChestExpiryLayout,
      FrameLayout treasureChestProgressLayout, AppCompatImageView treasureLuckyDealImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerText = bannerText;
    this.imageviewBannerBg = imageviewBannerBg;
    this.pickText = pickText;
    this.progressBar = progressBar;
    this.treasureChestBannerContent = treasureChestBannerContent;
    this.treasureChestBannerLayout = treasureChestBannerLayout;
    this.treasureChestExpiryLayout = treasureChestExpiryLayout;
    this.treasureChestProgressLayout = treasureChestProgressLayout;
    this.treasureLuckyDealImage = treasureLuckyDealImage;
  }
}
