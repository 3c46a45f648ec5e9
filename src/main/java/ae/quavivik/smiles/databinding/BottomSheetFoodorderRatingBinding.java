/*
 * Provides typed references to the widgets of the food-order rating sheet: a submit button, an
 * experience text field, a delivery RecyclerView and three text views for character count, support
 * link and order rating. The inflate methods build the view tree from the layout resource. The
 * subclass then passes the located widgets to the constructor, which stores them in final fields.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomSheetFoodorderRatingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * The editable field, paired on screen with tvCharCount; this binding does not link the two, so
   * any count update has to be done by the caller.
   */
  @NonNull
  public final AppCompatEditText etShareExp;

  @NonNull
  public final RecyclerView recyclerDelivery;

  @NonNull
  public final AppCompatTextView tvCharCount;

  @NonNull
  public final AppCompatTextView tvGetSupport;

  @NonNull
  public final AppCompatTextView tvRateOrder;

  /**
   * The three AppCompatTextView arguments are interchangeable to the compiler, so their order must
   * match slots 4 to 6 in the subclass.
   */
  protected BottomSheetFoodorderRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSubmit, AppCompatEditText etShareExp, RecyclerView recyclerDelivery, AppCompatTextView tvCharCount, AppCompatTextView tvGetSupport, AppCompatTextView tvRateOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etShareExp = etShareExp;
    this.recyclerDelivery = recyclerDelivery;
    this.tvCharCount = tvCharCount;
    this.tvGetSupport = tvGetSupport;
    this.tvRateOrder = tvRateOrder;
  }

  @NonNull
  public static BottomSheetFoodorderRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetFoodorderRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false; the detached root must be placed by the
    // caller.
    return ViewDataBinding.<BottomSheetFoodorderRatingBinding>inflateInternal(inflater, R.layout.bottom_sheet_foodorder_rating, null, false, component);
  }
}
