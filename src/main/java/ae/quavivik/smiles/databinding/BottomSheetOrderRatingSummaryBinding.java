/*
 * Exposes the views of the bottom_sheet_order_rating_summary layout, a submit button, a Lottie
 * animation view and two text views, as public final fields, and offers static inflate methods
 * that build the concrete binding from that layout.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

public abstract class BottomSheetOrderRatingSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final LottieAnimationView resultIcon;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the four views found in the inflated tree; the fields are final and never change
   * afterward.
   */
  protected BottomSheetOrderRatingSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSubmit, LottieAnimationView resultIcon, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.resultIcon = resultIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetOrderRatingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetOrderRatingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attach false, so the returned root must be added
    // to a container by the caller.
    return ViewDataBinding.<BottomSheetOrderRatingSummaryBinding>inflateInternal(inflater, R.layout.bottom_sheet_order_rating_summary, null, false, component);
  }
}
