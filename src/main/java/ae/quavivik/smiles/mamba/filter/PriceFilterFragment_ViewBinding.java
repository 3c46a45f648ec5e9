/*
 * Binds the fragment's price RecyclerView after the base fragment's bindings; the lookup is
 * required, so a layout without rv_price throws when the view is bound.
 */
package ae.quavivik.smiles.mamba.filter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

public class PriceFilterFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PriceFilterFragment target;

  @UiThread
  public PriceFilterFragment_ViewBinding(PriceFilterFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
  }
}
