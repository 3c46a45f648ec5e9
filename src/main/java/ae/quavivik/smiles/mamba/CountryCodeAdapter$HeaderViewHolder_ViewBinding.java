/*
 * Binds the single initial-letter text view of a header row and releases it on unbind; unbinding a
 * second time throws.
 */
package ae.quavivik.smiles.mamba;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CountryCodeAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CountryCodeAdapter.HeaderViewHolder target;

  public CountryCodeAdapter$HeaderViewHolder_ViewBinding(CountryCodeAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvInitials, "field 'tvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    CountryCodeAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
