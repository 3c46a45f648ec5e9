/*
 * Declares typed handles for the manage-cards layout and the static entry points that inflate it.
 * The subclass's constructor supplies each view or nested binding, and this constructor stores
 * them in public final fields. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.activity_manage_cards, no parent and no attaching.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

    public abstract class ActivityManageCardsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * This is a nested binding, not a view, so the app bar's own views are reached through it.
   */
  @NonNull
  public final ae.quavivik.smiles.databinding. AppBarLayoutBinding layoutAppBar;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cardsRecycler;
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  /**
   * This is also a nested binding over a view of this layout, so its child views are reached
   * through it.
   */
  @NonNull
  public final ae.quavivik.smiles.databinding.EmptyLayoutBinding emptyLayout;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
  @NonNull
  public final android.widget.LinearLayout removeCardMessageLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView removeCardText;
  /**
   * The parameters do not follow the field order (layoutAppBar comes fourth here), so callers must
   * match this signature. _localFieldCount sizes the base class's slots for observed fields.
   */
  protected ActivityManageCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView cardsRecycler,
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
      ae.quavivik.smiles.databinding.EmptyLayoutBinding emptyLayout,
      ae.quavivik.smiles.databinding.AppBarLayoutBinding layoutAppBar,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      android.widget.LinearLayout removeCardMessageLayout,
      androidx.appcompat.widget.AppCompatTextView removeCardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardsRecycler = cardsRecycler;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyLayout = emptyLayout;
    this.layoutAppBar = layoutAppBar;
    this.refreshLayout = refreshLayout;
    this.removeCardMessageLayout = removeCardMessageLayout;
    this.removeCardText = removeCardText;
  }

          @NonNull
          public static ActivityManageCardsBinding inflate(@NonNull LayoutInflater inflater) {
            // Passes the component set through DataBindingUtil as the default, which is null when
            // none was set.
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
          }
          @NonNull
          @Deprecated

          public static ActivityManageCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
            // With a null parent and attachToParent false, the root is not added to any view
            // group, so the caller attaches getRoot() itself.
            return (ActivityManageCardsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_manage_cards, null, false, component);
          }
                                                    }
