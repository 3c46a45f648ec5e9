/*
 * Declares the views of a reward row and one bindable value, a RewardItemsDetails, that supplies
 * what the row shows. The concrete subclass implements setRewardDetail to store the value and
 * schedule a rebind, and getRewardDetail returns whatever was stored last.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.core.models.gamification.playspinthewheel.RewardItemsDetails;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class RowSpinRewardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardImg;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imgBrand;

  @NonNull
  public final AppCompatTextView tv;

  /**
   * Written by the subclass's setRewardDetail; it stays null until a value is set, and null is
   * also accepted as a value.
   */
  protected RewardItemsDetails mRewardDetail;

  protected RowSpinRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardImg, ConstraintLayout constraintLayout, AppCompatImageView imgBrand,
      AppCompatTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImg = cardImg;
    this.constraintLayout = constraintLayout;
    this.imgBrand = imgBrand;
    this.tv = tv;
  }

  /**
   * An implementation stores the value in mRewardDetail and triggers a rebind; null is allowed.
   */
  public abstract void setRewardDetail(@Nullable RewardItemsDetails rewardDetail);

  @Nullable
  public RewardItemsDetails getRewardDetail() {
    return mRewardDetail;
  }
}
