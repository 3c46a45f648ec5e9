/*
 * Connects a FeatuersViewHolder to its row by looking up the feature description TextView and
 * assigning it to mTVFeature. unbind() nulls that field and can succeed only once.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SmartPhoneFeaturesAdapter$FeatuersViewHolder_ViewBinding implements Unbinder {
  private SmartPhoneFeaturesAdapter.FeatuersViewHolder target;

  @UiThread
  public SmartPhoneFeaturesAdapter$FeatuersViewHolder_ViewBinding(
      SmartPhoneFeaturesAdapter.FeatuersViewHolder target, View source) {
    this.target = target;

    // Fails with the quoted field description if the row lacks this id or the view is not a
    // TextView.
    target.mTVFeature = Utils.findRequiredViewAsType(source, R.id.tv_featured_description, "field 'mTVFeature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartPhoneFeaturesAdapter.FeatuersViewHolder target = this.target;
    // A cleared target means bindings were already released, so a repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVFeature = null;
  }
}
