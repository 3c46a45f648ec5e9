/*
 * Abstract binding for the how-it-works layout, holding a Lottie animation view, a page indicator
 * and a text view, set once by the protected constructor. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with no parent and no attaching. The one-argument form supplies
 * DataBindingUtil's default component.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.CirclePageIndicator;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentHowItWorksBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView gifImageView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final AppCompatTextView text;

  protected FragmentHowItWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView gifImageView, CirclePageIndicator indicator, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifImageView = gifImageView;
    this.indicator = indicator;
    this.text = text;
  }

  @NonNull
  public static FragmentHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as an untyped Object and passes it on unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHowItWorksBinding>inflateInternal(inflater, R.layout.fragment_how_it_works, null, false, component);
  }
}
