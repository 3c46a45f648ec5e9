/*
 * Gives typed access to the widgets of the food-item rating sheet: a done button, a
 * ConstraintLayout Group, a RecyclerView for rating rows, a Lottie animation view and four text
 * views. The static inflate methods create the view tree from the layout resource. The concrete
 * subclass finds the eight widgets and passes them to the constructor in a fixed order, which
 * stores them in final fields.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class BottomSheetFoodItemRatingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDone;

  /**
   * A ConstraintLayout Group, whose visibility is applied to every view it references, so toggling
   * this field shows or hides the listed section as a whole.
   */
  @NonNull
  public final Group foodItemsRatingGroup;

  /**
   * The field keeps the spelling of its view id, so renaming it means changing the layout id as
   * well.
   */
  @NonNull
  public final RecyclerView recylerviewFoodItemsRating;

  /**
   * A LottieAnimationView, so the result icon is driven by animation calls rather than a plain
   * image.
   */
  @NonNull
  public final LottieAnimationView resultIcon;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvFoodItemsListTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Four trailing AppCompatTextView arguments share a type, so their order must match the
   * subclass's casts of slots 5 to 8.
   */
  protected BottomSheetFoodItemRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnDone, Group foodItemsRatingGroup, RecyclerView recylerviewFoodItemsRating, LottieAnimationView resultIcon, AppCompatTextView tvDescription, AppCompatTextView tvFoodItemsListTitle, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.foodItemsRatingGroup = foodItemsRatingGroup;
    this.recylerviewFoodItemsRating = recylerviewFoodItemsRating;
    this.resultIcon = resultIcon;
    this.tvDescription = tvDescription;
    this.tvFoodItemsListTitle = tvFoodItemsListTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetFoodItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetFoodItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToParent false, so the caller must attach the
    // root.
    return ViewDataBinding.<BottomSheetFoodItemRatingBinding>inflateInternal(inflater, R.layout.bottom_sheet_food_item_rating, null, false, component);
  }
}
