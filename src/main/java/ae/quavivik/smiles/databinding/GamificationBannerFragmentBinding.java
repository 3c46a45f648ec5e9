/*
 * Declares the typed contract for the gamification_banner_fragment layout: a root LinearLayout,
 * three nested banner bindings and a bindable view-model slot that subclasses fill in. The static
 * inflate methods go through ViewDataBinding.inflateInternal, which returns the concrete binding
 * for that layout.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.home.sharedviewmodel.GamificationBannerViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GamificationBannerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScratchAndWinBannerBinding scratchWinBannerView;

  @NonNull
  public final SpinWheelBannerBinding spinWheelView;

  @NonNull
  public final TreasureChestBannerBinding treasureChestBannerView;

  @Bindable
  protected GamificationBannerViewModel mGamificationViewModel;

  protected GamificationBannerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, ScratchAndWinBannerBinding scratchWinBannerView,
      SpinWheelBannerBinding spinWheelView, TreasureChestBannerBinding treasureChestBannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.scratchWinBannerView = scratchWinBannerView;
    this.spinWheelView = spinWheelView;
    this.treasureChestBannerView = treasureChestBannerView;
  }

  /**
   * Uses the process-wide default DataBindingComponent, which is null unless one has been
   * installed through DataBindingUtil.
   */
  @NonNull
  public static GamificationBannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  @Deprecated
  public static GamificationBannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GamificationBannerFragmentBinding>inflateInternal(inflater, R.layout.gamification_banner_fragment, null, false, component);
  }
}
