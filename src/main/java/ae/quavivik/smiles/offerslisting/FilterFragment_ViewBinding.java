/*
 * Connects FilterFragment's fields to views in source by id and routes clicks on reset and
 * applyButton to onResetButtonClick and onApplyButtonClick. Each handler is wrapped in
 * DebouncingOnClickListener, which ignores further clicks for a moment after one is handled.
 * findRequiredView throws if an id is missing, and the description string is used in that error.
 * The clickable views are also kept in view7f0a0df6 and view7f0a00e8.
 */
package ae.quavivik.smiles.offerslisting;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FilterFragment target;

  private View view7f0a0df6;

  private View view7f0a00e8;

  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    // The base binding runs first, so BaseFragment's fields are bound before this class's fields.
    super(target, source);
    this.target = target;

    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
    View view;
    // A single lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onResetButtonClick'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", Button.class);
    view7f0a0df6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.applyButton, "field 'applyButton' and method 'onApplyButtonClick'");
    target.applyButton = Utils.castView(view, R.id.applyButton, "field 'applyButton'", Button.class);
    view7f0a00e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyButtonClick();
      }
    });
    target.filterRecycler = Utils.findRequiredViewAsType(source, R.id.filterRecycler, "field 'filterRecycler'", RecyclerView.class);
  }
}
