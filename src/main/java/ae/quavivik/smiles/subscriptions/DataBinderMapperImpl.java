/*
 * Maps data-binding layout ids to bindings for this module and chains to the payment, ui and
 * base-adapter mappers through collectDependencies. Its own lookup table is empty, so every layout
 * id resolves to 0 and the tag checks never throw. Both getDataBinder overloads and
 * convertBrIdToString therefore return null, so only the listed dependencies can answer a lookup.
 */
package ae.quavivik.smiles.subscriptions;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity 0 and never filled; SparseIntArray.get returns 0 for a missing key, so
   * the > 0 tests below are false for every layoutId.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added, which are returned in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<>(3);
    result.add(new ae.quavivik.smiles.payment.DataBinderMapperImpl());
    result.add(new ae.quavivik.smiles.ui.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks guard views[0]: for a null or empty array the tag test is skipped
    // and null is returned.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This module has no data-bound layouts, so no tag maps to a layout here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
