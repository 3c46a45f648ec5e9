/*
 * Abstract data-binding base for the profile app bar layout. It holds typed references to the
 * collapsing toolbar, user icon and its background, edit icon, user name, tier text and image,
 * toolbar, and an optional tier-details sub-binding. A subclass locates these views and passes
 * them in, and this class stores them and passes the binding component, root and local field count
 * to ViewDataBinding.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AppBarProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final AppCompatTextView currentRewardsTier;

  @NonNull
  public final AppCompatImageView editPicture;

  /**
   * The only nullable field. It is null when the tier-details view is absent from the inflated
   * layout, so callers must check it before use.
   */
  @Nullable
  public final LayoutTierDetailsBinding layoutTierDetails;

  @NonNull
  public final ConstraintLayout profileImgLayout;

  @NonNull
  public final AppCompatImageView tierImage;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final CircleImageView userIcon;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View userIconBg;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Parameters follow field order, not slot order. The subclass must pass each view from the slot
   * that matches its type.
   */
  protected AppBarProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapseToolbar,
      AppCompatTextView currentRewardsTier, AppCompatImageView editPicture,
      LayoutTierDetailsBinding layoutTierDetails, ConstraintLayout profileImgLayout,
      AppCompatImageView tierImage, Toolbar toolBar, AppCompatTextView toolbarTitle,
      CircleImageView userIcon, View userIconBg, AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapseToolbar = collapseToolbar;
    this.currentRewardsTier = currentRewardsTier;
    this.editPicture = editPicture;
    this.layoutTierDetails = layoutTierDetails;
    this.profileImgLayout = profileImgLayout;
    this.tierImage = tierImage;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.userIcon = userIcon;
    this.userIconBg = userIconBg;
    this.userName = userName;
  }
}
