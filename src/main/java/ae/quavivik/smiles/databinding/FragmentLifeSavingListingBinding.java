/*
 * Exposes the life-savings screen's pie chart, results list and an included empty-state layout as
 * typed fields, and inflates that layout through the data binding runtime. The empty-state field
 * is itself a binding, so its inner views are reached through it rather than directly.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

@SuppressWarnings("unused")
public abstract class FragmentLifeSavingListingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView lifeSavingsRecyclerView;

  @NonNull
  public final EmptyLayoutBinding noLifeTimeSavingsLayout;

  @NonNull
  public final PieChart pieChart;

  protected FragmentLifeSavingListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView lifeSavingsRecyclerView,
      EmptyLayoutBinding noLifeTimeSavingsLayout, PieChart pieChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lifeSavingsRecyclerView = lifeSavingsRecyclerView;
    this.noLifeTimeSavingsLayout = noLifeTimeSavingsLayout;
    this.pieChart = pieChart;
  }

  @NonNull
  public static FragmentLifeSavingListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component. The deprecated overload below inflates the
    // fixed layout with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLifeSavingListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLifeSavingListingBinding>inflateInternal(inflater, R.layout.fragment_life_saving_listing, null, false, component);
  }
}
