/*
 * Maps this module's four layout resources to binding classes for the data binding library. A
 * static table turns each R.layout id into a small local constant. getDataBinder looks that
 * constant up, checks that the root view's tag equals "layout/<name>_0", and then constructs the
 * matching *BindingImpl. getLayoutId goes the other way, from tag to layout id.
 * collectDependencies adds the base-adapters mapper, so it is searched as well.
 */
package com.c2m.storiesviewer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.c2m.storiesviewer.databinding.ActivityMainBindingImpl;
import com.c2m.storiesviewer.databinding.FragmentStoryDisplayBindingImpl;
import com.c2m.storiesviewer.databinding.PausableProgressBindingImpl;
import com.c2m.storiesviewer.databinding.StoryBottomBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because the lookup table's 0 means "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTSTORYDISPLAY = 2;

  private static final int LAYOUT_PAUSABLEPROGRESS = 3;

  private static final int LAYOUT_STORYBOTTOM = 4;

  /**
   * Translates R.layout ids into the local constants above and is sized for its four entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_display, LAYOUT_FRAGMENTSTORYDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pausable_progress, LAYOUT_PAUSABLEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_bottom, LAYOUT_STORYBOTTOM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Names the base-adapters library's mapper so that layouts this mapper does not know can be
    // resolved there.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that is not in the table, so a foreign layout skips
    // the block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws here; a non-null tag that differs from the expected marker throws
      // IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Example: R.layout.activity_main maps to 1, so the tag must equal
          // "layout/activity_main_0" before an ActivityMainBindingImpl is built.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYDISPLAY: {
          if ("layout/fragment_story_display_0".equals(tag)) {
            return new FragmentStoryDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_display is invalid. Received: " + tag);
        }
        case  LAYOUT_PAUSABLEPROGRESS: {
          if ("layout/pausable_progress_0".equals(tag)) {
            return new PausableProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pausable_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYBOTTOM: {
          if ("layout/story_bottom_0".equals(tag)) {
            return new StoryBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_bottom is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload receives the views of a layout with several roots; a null or empty array
    // yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout it only requires the first view to carry a tag, then falls through to
    // null, because none of the four layouts is handled in multi-root form here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Maps the "layout/<name>_0" root tag back to its layout id; 0 when it is not one of ours.
    if ("layout/activity_main_0".equals(tag)) return R.layout.activity_main;
    if ("layout/fragment_story_display_0".equals(tag)) return R.layout.fragment_story_display;
    if ("layout/pausable_progress_0".equals(tag)) return R.layout.pausable_progress;
    if ("layout/story_bottom_0".equals(tag)) return R.layout.story_bottom;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The only id of this module's BR is _all (0).
    return localId == BR._all ? "_all" : null;
  }
}
