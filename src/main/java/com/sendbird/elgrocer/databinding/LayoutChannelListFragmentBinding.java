/*
 * Exposes the tab labels, the ticket list, an empty-state view and the nested binding of the
 * included no-tickets layout as final public fields. The constructor sets each field once. A
 * subclass passes the views in after mapping them from the inflated tree. The static inflate and
 * bind methods go through ViewDataBinding to create that subclass for the
 * layout_channel_list_fragment layout. Callers reach the included layout's button through
 * noTicketsInclude.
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
 * Holds the id-bearing views of R.layout.layout_channel_list_fragment. The support tickets list with its open and closed tabs.
 */
public abstract class LayoutChannelListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView closedTicketsTab;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View noTickets;

  /**
   * A nested binding, not a view: the included layout's own fields hang off it, and the subclass
   * keeps it in step through setContainedBinding.
   */
  @NonNull
  public final com.sendbird.elgrocer.databinding.LayoutNoSearchTicketsBinding noTicketsInclude;

  @NonNull
  public final android.widget.TextView openTicketsTab;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvChannels;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected LayoutChannelListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView closedTicketsTab,
      android.view.View noTickets,
      com.sendbird.elgrocer.databinding.LayoutNoSearchTicketsBinding noTicketsInclude,
      android.widget.TextView openTicketsTab,
      androidx.recyclerview.widget.RecyclerView rvChannels) {
    // The fields are final, so every view must be found before this runs, and none can be swapped
    // later.
    super(_bindingComponent, _root, _localFieldCount);
    this.closedTicketsTab = closedTicketsTab;
    this.noTickets = noTickets;
    this.noTicketsInclude = noTicketsInclude;
    this.openTicketsTab = openTicketsTab;
    this.rvChannels = rvChannels;
  }

  @NonNull
  public static LayoutChannelListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChannelListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChannelListFragmentBinding>inflateInternal(inflater, R.layout.layout_channel_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChannelListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutChannelListFragmentBinding>inflateInternal(inflater, R.layout.layout_channel_list_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutChannelListFragmentBinding bind(@NonNull View view) {
    return (LayoutChannelListFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_channel_list_fragment);
  }
}
