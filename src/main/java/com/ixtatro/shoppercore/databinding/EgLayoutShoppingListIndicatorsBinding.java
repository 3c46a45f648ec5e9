/*
 * Looks up the views of a shopping-list indicator layout and holds them in final fields, with
 * getRoot returning the root ConstraintLayout. bind searches under the given root for each
 * required id in turn. The first id that is not found stops the search, and its resource name goes
 * into the thrown exception, so a returned binding always has every field non-null.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;

public final class EgLayoutShoppingListIndicatorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchResultsCheck;

  @NonNull
  public final LinearLayout pageIndicators;

  @NonNull
  public final View searchResults;

  @NonNull
  public final LinearLayout titles;

  @NonNull
  public final TextView tvSearchShop;

  private EgLayoutShoppingListIndicatorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearchResultsCheck, @NonNull LinearLayout pageIndicators,
      @NonNull View searchResults, @NonNull LinearLayout titles, @NonNull TextView tvSearchShop) {
    this.rootView = rootView;
    this.ivSearchResultsCheck = ivSearchResultsCheck;
    this.pageIndicators = pageIndicators;
    this.searchResults = searchResults;
    this.titles = titles;
    this.tvSearchShop = tvSearchShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EgLayoutShoppingListIndicatorsBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the missing view. For example, if
    // pageIndicators is absent, the message ends with the resource name of R.id.pageIndicators.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the exception
    // below.
    missingId: {
      id = R.id.ivSearchResultsCheck;
      ImageView ivSearchResultsCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchResultsCheck == null) {
        break missingId;
      }

      id = R.id.pageIndicators;
      LinearLayout pageIndicators = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicators == null) {
        break missingId;
      }

      id = R.id.searchResults;
      // Looked up as a plain View, so any view type with this id is accepted.
      View searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.titles;
      LinearLayout titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      id = R.id.tvSearchShop;
      TextView tvSearchShop = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchShop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new EgLayoutShoppingListIndicatorsBinding((ConstraintLayout) rootView,
          ivSearchResultsCheck, pageIndicators, searchResults, titles, tvSearchShop);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
