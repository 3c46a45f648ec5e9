/*
 * Declares the promo code terms screen's binding: a nested binding for the included app bar, a
 * RecyclerView for the rules list and a title text view. Inflation goes through ViewDataBinding,
 * which builds the concrete subclass that finds these views and passes them to the protected
 * constructor.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPromoCodeTermsConditionBinding extends ViewDataBinding {
  /**
   * A nested binding object, not a view; the subclass passes null here when the header view is not
   * found, despite the NonNull mark.
   */
  @NonNull
  public final AppBarLayoutNewElevationBinding appBarLayout;

  @NonNull
  public final RecyclerView rulesRecycler;

  @NonNull
  public final AppCompatTextView title;

  protected ActivityPromoCodeTermsConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayoutNewElevationBinding appBarLayout,
      RecyclerView rulesRecycler, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.rulesRecycler = rulesRecycler;
    this.title = title;
  }

  @NonNull
  public static ActivityPromoCodeTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoCodeTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates detached, with a null parent and no attachment; the caller places the root.
    return ViewDataBinding.<ActivityPromoCodeTermsConditionBinding>inflateInternal(inflater, R.layout.activity_promo_code_terms_condition, null, false, _bindingComponent);
  }
}
