/*
 * Exposes four views of the player activity layout as final fields. It offers three ways to get a
 * binding: inflate with an optional parent, inflate detached, or bind a root that was already
 * inflated. Each overload without a component argument passes DataBindingUtil's default component
 * to its deprecated sibling, and that sibling does the work through ViewDataBinding using the
 * layout id.
 */
package ae.quavivik.smiles.ui.databinding;

import ae.quavivik.smiles.ui.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of layout_ytplayer_activity: an app bar with a toolbar and its title over the
 * container that YoutubePlayerActivity fills with a YouTubeVideoPlayerFragment.
 */
public abstract class LayoutYtplayerActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Fields are assigned once here. The implementing class supplies them already cast from the
   * mapped view array, in this parameter order.
   */
  protected LayoutYtplayerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, FrameLayout fragmentContainer, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static LayoutYtplayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root. The
    // binding's own root is still the layout's top view, not root. If root is null, attachToRoot
    // has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutYtplayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding inflateInternal builds; the type argument only names the
    // result expected from it.
    return ViewDataBinding.<LayoutYtplayerActivityBinding>inflateInternal(inflater, R.layout.layout_ytplayer_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutYtplayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutYtplayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back detached, with no layout parameters
    // resolved against a parent.
    return ViewDataBinding.<LayoutYtplayerActivityBinding>inflateInternal(inflater, R.layout.layout_ytplayer_activity, null, false, component);
  }

  public static LayoutYtplayerActivityBinding bind(@NonNull View view) {
    // For a layout inflated elsewhere. The view must be the root of layout_ytplayer_activity,
    // since the layout id passed below selects the binding that is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutYtplayerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutYtplayerActivityBinding)bind(component, view, R.layout.layout_ytplayer_activity);
  }
}
