/*
 * Binds the four views of a ProfileUpdatedDialogFragment in the constructor and clears them again
 * in unbind. Every lookup is required and typed, so a missing id or a view of the wrong class
 * fails when binding.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProfileUpdatedDialogFragment_ViewBinding implements Unbinder {
  private ProfileUpdatedDialogFragment target;

  public ProfileUpdatedDialogFragment_ViewBinding(ProfileUpdatedDialogFragment target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.ok_button, "field 'okButton'", Button.class);
  }

  /**
   * Clears the target reference before nulling the fields, so a second call meets the null check
   * and throws instead of clearing twice.
   */
  @Override
  public void unbind() {
    ProfileUpdatedDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.description = null;
    target.okButton = null;
  }
}
