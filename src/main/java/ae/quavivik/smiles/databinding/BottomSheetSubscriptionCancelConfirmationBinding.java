/*
 * Abstract data-binding class for the subscription cancel confirmation bottom sheet. It keeps
 * final references to nine views and leaves the binding behaviour, such as dirty tracking and
 * rebinding, to a subclass. The static inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal with no parent and no attachment. They return the concrete
 * binding that the data binding library creates for that layout.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BottomSheetSubscriptionCancelConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnDontCancel;

  @NonNull
  public final Group groupCancelConfirmation;

  @NonNull
  public final LottieAnimationView imgAnimation;

  @NonNull
  public final LottieAnimationView imgThumbs;

  /**
   * Despite its name this is a view inside the layout, not a container passed in. The Impl fills
   * it with slot 0 of its bindings array, which is the root.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final AppCompatTextView tvCancellationNote;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the Impl passes 0.
   */
  protected BottomSheetSubscriptionCancelConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCancel, AppCompatButton btnDontCancel,
      Group groupCancelConfirmation, LottieAnimationView imgAnimation,
      LottieAnimationView imgThumbs, ConstraintLayout parent, AppCompatTextView tvCancellationNote,
      AppCompatTextView tvMsg, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDontCancel = btnDontCancel;
    this.groupCancelConfirmation = groupCancelConfirmation;
    this.imgAnimation = imgAnimation;
    this.imgThumbs = imgThumbs;
    this.parent = parent;
    this.tvCancellationNote = tvCancellationNote;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetSubscriptionCancelConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which may be null if none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSubscriptionCancelConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag mean the returned root is not attached anywhere, so the
    // caller must place it, for example as the sheet's content.
    return ViewDataBinding.<BottomSheetSubscriptionCancelConfirmationBinding>inflateInternal(
        inflater, R.layout.bottom_sheet_subscription_cancel_confirmation, null, false, component);
  }
}
