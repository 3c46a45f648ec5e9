/*
 * Holds typed references to the views of the activity_life_time_saving layout. These are a toolbar
 * and title inside an app bar, a circular user image with a background view, two text views, a
 * TabLayout, a ViewPager2 and two plain View fields. The concrete subclass supplies each view once
 * through the protected constructor, and the static inflate methods build the tree with no parent
 * for the caller to attach.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityLifeTimeSavingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * CircleImageView is an ImageView subclass from the de.hdodenhof library that draws its image
   * cropped to a circle.
   */
  @NonNull
  public final CircleImageView imgUserIcon;

  @NonNull
  public final View slidingTabsSeparator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvAed;

  @NonNull
  public final AppCompatTextView tvTotalSaving;

  @NonNull
  public final View userIconBg;

  /**
   * Kept as a plain View under its layout id, so only View methods apply without a cast.
   */
  @NonNull
  public final View view5;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views must arrive in this order; the View and AppCompatTextView parameters share types, so a
   * swap compiles but binds the wrong view.
   */
  protected ActivityLifeTimeSavingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CircleImageView imgUserIcon,
      View slidingTabsSeparator, TabLayout tabLayout, Toolbar toolbar,
      AppCompatTextView toolbarTitle, AppCompatTextView tvAed, AppCompatTextView tvTotalSaving,
      View userIconBg, View view5, ViewPager2 viewPager) {
    // The base class keeps the root and component before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imgUserIcon = imgUserIcon;
    this.slidingTabsSeparator = slidingTabsSeparator;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAed = tvAed;
    this.tvTotalSaving = tvTotalSaving;
    this.userIconBg = userIconBg;
    this.view5 = view5;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityLifeTimeSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLifeTimeSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must attach the returned
    // root itself.
    return ViewDataBinding.<ActivityLifeTimeSavingBinding>inflateInternal(inflater, R.layout.activity_life_time_saving, null, false, component);
  }
}
