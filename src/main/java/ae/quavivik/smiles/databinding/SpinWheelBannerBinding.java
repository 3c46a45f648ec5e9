/*
 * Declares the sixteen view fields of the spin-the-wheel banner binding: its cards, icons, reward
 * list, texts, progress views and a CountDownClock expiry timer. Subclasses find the views and
 * pass them to the protected constructor, which sets each field once. The rest of the data binding
 * lifecycle comes from ViewDataBinding.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.kt.utility.fliptimer.CountDownClock;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract, so instances come from a subclass that supplies the views; callers reach those views
 * through these public final fields.
 */
public abstract class SpinWheelBannerBinding extends ViewDataBinding {
  public final CardView cardTvTurns;

  public final ConstraintLayout constraintLayout;

  public final ProgressBar progressBar;

  /**
   * A RecyclerView, so its items come from whatever adapter callers attach; this binding sets
   * none.
   */
  public final RecyclerView rvSpinRewardStack;

  public final AppCompatImageView spinArrowIcon;

  public final RelativeLayout spinBannerCard;

  public final AppCompatImageView spinIcon;

  public final CardView spinIconContainer;

  public final FrameLayout spinTheWheelBannerLayout;

  public final CardView spinTheWheelCard;

  public final FrameLayout spinTheWheelProgressLayout;

  /**
   * Typed as CountDownClock rather than a platform view, so callers can use its own methods
   * without a cast.
   */
  public final CountDownClock spinWheelExpiryTimer;

  public final LinearLayout spinWheelLinearLayout;

  public final AppCompatTextView tvSpinDesc;

  public final AppCompatTextView tvSpinTitle;

  public final AppCompatTextView tvSpinTurnsLeft;

  /**
   * Parameters run in field-name order. A subclass must pass each view to the parameter of the
   * same name, because several share a type, such as the three CardViews.
   */
  protected SpinWheelBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardTvTurns, ConstraintLayout constraintLayout, ProgressBar progressBar,
      RecyclerView rvSpinRewardStack, AppCompatImageView spinArrowIcon,
      RelativeLayout spinBannerCard, AppCompatImageView spinIcon, CardView spinIconContainer,
      FrameLayout spinTheWheelBannerLayout, CardView spinTheWheelCard,
      FrameLayout spinTheWheelProgressLayout, CountDownClock spinWheelExpiryTimer,
      LinearLayout spinWheelLinearLayout, AppCompatTextView tvSpinDesc,
      AppCompatTextView tvSpinTitle, AppCompatTextView tvSpinTurnsLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTvTurns = cardTvTurns;
    this.constraintLayout = constraintLayout;
    this.progressBar = progressBar;
    this.rvSpinRewardStack = rvSpinRewardStack;
    this.spinArrowIcon = spinArrowIcon;
    this.spinBannerCard = spinBannerCard;
    this.spinIcon = spinIcon;
    this.spinIconContainer = spinIconContainer;
    this.spinTheWheelBannerLayout = spinTheWheelBannerLayout;
    this.spinTheWheelCard = spinTheWheelCard;
    this.spinTheWheelProgressLayout = spinTheWheelProgressLayout;
    this.spinWheelExpiryTimer = spinWheelExpiryTimer;
    this.spinWheelLinearLayout = spinWheelLinearLayout;
    this.tvSpinDesc = tvSpinDesc;
    this.tvSpinTitle = tvSpinTitle;
    this.tvSpinTurnsLeft = tvSpinTurnsLeft;
  }
}
