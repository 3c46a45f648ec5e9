/*
 * Binds the benefit row's icon, title and subtitle views into a
 * MembershipBenefitsAdapter.ViewHolder when constructed and clears those fields again on unbind,
 * keeping the holder as target in between.
 */
package ae.quavivik.smiles.blockchain.landing.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MembershipBenefitsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MembershipBenefitsAdapter.ViewHolder target;

  @UiThread
  public MembershipBenefitsAdapter$ViewHolder_ViewBinding(MembershipBenefitsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; the quoted
    // field name only labels the exception thrown when the id is absent or the view has another
    // type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipBenefitsAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes any later unbind call reach the check
    // above instead of touching the holder again.
    this.target = null;

    target.icon = null;
    target.title = null;
    target.subTitle = null;
  }
}
