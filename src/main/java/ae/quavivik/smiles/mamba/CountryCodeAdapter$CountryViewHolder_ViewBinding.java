/*
 * Binds the four views of a country row into its holder and can release them again. unbind nulls
 * every field so the holder no longer refers to the row's views, and the binding can be unbound
 * only once.
 */
package ae.quavivik.smiles.mamba;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CountryCodeAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private CountryCodeAdapter.CountryViewHolder target;

  public CountryCodeAdapter$CountryViewHolder_ViewBinding(CountryCodeAdapter.CountryViewHolder target,
      View source) {
    this.target = target;

    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CountryCodeAdapter.CountryViewHolder target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding holds no reference even to the
    // holder.
    this.target = null;

    target.tvCountry = null;
    target.tvCountryCode = null;
    target.imgFlag = null;
    target.parent = null;
  }
}
