/*
 * ButterKnife binding for the category search fragment, built on BaseFragment_ViewBinding. It
 * binds the base class's views first, then the menu recycler and the not-found layout. On unbind
 * it clears its own two fields before the base ones.
 */
package ae.quavivik.smiles.mamba.search;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class SearchByCategoryMenuFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SearchByCategoryMenuFragment target;

  public SearchByCategoryMenuFragment_ViewBinding(SearchByCategoryMenuFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the layout lacks the id or holds a different view type.
    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'menuRecyclerView'", SuperRecyclerView.class);
    target.searchNotFoundLayout = Utils.findRequiredViewAsType(source, R.id.searchNotFoundLayout, "field 'searchNotFoundLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchByCategoryMenuFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuRecyclerView = null;
    target.searchNotFoundLayout = null;

    super.unbind();
  }
}
