/*
 * Holds the delete-account feedback screen's continue button, the included app bar binding and the
 * reason list. It also holds a bindable view model that a subclass stores through setViewModel.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.kt.presentation.deleteaccount.viewmodel.DeleteAccountFeedbackViewModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDeleteAccountFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppBarLayoutBinding layoutAppBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Is null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected DeleteAccountFeedbackViewModel mViewModel;

  protected ActivityDeleteAccountFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton continueButton, AppBarLayoutBinding layoutAppBar, RecyclerView recyclerView) {
    // _localFieldCount is how many observable fields the subclass watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.layoutAppBar = layoutAppBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable DeleteAccountFeedbackViewModel viewModel);

  @Nullable
  public DeleteAccountFeedbackViewModel getViewModel() {
    return mViewModel;
  }
}
