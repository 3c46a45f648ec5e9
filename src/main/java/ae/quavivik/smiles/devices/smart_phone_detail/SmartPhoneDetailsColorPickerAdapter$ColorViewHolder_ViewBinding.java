/*
 * Connects a ColorViewHolder to its swatch row by assigning the color circle and the container
 * layout to the holder's fields. It also routes clicks on the container to the holder's
 * onColorClick(). unbind() reverses all of this: it clears both fields and removes the click
 * listener.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.GenericProgressCirlce;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SmartPhoneDetailsColorPickerAdapter$ColorViewHolder_ViewBinding implements Unbinder {
  private SmartPhoneDetailsColorPickerAdapter.ColorViewHolder target;

  /**
   * Holds the clicked container view so that unbind() can remove its listener after the holder's
   * own field has been nulled.
   */
  private View viewRrContainer;

  @UiThread
  public SmartPhoneDetailsColorPickerAdapter$ColorViewHolder_ViewBinding(
      final SmartPhoneDetailsColorPickerAdapter.ColorViewHolder target, View source) {
    this.target = target;

    View view;
    target.mColorCircle = Utils.findRequiredViewAsType(source, R.id.circle_color, "field 'mColorCircle'", GenericProgressCirlce.class);
    // One lookup serves both the field and the click handler, so the description names both; it
    // fails if the id is missing from the row.
    view = Utils.findRequiredView(source, R.id.rr_container, "field 'mRLContainer' and method 'onColorClick'");
    target.mRLContainer = Utils.castView(view, R.id.rr_container, "field 'mRLContainer'", RelativeLayout.class);
    viewRrContainer = view;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers onColorClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartPhoneDetailsColorPickerAdapter.ColorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColorCircle = null;
    target.mRLContainer = null;

    // Removing the listener stops the view from calling into a holder whose fields are already
    // null.
    viewRrContainer.setOnClickListener(null);
    viewRrContainer = null;
  }
}
