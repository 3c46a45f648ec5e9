/*
 * Binds the splash layout's root ConstraintLayout and its four required children to typed fields.
 * Both inflate overloads end in bind. bind looks each child up by id in a fixed order, and either
 * builds the binding or throws, naming the first child it could not find.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;

/**
 * Binds R.layout.eg_act_splash. The grocery splash.
 */
public final class EgActSplashBinding implements ViewBinding {
  /**
   * bind casts the root view to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieView;

  @NonNull
  public final android.widget.TextView tvRetry;

  @NonNull
  public final android.widget.TextView tvSomethingWentWrong;

  @NonNull
  public final android.widget.TextView tvVersion;

  private EgActSplashBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull com.airbnb.lottie.LottieAnimationView lottieView,
      @NonNull android.widget.TextView tvRetry,
      @NonNull android.widget.TextView tvSomethingWentWrong,
      @NonNull android.widget.TextView tvVersion) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.tvRetry = tvRetry;
    this.tvSomethingWentWrong = tvSomethingWentWrong;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EgActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the binding's root is the
    // inflated layout rather than the parent; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.eg_act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EgActSplashBinding bind(@NonNull View rootView) {
    // The first required child that is absent is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the child that was
    // not found.
    missingId: {
      id = R.id.lottieView;
      com.airbnb.lottie.LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      android.widget.TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvSomethingWentWrong;
      android.widget.TextView tvSomethingWentWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvSomethingWentWrong == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      android.widget.TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new EgActSplashBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, lottieView, tvRetry, tvSomethingWentWrong, tvVersion);
    }

    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
