/*
 * Binds the activity's recycler, search field and app bar after the base class bindings; each
 * lookup is required, so a layout missing any of the three fails as soon as it is bound.
 */
package ae.quavivik.smiles.mamba;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class CountryCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CountryCodeActivity target;

  public CountryCodeActivity_ViewBinding(CountryCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field description only appears in the exception raised when the view is absent or
    // has the wrong type.
    target.rvCountries = Utils.findRequiredViewAsType(source, R.id.countries_recycler, "field 'rvCountries'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchView'", EditText.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }
}
