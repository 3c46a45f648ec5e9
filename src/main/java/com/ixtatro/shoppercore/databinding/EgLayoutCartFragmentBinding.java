/*
 * Gives typed access to the sixteen id-bearing views of the cart layout: plain TextViews and
 * ConstraintLayouts, a CardView, a RecyclerView, a NestedScrollView, five custom views from the
 * app's ui.custom packages, and the included empty-basket layout exposed as its own binding.
 * Callers get an instance from the inflate overloads or from bind, which pass
 * R.layout.eg_layout_cart_fragment to ViewDataBinding and receive the concrete subclass. That
 * subclass assigns every field through this class's constructor. No variable is declared, so the
 * binding has no setter or getter, and content reaches the views only through these fields.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;

/**
 * Holds the id-bearing views of R.layout.eg_layout_cart_fragment. The cart.
 */
public abstract class EgLayoutCartFragmentBinding extends ViewDataBinding {
  /**
   * btnPlaceOrder is typed as a ConstraintLayout, not a Button, so code using it sees a
   * ConstraintLayout. The layout must keep that element type for the subclass cast to succeed.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnPlaceOrder;

  @NonNull
  public final androidx.cardview.widget.CardView buttonCard;

  /**
   * The custom view fields are typed to the app's own classes, so renaming or moving one of those
   * classes means updating both the layout and these declarations.
   */
  @NonNull
  public final com.ixtatro.shoppercore.ui.custom.CarouselView carouselView;

  @NonNull
  public final com.ixtatro.shoppercore.ui.custom.cart_views.CartHeaderView cartHeader;

  /**
   * A nested binding for the included empty-basket layout: reach its views through its fields and
   * its root through getRoot().
   */
  @NonNull
  public final com.ixtatro.shoppercore.databinding.EgLayoutEmptyBasketBinding emptyBasketView;

  @NonNull
  public final com.ixtatro.shoppercore.ui.custom.cart_views.CartIndicatorView indicatorView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutCancelOrder;

  @NonNull
  public final com.ixtatro.shoppercore.ui.custom.cart_views.OrderImagesView orderImages;

  @NonNull
  public final com.ixtatro.shoppercore.ui.custom.cart_views.SubstitutionPreferencesView preferencesView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProducts;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView tvCancelOrder;

  @NonNull
  public final android.widget.TextView tvCartDetails;

  @NonNull
  public final android.widget.TextView tvItemsCartButton;

  @NonNull
  public final android.widget.TextView tvPriceCartButton;

  @NonNull
  public final android.widget.TextView tvSavedAmount;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgLayoutCartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout btnPlaceOrder,
      androidx.cardview.widget.CardView buttonCard,
      com.ixtatro.shoppercore.ui.custom.CarouselView carouselView,
      com.ixtatro.shoppercore.ui.custom.cart_views.CartHeaderView cartHeader,
      com.ixtatro.shoppercore.databinding.EgLayoutEmptyBasketBinding emptyBasketView,
      com.ixtatro.shoppercore.ui.custom.cart_views.CartIndicatorView indicatorView,
      androidx.constraintlayout.widget.ConstraintLayout layoutCancelOrder,
      com.ixtatro.shoppercore.ui.custom.cart_views.OrderImagesView orderImages,
      com.ixtatro.shoppercore.ui.custom.cart_views.SubstitutionPreferencesView preferencesView,
      androidx.recyclerview.widget.RecyclerView rvProducts,
      androidx.core.widget.NestedScrollView scrollView,
      android.widget.TextView tvCancelOrder,
      android.widget.TextView tvCartDetails,
      android.widget.TextView tvItemsCartButton,
      android.widget.TextView tvPriceCartButton,
      android.widget.TextView tvSavedAmount) {
    // Stores the sixteen references as given, so the subclass's argument order alone decides which
    // view lands in which field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlaceOrder = btnPlaceOrder;
    this.buttonCard = buttonCard;
    this.carouselView = carouselView;
    this.cartHeader = cartHeader;
    this.emptyBasketView = emptyBasketView;
    this.indicatorView = indicatorView;
    this.layoutCancelOrder = layoutCancelOrder;
    this.orderImages = orderImages;
    this.preferencesView = preferencesView;
    this.rvProducts = rvProducts;
    this.scrollView = scrollView;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCartDetails = tvCartDetails;
    this.tvItemsCartButton = tvItemsCartButton;
    this.tvPriceCartButton = tvPriceCartButton;
    this.tvSavedAmount = tvSavedAmount;
  }

  @NonNull
  public static EgLayoutCartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgLayoutCartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EgLayoutCartFragmentBinding>inflateInternal(inflater, R.layout.eg_layout_cart_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EgLayoutCartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against a container, and
    // attachToRoot false leaves attaching to the caller.
    return ViewDataBinding.<EgLayoutCartFragmentBinding>inflateInternal(inflater, R.layout.eg_layout_cart_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgLayoutCartFragmentBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from the cart layout, cast to this type.
    return (EgLayoutCartFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_layout_cart_fragment);
  }
}
