/*
 * Binds the single title text view of a
 * SmilesDonationTermsAndConditionsAdapter.TermsAndConditionsViewHolder to R.id.title and clears it
 * again on unbind. A missing or mistyped view fails the lookup, and a second unbind throws because
 * the stored target is already null.
 */
package ae.quavivik.smiles.mamba.cart.adapters;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SmilesDonationTermsAndConditionsAdapter$TermsAndConditionsViewHolder_ViewBinding implements Unbinder {
  private SmilesDonationTermsAndConditionsAdapter.TermsAndConditionsViewHolder target;

  public SmilesDonationTermsAndConditionsAdapter$TermsAndConditionsViewHolder_ViewBinding(
      SmilesDonationTermsAndConditionsAdapter.TermsAndConditionsViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SmilesDonationTermsAndConditionsAdapter.TermsAndConditionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
