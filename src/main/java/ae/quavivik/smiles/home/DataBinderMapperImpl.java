/*
 * Maps this module's layout ids to binding classes, so data binding can build a binding for an
 * inflated root view, and lists the other modules' mappers it depends on. A layout id is first
 * turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the expected tag before the binding is created. getLayoutId works the other way,
 * from a tag back to a layout id.
 */
package ae.quavivik.smiles.home;

import ae.quavivik.smiles.home.databinding.GamficiationContainerComposeBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_GAMFICIATIONCONTAINERCOMPOSE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gamficiation_container_compose, LAYOUT_GAMFICIATIONCONTAINERCOMPOSE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new ae.quavivik.smiles.billpayment.DataBinderMapperImpl());
    result.add(new ae.quavivik.smiles.foodorder.DataBinderMapperImpl());
    result.add(new ae.quavivik.smiles.ui.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the lookup, so it yields 0 and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GAMFICIATIONCONTAINERCOMPOSE: {
          // The tag must match exactly. For example, a tag ending in _1 instead of _0 throws
          // IllegalArgumentException rather than returning null.
          if ("layout/gamficiation_container_compose_0".equals(tag)) {
            return new GamficiationContainerComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gamficiation_container_compose is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a missing tag throws, otherwise the method returns
      // null.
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
    if ("layout/gamficiation_container_compose_0".equals(tag)) {
      return R.layout.gamficiation_container_compose;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module declares no binding variables of its own.
    return null;
  }
}
