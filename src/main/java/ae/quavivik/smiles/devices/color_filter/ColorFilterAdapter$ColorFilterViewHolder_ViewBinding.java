/*
 * Binds the five child views of one color row into a ColorFilterViewHolder and clears them again
 * on unbind. The constructor looks up each view by resource id and casts the typed fields to their
 * declared class; it fails when a view is missing. unbind may run only once, because a second call
 * finds the target already cleared and throws.
 */
package ae.quavivik.smiles.devices.color_filter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.GenericProgressCirlce;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ColorFilterAdapter$ColorFilterViewHolder_ViewBinding implements Unbinder {
  private ColorFilterAdapter.ColorFilterViewHolder target;

  @UiThread
  public ColorFilterAdapter$ColorFilterViewHolder_ViewBinding(
      ColorFilterAdapter.ColorFilterViewHolder target, View source) {
    this.target = target;

    // The description string names the field in the error raised when this id is not found under
    // source.
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.mColorCircle = Utils.findRequiredViewAsType(source, R.id.circle_color, "field 'mColorCircle'", GenericProgressCirlce.class);
    target.mTVColorName = Utils.findRequiredViewAsType(source, R.id.tv_color_name, "field 'mTVColorName'", TextView.class);
    target.mRLContainer = Utils.findRequiredViewAsType(source, R.id.rr_container, "field 'mRLContainer'", RelativeLayout.class);
    target.mRBColor = Utils.findRequiredViewAsType(source, R.id.rb_color, "field 'mRBColor'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorFilterAdapter.ColorFilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any later unbind call take the
    // IllegalStateException branch above.
    this.target = null;

    target.layout = null;
    target.mColorCircle = null;
    target.mTVColorName = null;
    target.mRLContainer = null;
    target.mRBColor = null;
  }
}
