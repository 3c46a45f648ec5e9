/*
 * Wires the fragment's title and description fields and its remove and cancel taps to views looked
 * up by id, and undoes all of it in unbind.
 */
package ae.quavivik.smiles.mamba.cancelorder;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class RemoveLastCartItemBottomSheetFragment_ViewBinding implements Unbinder {
  private RemoveLastCartItemBottomSheetFragment target;

  private View cancelView;

  private View removeView;

  public RemoveLastCartItemBottomSheetFragment_ViewBinding(
      final RemoveLastCartItemBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.switchTitle, "field 'textViewTitle'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textview_description, "field 'textViewDescription'", TextView.class);
    // The clickable views are kept in fields so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.textview_cancel, "method 'onNoCancelOrderClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoCancelOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_remove, "method 'onRemoveClick'");
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick();
      }
    });
  }

  @Override
  public void unbind() {
    RemoveLastCartItemBottomSheetFragment target = this.target;
    // A second unbind call fails here, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the fragment and its views, so
    // the views can be released after the sheet's view is destroyed.
    target.textViewTitle = null;
    target.textViewDescription = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
