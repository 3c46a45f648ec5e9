/*
 * Binds a search-bar layout whose root is a ConstraintLayout. bind walks the root's children for
 * each required id and stops at the first view that is not found. It then either builds the
 * binding from the collected views or throws with that id's resource name. The root view itself
 * fills both rootView and searchViewLayout.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatro.shoppercore.R;

public final class EgCustomSearchEtNewDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ConstraintLayout searchField;

  @NonNull
  public final ImageView searchIvCustomView;

  @NonNull
  public final ConstraintLayout searchViewLayout;

  @NonNull
  public final TextView tvCancel;

  private EgCustomSearchEtNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView ivCross, @NonNull ConstraintLayout searchField,
      @NonNull ImageView searchIvCustomView, @NonNull ConstraintLayout searchViewLayout,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.ivCross = ivCross;
    this.searchField = searchField;
    this.searchIvCustomView = searchIvCustomView;
    this.searchViewLayout = searchViewLayout;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, because it is cast at two points. A view
   * found under an id but of another type fails its assignment with ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public static EgCustomSearchEtNewDesignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the same error path; id always holds the
    // last id tried, so it names the view that was not found.
    missingId: {
      id = R.id.editSearch;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.searchField;
      ConstraintLayout searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.search_iv_custom_view;
      ImageView searchIvCustomView = ViewBindings.findChildViewById(rootView, id);
      if (searchIvCustomView == null) {
        break missingId;
      }

      // searchViewLayout is the root itself, not a looked-up child, so id is not updated here.
      ConstraintLayout searchViewLayout = (ConstraintLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new EgCustomSearchEtNewDesignBinding((ConstraintLayout) rootView, editSearch, ivCross,
          searchField, searchIvCustomView, searchViewLayout, tvCancel);
    }
    // Example: if editSearch is found but ivCross is not, id still equals R.id.ivCross here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
