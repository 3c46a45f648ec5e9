/*
 * Resolves data-binding requests for the single layout this module registers, and returns two
 * further mappers for layouts it does not know. getDataBinder turns a layout id into a local index
 * through the lookup table, then checks the root view's tag before it builds
 * ActivityLocationAccessV2BindingImpl. getLayoutId does the reverse lookup, from a tag to a layout
 * id. Unknown ids give null or 0, so callers can move on to the dependency mappers.
 */
package ae.quavivik.smiles.addressbook;

import ae.quavivik.smiles.addressbook.databinding.ActivityLocationAccessV2BindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYLOCATIONACCESSV2 = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_access_v2, LAYOUT_ACTIVITYLOCATIONACCESSV2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new ae.quavivik.smiles.ui.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module maps to 0, skips the block and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag is treated as an error rather than as "not
      // mine".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOCATIONACCESSV2: {
          // Only this exact tag string is accepted; any other tag on this layout's root throws
          // instead of returning null.
          if ("layout/activity_location_access_v2_0".equals(tag)) {
            return new ActivityLocationAccessV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_access_v2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layout is registered, so this path can only throw on a missing tag or return
    // null.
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

  @Override
  public int getLayoutId(String tag) {
    // The tag data binding writes on the layout's root view names the layout it came from.
    if ("layout/activity_location_access_v2_0".equals(tag)) {
      return R.layout.activity_location_access_v2;
    }
    // 0 tells the caller the tag is not one of this module's layouts.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module declares no binding variables of its own.
    return null;
  }
}
