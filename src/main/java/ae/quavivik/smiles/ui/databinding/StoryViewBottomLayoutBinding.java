/*
 * Wraps the story bottom layout's root without view fields. The binding only inflates or attaches
 * the layout and exposes its root through ViewDataBinding. Each overload without a component
 * argument fills in DataBindingUtil's default component and forwards to its deprecated sibling,
 * which passes the layout id to ViewDataBinding.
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

/**
 * Binding of story_view_bottom_layout; no view of it is used by id.
 */
public abstract class StoryViewBottomLayoutBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count reach ViewDataBinding; no view references are kept.
   */
  protected StoryViewBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StoryViewBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, attachToRoot has no effect and the view comes back unattached. With a
    // parent and true, the layout is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryViewBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the binding inflateInternal builds, which is returned as this type.
    return ViewDataBinding.<StoryViewBottomLayoutBinding>inflateInternal(inflater, R.layout.story_view_bottom_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StoryViewBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryViewBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with no parent, so no layout parameters are resolved against a container.
    return ViewDataBinding.<StoryViewBottomLayoutBinding>inflateInternal(inflater, R.layout.story_view_bottom_layout, null, false, component);
  }

  public static StoryViewBottomLayoutBinding bind(@NonNull View view) {
    // The view must be a root inflated from story_view_bottom_layout for the cast in the overload
    // below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryViewBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoryViewBottomLayoutBinding)bind(component, view, R.layout.story_view_bottom_layout);
  }
}
