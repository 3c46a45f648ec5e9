/*
 * Binds the search field, empty-state group and results recycler into the fragment's fields, and
 * connects the search field's text changes to filter. Binding happens in the constructor; unbind
 * clears the fields and detaches the watcher.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.ClearableEditText;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottomSheetFoodSearch_ViewBinding implements Unbinder {
  private BottomSheetFoodSearch target;

  private View view7f0a0f01;

  private TextWatcher view7f0a0f01TextWatcher;

  /**
   * Each lookup fails at once when the id is missing from the inflated layout, and the text passed
   * with it names the field and method for that error message. The watcher forwards only
   * onTextChanged, so filter runs on every edit, including text set from code.
   */
  @UiThread
  public BottomSheetFoodSearch_ViewBinding(final BottomSheetFoodSearch target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_text, "field 'etSearchTxt' and method 'filter'");
    target.etSearchTxt = Utils.castView(view, R.id.search_text, "field 'etSearchTxt'", ClearableEditText.class);
    view7f0a0f01 = view;
    view7f0a0f01TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.filter(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0f01TextWatcher);
    target.img_no_data = Utils.findRequiredViewAsType(source, R.id.group_empty_data, "field 'img_no_data'", Group.class);
    target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_food_results, "field 'menuRecycler'", RecyclerView.class);
  }

  /**
   * A second call throws, because target is already null. Removing the watcher stops later text
   * changes from reaching filter on a fragment whose fields are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BottomSheetFoodSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchTxt = null;
    target.img_no_data = null;
    target.menuRecycler = null;

    ((TextView) view7f0a0f01).removeTextChangedListener(view7f0a0f01TextWatcher);
    view7f0a0f01TextWatcher = null;
    view7f0a0f01 = null;
  }
}
