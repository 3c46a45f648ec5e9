/*
 * Gives typed access to the tick icon, detail text and view-all text of one row layout, and offers
 * static methods that inflate that layout into this binding. The three-argument inflate supplies
 * the default binding component and delegates to the four-argument one, which inflates
 * why_subscribe_row_item through ViewDataBinding.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WhySubscribeRowItemBinding extends ViewDataBinding {
  public final AppCompatImageView ivTick;

  public final AppCompatTextView tvDetail;

  public final AppCompatTextView viewAll;

  protected WhySubscribeRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTick, AppCompatTextView tvDetail, AppCompatTextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTick = ivTick;
    this.tvDetail = tvDetail;
    this.viewAll = viewAll;
  }

  /**
   * Casts whatever inflateInternal builds for the row layout to this type. attachToRoot decides
   * whether the inflated row is added to root.
   */
  @Deprecated
  public static WhySubscribeRowItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return (WhySubscribeRowItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.why_subscribe_row_item, root, attachToRoot, bindingComponent);
  }

  public static WhySubscribeRowItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
