/*
 * Binding for the brands filter holder. The constructor only checks that the row contains the
 * required layout view, then throws a NullPointerException, so it never completes. unbind always
 * throws IllegalStateException.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.adapters;

import ae.quavivik.smiles.R;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConversionHistoryFilterAdapter$BrandsFilterViewHolder_ViewBinding implements Unbinder {
  public ConversionHistoryFilterAdapter$BrandsFilterViewHolder_ViewBinding(
      ConversionHistoryFilterAdapter$BrandsFilterViewHolder target, View source) {
    Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
