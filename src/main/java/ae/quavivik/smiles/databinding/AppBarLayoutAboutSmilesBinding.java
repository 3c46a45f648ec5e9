/*
 * Wraps an app bar layout whose root is itself an AppBarLayout and exposes its partner image,
 * title, subtitle, toolbar and toolbar title as typed fields. bind looks up each child by ID in a
 * fixed order and builds the wrapper only when all of them are found. Otherwise it throws with the
 * resource name of the first ID that was missing.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarLayoutAboutSmilesBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView imgPartner;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private AppBarLayoutAboutSmilesBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView imgPartner, @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title, @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    // appBarLayout and rootView receive the same object from bind, so both fields refer to the
    // root view.
    this.appBarLayout = appBarLayout;
    this.imgPartner = imgPartner;
    this.subTitle = subTitle;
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
  public static AppBarLayoutAboutSmilesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path past the return.
    missingId: {
      // Casting the root fails with ClassCastException if the view passed in is not an
      // AppBarLayout.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      // id is updated before each lookup so that after a break it still holds the ID that was not
      // found.
      id = R.id.imgPartner;
      AppCompatImageView imgPartner = ViewBindings.findChildViewById(rootView, id);
      if (imgPartner == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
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

      // Reached only when all five lookups returned non-null views.
      return new AppBarLayoutAboutSmilesBinding((AppBarLayout) rootView, appBarLayout, imgPartner, subTitle, title, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
