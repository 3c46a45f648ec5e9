/*
 * Exposes one view as a final field: a YouTubePlayerView from the YouTube Android Player API. It
 * is a different class from the androidyoutubeplayer view held by LayoutYtplayerFragmentBinding,
 * so the two cannot stand in for each other. The binding is obtained by inflating with or without
 * a parent, or by binding an existing root. Overloads without a component argument forward
 * DataBindingUtil's default component to their deprecated siblings.
 */
package ae.quavivik.smiles.ui.databinding;

import ae.quavivik.smiles.ui.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Binding of tutorial_video_fullscreen: the full-screen YouTube player of
 * FullScreenVideoTutorialActivity, whose parent is a LinearLayout.
 */
public abstract class TutorialVideoFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final YouTubePlayerView player;

  /**
   * player is stored as given; the implementing class has already cast it from slot 1.
   */
  protected TutorialVideoFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount, YouTubePlayerView player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
  }

  @NonNull
  public static TutorialVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot true, the layout is added to that parent. With a null parent,
    // attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TutorialVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding inflateInternal builds, which is returned as this type.
    return ViewDataBinding.<TutorialVideoFullscreenBinding>inflateInternal(inflater, R.layout.tutorial_video_fullscreen, root, attachToRoot, component);
  }

  @NonNull
  public static TutorialVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TutorialVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, so no layout parameters are resolved against a container.
    return ViewDataBinding.<TutorialVideoFullscreenBinding>inflateInternal(inflater, R.layout.tutorial_video_fullscreen, null, false, component);
  }

  public static TutorialVideoFullscreenBinding bind(@NonNull View view) {
    // The view must be a root inflated from tutorial_video_fullscreen, or the binding found for
    // the layout id will not fit this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialVideoFullscreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (TutorialVideoFullscreenBinding)bind(component, view, R.layout.tutorial_video_fullscreen);
  }
}
