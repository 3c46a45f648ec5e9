/*
 * Holds typed, final references to the seven views of the custom landing fragment layout. These
 * are a RecyclerView, an image view, text views, a ConstraintLayout container and an androidx
 * emoji text view. The protected constructor stores each view once, in declaration order, after
 * passing the component, root and local field count to ViewDataBinding.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EgLayoutCustomLandingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinueShopping;

  @NonNull
  public final ImageView ivLargeBanner;

  @NonNull
  public final ConstraintLayout layoutEmptyView;

  @NonNull
  public final RecyclerView rvComponents;

  @NonNull
  public final TextView tvMsg;

  /**
   * Typed as EmojiAppCompatTextView, so its text is drawn with EmojiCompat support rather than
   * plain TextView rendering.
   */
  @NonNull
  public final EmojiAppCompatTextView tvNoDataIcon;

  @NonNull
  public final TextView tvNoStoreTitle;

  /**
   * Views must be passed in field declaration order. The three TextView arguments would compile if
   * swapped and would then land in the wrong fields.
   */
  protected EgLayoutCustomLandingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnContinueShopping, ImageView ivLargeBanner,
      ConstraintLayout layoutEmptyView, RecyclerView rvComponents, TextView tvMsg,
      EmojiAppCompatTextView tvNoDataIcon, TextView tvNoStoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueShopping = btnContinueShopping;
    this.ivLargeBanner = ivLargeBanner;
    this.layoutEmptyView = layoutEmptyView;
    this.rvComponents = rvComponents;
    this.tvMsg = tvMsg;
    this.tvNoDataIcon = tvNoDataIcon;
    this.tvNoStoreTitle = tvNoStoreTitle;
  }
}
