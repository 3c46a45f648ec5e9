/*
 * Declares the typed handle for the first delete-account screen. It has a delete button, an
 * empty-state container, the included app bar binding, a list, and title and description text
 * views. It also holds a bindable view model that subclasses set through setViewModel and callers
 * read back through getViewModel.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel.DeleteAccountFirstViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDeleteAccountFirstBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDeleteAccount;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppBarLayoutBinding layoutAppBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Marked bindable so property-change notifications can refer to it. The subclass setter writes
   * it, and getViewModel returns it, null until set.
   */
  @Bindable
  protected DeleteAccountFirstViewModel mViewModel;

  /**
   * Stores each view reference as it is passed in; the subclass chooses the order by array slot.
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityDeleteAccountFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnDeleteAccount, LinearLayout emptyLayout, AppBarLayoutBinding layoutAppBar, RecyclerView recyclerView, AppCompatTextView tvDescription, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAccount = btnDeleteAccount;
    this.emptyLayout = emptyLayout;
    this.layoutAppBar = layoutAppBar;
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model, flag it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable DeleteAccountFirstViewModel viewModel);

  @Nullable
  public DeleteAccountFirstViewModel getViewModel() {
    return mViewModel;
  }
}
