/*
 * Exposes one FragmentContainerView as a final field, a view that a fragment can be placed into.
 * The binding is obtained by inflating with or without a parent, or by binding a root that was
 * already inflated. Overloads without a component argument forward DataBindingUtil's default
 * component to their deprecated siblings, which pass the layout id to ViewDataBinding.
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
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding of video_tutorial_container_compose: the container that holds a
 * YouTubeVideoPlayerFragment (the view it looks up by video_fragment_container_view).
 */
public abstract class VideoTutorialContainerComposeBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView videoFragmentContainerView;

  /**
   * The container view is stored as given; the implementing class has already cast it from slot 1.
   */
  protected VideoTutorialContainerComposeBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView videoFragmentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoFragmentContainerView = videoFragmentContainerView;
  }

  @NonNull
  public static VideoTutorialContainerComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root's layout parameters are resolved against that
    // parent without adding the view. With a null parent, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoTutorialContainerComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal creates, which is returned as this type.
    return ViewDataBinding.<VideoTutorialContainerComposeBinding>inflateInternal(inflater, R.layout.video_tutorial_container_compose, root, attachToRoot, component);
  }

  @NonNull
  public static VideoTutorialContainerComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoTutorialContainerComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, with no parent and no layout parameters resolved.
    return ViewDataBinding.<VideoTutorialContainerComposeBinding>inflateInternal(inflater, R.layout.video_tutorial_container_compose, null, false, component);
  }

  public static VideoTutorialContainerComposeBinding bind(@NonNull View view) {
    // The view must be a root inflated from video_tutorial_container_compose for the cast in the
    // overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoTutorialContainerComposeBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoTutorialContainerComposeBinding)bind(component, view, R.layout.video_tutorial_container_compose);
  }
}
