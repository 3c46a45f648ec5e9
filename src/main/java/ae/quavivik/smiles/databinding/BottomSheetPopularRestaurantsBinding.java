/*
 * Abstract binding for a layout that exposes no views as fields; the constructor only passes the
 * component, root and local field count to ViewDataBinding.
 */
package ae.quavivik.smiles.databinding;



import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetPopularRestaurantsBinding extends ViewDataBinding {
  protected BottomSheetPopularRestaurantsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
