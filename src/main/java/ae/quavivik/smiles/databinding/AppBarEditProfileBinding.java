/*
 * Holds typed references to the views of the edit-profile app bar: a collapsing toolbar, the
 * reward tier text and image, an edit picture icon, a progress-aware profile image, a toolbar, its
 * title and the user name. A subclass supplies the views through the constructor.
 */
package ae.quavivik.smiles.databinding;



import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ae.quavivik.smiles.customviews.ProgressImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class AppBarEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final AppCompatTextView currentRewardsTier;

  @NonNull
  public final AppCompatImageView editPicture;

  @NonNull
  public final ProgressImageView profileImage;

  @NonNull
  public final AppCompatImageView tierImage;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Fields are final and set only here, so each reference stays fixed for the life of the binding.
   * _localFieldCount is passed on unchanged for the base class to size its observer list.
   */
  protected AppBarEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, CollapsingToolbarLayout collapseToolbar, AppCompatTextView currentRewardsTier, AppCompatImageView editPicture, ProgressImageView profileImage, AppCompatImageView tierImage, Toolbar toolBar, AppCompatTextView toolbarTitle, AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseToolbar = collapseToolbar;
    this.currentRewardsTier = currentRewardsTier;
    this.editPicture = editPicture;
    this.profileImage = profileImage;
    this.tierImage = tierImage;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.userName = userName;
  }
}
