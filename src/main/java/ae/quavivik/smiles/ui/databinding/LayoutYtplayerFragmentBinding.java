/*
 * Exposes seven views of the player fragment layout as final fields fixed at construction: three
 * ImageViews, a LinearLayout, two ConstraintLayouts and a YouTubePlayerView from the
 * androidyoutubeplayer library. Callers get an instance by inflating with or without a parent, or
 * by binding a root that was already inflated. Overloads without a component argument forward
 * DataBindingUtil's default component to their deprecated siblings.
 */
package ae.quavivik.smiles.ui.databinding;

import ae.quavivik.smiles.ui.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binding of layout_ytplayer_fragment: the tutorial preview (thumbnail, expand and cancel) and the
 * inline YouTube player that YouTubeVideoPlayerFragment shows instead when it gets a video id.
 */
public abstract class LayoutYtplayerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ConstraintLayout videoFragmentLayout;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Argument order matches the slot order of the implementing class: cancel, expand, llRoot,
   * thumbnail, the two ConstraintLayouts, then the player view. Swapping two arguments of the same
   * type, such as cancel and expand, would compile and bind the wrong views.
   */
  protected LayoutYtplayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cancel, ImageView expand, LinearLayout llRoot, ImageView thumbnail, ConstraintLayout videoFragmentLayout, ConstraintLayout videoLayout, YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.expand = expand;
    this.llRoot = llRoot;
    this.thumbnail = thumbnail;
    this.videoFragmentLayout = videoFragmentLayout;
    this.videoLayout = videoLayout;
    this.youtubePlayerView = youtubePlayerView;
  }

  @NonNull
  public static LayoutYtplayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false resolves the root's layout parameters against that
    // parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutYtplayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal creates; the type argument only names
    // the result expected.
    return ViewDataBinding.<LayoutYtplayerFragmentBinding>inflateInternal(inflater, R.layout.layout_ytplayer_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutYtplayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutYtplayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the root's layout parameters are not resolved against
    // any container.
    return ViewDataBinding.<LayoutYtplayerFragmentBinding>inflateInternal(inflater, R.layout.layout_ytplayer_fragment, null, false, component);
  }

  public static LayoutYtplayerFragmentBinding bind(@NonNull View view) {
    // For a root inflated elsewhere. The view must come from layout_ytplayer_fragment, since the
    // layout id below chooses the binding that is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutYtplayerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutYtplayerFragmentBinding)bind(component, view, R.layout.layout_ytplayer_fragment);
  }
}
