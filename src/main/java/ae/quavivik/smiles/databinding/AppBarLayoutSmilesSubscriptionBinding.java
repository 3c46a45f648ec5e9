/*
 * Binds the subscription app bar layout rooted at an AppBarLayout, giving typed access to the
 * collapsing toolbar, partner image and frame, offer icon and text, title and toolbar title. The
 * static bind method takes an inflated root, looks up each child by id in a fixed order, and
 * builds the instance through the private constructor only when every view is present. If any view
 * is missing, bind throws a NullPointerException whose message carries the resource name of the
 * first id that was not found.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class AppBarLayoutSmilesSubscriptionBinding implements ViewBinding {
  /**
   * The same object as appBarLayout. It is kept privately so getRoot returns the root type
   * directly.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView buy1get1;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final AppCompatImageView imageViewBogo;

  @NonNull
  public final AppCompatImageView imgPartner;

  @NonNull
  public final FrameLayout partnerImgLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private AppBarLayoutSmilesSubscriptionBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatTextView buy1get1,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull AppCompatImageView imageViewBogo,
      @NonNull AppCompatImageView imgPartner, @NonNull FrameLayout partnerImgLayout,
      @NonNull AppCompatTextView title, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buy1get1 = buy1get1;
    this.collapseToolbar = collapseToolbar;
    this.imageViewBogo = imageViewBogo;
    this.imgPartner = imgPartner;
    this.partnerImgLayout = partnerImgLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarLayoutSmilesSubscriptionBinding bind(@NonNull View rootView) {
    // The root is cast, not searched for, because child lookup does not match the root view
    // itself. A root of another type throws a ClassCastException here.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;
    int id;
    // A null from any lookup jumps out of this block past the return, into the error path that
    // reports id.
    missingId: {
      // Lookups run in this order, so the reported id is always the earliest missing one. For
      // example, if both img_partner and title are absent, the exception names img_partner.
      id = R.id.buy1get1;
      AppCompatTextView buy1get1 = ViewBindings.findChildViewById(rootView, id);
      if (buy1get1 == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.image_view_bogo;
      AppCompatImageView imageViewBogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBogo == null) {
        break missingId;
      }

      id = R.id.img_partner;
      AppCompatImageView imgPartner = ViewBindings.findChildViewById(rootView, id);
      if (imgPartner == null) {
        break missingId;
      }

      id = R.id.partnerImgLayout;
      FrameLayout partnerImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (partnerImgLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Runs only after all eight child lookups succeeded. The root fills both the private root
      // field and the public appBarLayout field.
      return new AppBarLayoutSmilesSubscriptionBinding((AppBarLayout) rootView, appBarLayout,
          buy1get1, collapseToolbar, imageViewBogo, imgPartner, partnerImgLayout, title, toolbar,
          toolbarTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
