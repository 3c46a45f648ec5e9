/*
 * Ties the dialog's eight view fields to views in a layout and later releases them. The
 * constructor assigns each field from the root view; unbind() may be called once, and it clears
 * the target and every field so the fragment keeps no view references.
 */
package ae.quavivik.smiles.birthday;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HappyBirthdayDialogFragment_ViewBinding implements Unbinder {
  private HappyBirthdayDialogFragment target;

  public HappyBirthdayDialogFragment_ViewBinding(HappyBirthdayDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view is not the expected type,
    // and the message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.viewSurpriseButton = Utils.findRequiredViewAsType(source, R.id.view_surprise_button, "field 'viewSurpriseButton'", Button.class);
    target.notNowButton = Utils.findRequiredViewAsType(source, R.id.not_now_button, "field 'notNowButton'", Button.class);
    target.stripedLayout = Utils.findRequiredViewAsType(source, R.id.dialog_happy_birthday_striped_layout, "field 'stripedLayout'", LinearLayout.class);
    target.blueLayout = Utils.findRequiredViewAsType(source, R.id.dialog_happy_birthday_blue_layout, "field 'blueLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HappyBirthdayDialogFragment target = this.target;
    // A second unbind is rejected with an exception, because the first one nulls the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.name = null;
    target.description = null;
    target.viewSurpriseButton = null;
    target.notNowButton = null;
    target.stripedLayout = null;
    target.blueLayout = null;
  }
}
