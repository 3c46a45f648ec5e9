/*
 * Lets the data binding runtime create bindings for three layouts. A static table maps each known
 * layout id to a small local number, which getDataBinder uses to pick a binding class after
 * checking that the root view's tag names the same layout. getLayoutId maps a tag string back to
 * its layout id, and convertBrIdToString finds BR's int field names by reflection.
 * collectDependencies adds the base adapters mapper so the runtime consults it as well.
 */
package com.sendbird.elgrocer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sendbird.elgrocer.databinding.ActiviySendBirdChannelBindingImpl;
import com.sendbird.elgrocer.databinding.LayoutChannelListFragmentBindingImpl;
import com.sendbird.elgrocer.databinding.LayoutNoSearchTicketsBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVIYSENDBIRDCHANNEL = 1;

  private static final int LAYOUT_LAYOUTCHANNELLISTFRAGMENT = 2;

  private static final int LAYOUT_LAYOUTNOSEARCHTICKETS = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local numbers start at 1 and 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activiy_send_bird_channel, LAYOUT_ACTIVIYSENDBIRDCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_channel_list_fragment, LAYOUT_LAYOUTCHANNELLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_search_tickets, LAYOUT_LAYOUTNOSEARCHTICKETS);
  }

  @Override
  public int getLayoutId(String tag) {
    // A binding tag is "layout/<name>_0"; 0 means the layout is not one of this package's.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activiy_send_bird_channel_0":
        return R.layout.activiy_send_bird_channel;
      case "layout/layout_channel_list_fragment_0":
        return R.layout.layout_channel_list_fragment;
      case "layout/layout_no_search_tickets_0":
        return R.layout.layout_no_search_tickets;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The name of the BR field that holds this id, or null for an id this package doesn't define.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        if (field.getType() == int.class && field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException ignored) {
        // public static fields are always readable
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_no_search_tickets maps to 3, so the third case builds
    // LayoutNoSearchTicketsBindingImpl; an unknown layout id maps to 0 and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVIYSENDBIRDCHANNEL: {
          // A tag naming any other layout throws IllegalArgumentException instead of building the
          // wrong binding.
          if("layout/activiy_send_bird_channel_0".equals(tag)) {
            return new ActiviySendBirdChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activiy_send_bird_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHANNELLISTFRAGMENT: {
          if("layout/layout_channel_list_fragment_0".equals(tag)) {
            return new LayoutChannelListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_channel_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOSEARCHTICKETS: {
          if("layout/layout_no_search_tickets_0".equals(tag)) {
            return new LayoutNoSearchTicketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_search_tickets is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For multi-root layouts only the tag check is made; the method either throws or returns null,
    // since none of the three layouts is bound from several views.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
