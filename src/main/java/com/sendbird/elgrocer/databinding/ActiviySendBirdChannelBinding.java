/*
 * Gives callers typed ways to create or attach the binding for the activiy_send_bird_channel
 * layout, while a concrete subclass does the view wiring. All three inflate overloads end in
 * ViewDataBinding.inflateInternal with the same layout id, and bind wraps a view that was inflated
 * elsewhere. No public view fields are declared, so callers reach the views only through the root.
 */
package com.sendbird.elgrocer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sendbird.elgrocer.R;

/**
 * Holds the id-bearing views of R.layout.activiy_send_bird_channel. The support chat activity's container.
 */
public abstract class ActiviySendBirdChannelBinding extends ViewDataBinding {
  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected ActiviySendBirdChannelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActiviySendBirdChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiviySendBirdChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActiviySendBirdChannelBinding>inflateInternal(inflater, R.layout.activiy_send_bird_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ActiviySendBirdChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // parent layout params.
    return ViewDataBinding.<ActiviySendBirdChannelBinding>inflateInternal(inflater, R.layout.activiy_send_bird_channel, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActiviySendBirdChannelBinding bind(@NonNull View view) {
    // Passes this layout's id so the library picks the matching binding class; the cast assumes
    // the view came from this layout.
    return (ActiviySendBirdChannelBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activiy_send_bird_channel);
  }
}
