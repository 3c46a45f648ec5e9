/*
 * Exposes the views of an error layout: a Lottie animation, a title, a description, a button and
 * three guidelines. It also binds an already inflated view to this type. Both bind overloads go
 * through ViewDataBinding.bind with R.layout.layout_mamba_error_view and cast the result to this
 * type, so the view passed in should come from that layout. The protected constructor sets the
 * fields once, and LayoutMambaErrorViewBindingImpl calls it with the mapped views.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LayoutMambaErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonMambaErrorButton;

  /**
   * Root of the layout. LayoutMambaErrorViewBindingImpl fills it from slot 0 of its bindings
   * array.
   */
  @NonNull
  public final ConstraintLayout clMambaErrorLayout;

  @NonNull
  public final Guideline guidelineSideEnd;

  @NonNull
  public final Guideline guidelineSideStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final AppCompatTextView textviewErrorDescription;

  @NonNull
  public final AppCompatTextView textviewErrorTitle;

  protected LayoutMambaErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonMambaErrorButton, ConstraintLayout clMambaErrorLayout,
      Guideline guidelineSideEnd, Guideline guidelineSideStart, Guideline guidelineTop,
      LottieAnimationView lottieAnimationView, AppCompatTextView textviewErrorDescription,
      AppCompatTextView textviewErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMambaErrorButton = buttonMambaErrorButton;
    this.clMambaErrorLayout = clMambaErrorLayout;
    this.guidelineSideEnd = guidelineSideEnd;
    this.guidelineSideStart = guidelineSideStart;
    this.guidelineTop = guidelineTop;
    this.lottieAnimationView = lottieAnimationView;
    this.textviewErrorDescription = textviewErrorDescription;
    this.textviewErrorTitle = textviewErrorTitle;
  }

  /**
   * Same as the two-argument overload, using DataBindingUtil's default component.
   */
  @NonNull
  public static LayoutMambaErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMambaErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMambaErrorViewBinding)bind(component, view, R.layout.layout_mamba_error_view);
  }
}
