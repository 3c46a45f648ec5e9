/*
 * Exposes the views of the bottom_sheet_generic_rating layout as typed public fields: a submit
 * button, a rating bar and five text views. The static inflate methods inflate that layout and
 * return the concrete binding, whose constructor fills the fields once, so callers reach views
 * through the fields instead of looking them up by id.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetGenericRatingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatTextView getSupportTv;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvRatingStatus;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Receives the views already located in the inflated tree and stores each in its field;
   * _localFieldCount tells ViewDataBinding how many observable sources to track.
   */
  protected BottomSheetGenericRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSubmit, AppCompatTextView getSupportTv, AppCompatRatingBar ratingBar, AppCompatTextView tvDesc, AppCompatTextView tvRatingStatus, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.getSupportTv = getSupportTv;
    this.ratingBar = ratingBar;
    this.tvDesc = tvDesc;
    this.tvRatingStatus = tvRatingStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetGenericRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on whatever default component DataBindingUtil currently holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetGenericRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach set to false, so the caller must add the returned
    // root view to a container itself.
    return ViewDataBinding.<BottomSheetGenericRatingBinding>inflateInternal(inflater, R.layout.bottom_sheet_generic_rating, null, false, component);
  }
}
