/*
 * Binds the SuperRecyclerView field of ConversionHistoryActivity and wires the sort and filter
 * views to onSortClick and onFilterTextClick. The superclass binding runs first. Each id must be
 * present in the layout, or the lookup fails with a message naming the field or method. The two
 * clickable views are kept in fields after their listeners are set.
 */
package ae.quavivik.smiles.blockchain.conversionhistory;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class ConversionHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConversionHistoryActivity target;

  private View view7f0a0f89;

  private View view7f0a058c;

  @UiThread
  public ConversionHistoryActivity_ViewBinding(final ConversionHistoryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.conversionHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.conversion_history_recylcer_view, "field 'conversionHistoryRecyclerView'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sort, "method 'onSortClick'");
    view7f0a0f89 = view;
    // ButterKnife's debouncing listener ignores a click that follows another before it resets, so
    // a double tap calls onSortClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter, "method 'onFilterTextClick'");
    view7f0a058c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterTextClick();
      }
    });
  }
}
