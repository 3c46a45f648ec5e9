/*
 * Abstract data-binding base for a list item that shows an icon inside a CardView container within
 * a ConstraintLayout. Subclasses supply the three views through the protected constructor. The
 * static inflate methods build a binding by inflating R.layout.partners_horizontal_list_item.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PartnersHorizontalListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final ConstraintLayout layout;

  protected PartnersHorizontalListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, CardView iconContainer,
      ConstraintLayout layout) {
    // _localFieldCount tells the base class how many observable fields to track; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.layout = layout;
  }

  @NonNull
  public static PartnersHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in DataBindingUtil's default component and delegates to the
    // deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartnersHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate; the binding
    // created for the inflated layout is returned.
    return ViewDataBinding.<PartnersHorizontalListItemBinding>inflateInternal(inflater, R.layout.partners_horizontal_list_item, root, attachToRoot, component);
  }
}
