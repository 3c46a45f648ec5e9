/*
 * Base binding type for activity_main, exposing its FixedViewPager; ActivityMainBindingImpl
 * supplies that view and the root when it maps the layout.
 */
package com.c2m.storiesviewer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.c2m.storiesviewer.customview.FixedViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FixedViewPager viewPager;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
