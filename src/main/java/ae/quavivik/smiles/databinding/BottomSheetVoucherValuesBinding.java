/*
 * Binds the voucher values bottom sheet: a LinearLayout root with one RecyclerView child. The
 * inflate methods inflate the layout and hand its root to bind. bind looks up the RecyclerView and
 * either returns the holder or throws a NullPointerException naming the missing id.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Final and built only through bind, so both references are always non-null once an instance
 * exists.
 */
public final class BottomSheetVoucherValuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView voucherRecycler;

  private BottomSheetVoucherValuesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView voucherRecycler) {
    this.rootView = rootView;
    this.voucherRecycler = voucherRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetVoucherValuesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetVoucherValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than parent;
    // the root is attached by hand below when asked. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_voucher_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetVoucherValuesBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported after the block.
    int id;
    missingId: {
      // Only one child is required; if voucherRecycler is absent, id still holds its value and the
      // message below names it.
      id = R.id.voucherRecycler;
      RecyclerView voucherRecycler = ViewBindings.findChildViewById(rootView, id);
      if (voucherRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new BottomSheetVoucherValuesBinding((LinearLayout) rootView, voucherRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
