/*
 * Gives typed access to the layout_no_search_tickets view tree through one button field that the
 * constructor sets once. The static inflate methods build the concrete subclass through
 * ViewDataBinding.inflateInternal, and bind wraps a view inflated elsewhere.
 * LayoutChannelListFragmentBinding holds an instance of this class for its included layout, so
 * callers there reach the button through noTicketsInclude.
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
 * Holds the id-bearing views of R.layout.layout_no_search_tickets. The no-tickets message with a button to open a new ticket.
 */
public abstract class LayoutNoSearchTicketsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCreateTicket;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected LayoutNoSearchTicketsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnCreateTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateTicket = btnCreateTicket;
  }

  @NonNull
  public static LayoutNoSearchTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoSearchTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoSearchTicketsBinding>inflateInternal(inflater, R.layout.layout_no_search_tickets, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoSearchTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<LayoutNoSearchTicketsBinding>inflateInternal(inflater, R.layout.layout_no_search_tickets, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutNoSearchTicketsBinding bind(@NonNull View view) {
    // Uses the same default component that the three-argument inflate passes on.
    return (LayoutNoSearchTicketsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_no_search_tickets);
  }
}
