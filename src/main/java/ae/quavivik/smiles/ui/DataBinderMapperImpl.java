/*
 * Resolves data binding for eight layouts of this module. Each R.layout id is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 8, and getDataBinder switches on
 * that code. It builds the matching binding class only when the root view's tag equals the
 * expected "layout/<name>_0" string. getLayoutId goes the other way, from tag to resource id, and
 * collectDependencies names two further mappers: the base adapters one and the
 * com.c2m.storiesviewer one.
 */
package ae.quavivik.smiles.ui;

import ae.quavivik.smiles.ui.databinding.ActivityStoryViewBindingImpl;
import ae.quavivik.smiles.ui.databinding.ActivityStoryViewerBindingImpl;
import ae.quavivik.smiles.ui.databinding.BottomSheetGuestBindingImpl;
import ae.quavivik.smiles.ui.databinding.LayoutYtplayerActivityBindingImpl;
import ae.quavivik.smiles.ui.databinding.LayoutYtplayerFragmentBindingImpl;
import ae.quavivik.smiles.ui.databinding.StoryViewBottomLayoutBindingImpl;
import ae.quavivik.smiles.ui.databinding.TutorialVideoFullscreenBindingImpl;
import ae.quavivik.smiles.ui.databinding.VideoTutorialContainerComposeBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these eight.
   */
  private static final int LAYOUT_ACTIVITYSTORYVIEW = 1;

  private static final int LAYOUT_ACTIVITYSTORYVIEWER = 2;

  private static final int LAYOUT_BOTTOMSHEETGUEST = 3;

  private static final int LAYOUT_LAYOUTYTPLAYERACTIVITY = 4;

  private static final int LAYOUT_LAYOUTYTPLAYERFRAGMENT = 5;

  private static final int LAYOUT_STORYVIEWBOTTOMLAYOUT = 6;

  private static final int LAYOUT_TUTORIALVIDEOFULLSCREEN = 7;

  private static final int LAYOUT_VIDEOTUTORIALCONTAINERCOMPOSE = 8;

  /**
   * Keys are R.layout ids and values are the local codes above; it is filled once in the static
   * block and sized for its eight entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_view, LAYOUT_ACTIVITYSTORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_viewer, LAYOUT_ACTIVITYSTORYVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_guest, LAYOUT_BOTTOMSHEETGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ytplayer_activity, LAYOUT_LAYOUTYTPLAYERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ytplayer_fragment, LAYOUT_LAYOUTYTPLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_view_bottom_layout, LAYOUT_STORYVIEWBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_video_fullscreen, LAYOUT_TUTORIALVIDEOFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_tutorial_container_compose, LAYOUT_VIDEOTUTORIALCONTAINERCOMPOSE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.c2m.storiesviewer.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id gives 0, skips the whole block, and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the id is recognised, a missing tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException for any
      // other, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSTORYVIEW: {
          // Example: R.layout.activity_story_view looks up to 1; a root tagged
          // "layout/activity_story_view_0" gets an ActivityStoryViewBindingImpl, while any other
          // tag throws with the received tag in the message.
          if ("layout/activity_story_view_0".equals(tag)) {
            return new ActivityStoryViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYVIEWER: {
          if ("layout/activity_story_viewer_0".equals(tag)) {
            return new ActivityStoryViewerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETGUEST: {
          if ("layout/bottom_sheet_guest_0".equals(tag)) {
            return new BottomSheetGuestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_guest is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTYTPLAYERACTIVITY: {
          if ("layout/layout_ytplayer_activity_0".equals(tag)) {
            return new LayoutYtplayerActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_ytplayer_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTYTPLAYERFRAGMENT: {
          if ("layout/layout_ytplayer_fragment_0".equals(tag)) {
            return new LayoutYtplayerFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_ytplayer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYVIEWBOTTOMLAYOUT: {
          if ("layout/story_view_bottom_layout_0".equals(tag)) {
            return new StoryViewBottomLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for story_view_bottom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALVIDEOFULLSCREEN: {
          if ("layout/tutorial_video_fullscreen_0".equals(tag)) {
            return new TutorialVideoFullscreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_video_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOTUTORIALCONTAINERCOMPOSE: {
          if ("layout/video_tutorial_container_compose_0".equals(tag)) {
            return new VideoTutorialContainerComposeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_tutorial_container_compose is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside the lookup table, since every code from 1 to 8 either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Overload for a root made of several views; a null or empty array returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check, every path returns null; this overload never builds a binding for any
    // of the eight layouts.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The tag data binding writes on the layout's root view names the layout it came from.
    if ("layout/activity_story_view_0".equals(tag)) return R.layout.activity_story_view;
    if ("layout/activity_story_viewer_0".equals(tag)) return R.layout.activity_story_viewer;
    if ("layout/bottom_sheet_guest_0".equals(tag)) return R.layout.bottom_sheet_guest;
    if ("layout/layout_ytplayer_activity_0".equals(tag)) return R.layout.layout_ytplayer_activity;
    if ("layout/layout_ytplayer_fragment_0".equals(tag)) return R.layout.layout_ytplayer_fragment;
    if ("layout/story_view_bottom_layout_0".equals(tag)) return R.layout.story_view_bottom_layout;
    if ("layout/tutorial_video_fullscreen_0".equals(tag)) return R.layout.tutorial_video_fullscreen;
    if ("layout/video_tutorial_container_compose_0".equals(tag)) return R.layout.video_tutorial_container_compose;
    // An unmatched tag returns 0. Because equals is called on the string constant, a null tag also
    // returns 0 instead of throwing.
    return 0;
  }

  /**
   * For example, convertBrIdToString(0) gives "_all" and convertBrIdToString(5) gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The only id of this module's BR is _all (0).
    return localId == BR._all ? "_all" : null;
  }
}
