/*
 * Binding type for the activity_story_viewer layout that exposes its ViewPager2 as the final field
 * container, set once in the constructor. Its inflate and bind overloads follow the same chain as
 * ActivityStoryViewBinding: each ends in a ViewDataBinding call with
 * R.layout.activity_story_viewer, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of activity_story_viewer: the ViewPager2 "container" in which StoryActivity shows one
 * StoryFragment per story.
 */
public abstract class ActivityStoryViewerBinding extends ViewDataBinding {
  /**
   * Marked non-null, but the constructor stores whatever it receives without a check, so a
   * subclass has to pass the pager.
   */
  @NonNull
  public final ViewPager2 container;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to track;
   * container is assigned after super returns.
   */
  protected ActivityStoryViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityStoryViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the pager's layout is added to root; with false, root is used only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoryViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoryViewerBinding>inflateInternal(inflater, R.layout.activity_story_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoryViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStoryViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return ViewDataBinding.<ActivityStoryViewerBinding>inflateInternal(inflater, R.layout.activity_story_viewer, null, false, component);
  }

  public static ActivityStoryViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoryViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding built for an already inflated view, and the result is cast
    // to this type.
    return (ActivityStoryViewerBinding)bind(component, view, R.layout.activity_story_viewer);
  }
}
