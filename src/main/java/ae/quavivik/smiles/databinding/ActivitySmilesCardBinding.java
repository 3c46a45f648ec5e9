/*
 * Declares the smiles card screen's binding: an included app bar binding, a content container, a
 * card view and two text views. Inflation goes through ViewDataBinding, which builds the concrete
 * subclass; that subclass creates the included binding and tracks it for changes.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySmilesCardBinding extends ViewDataBinding {
  /**
   * Typed as the included layout's binding; that layout's own views are reached through it, not
   * through this class.
   */
  @NonNull
  public final AppBarLayoutBinding appBarLayoutSmilesCard;

  @NonNull
  public final FrameLayout contentChild;

  @NonNull
  public final CardView pinCopiedView;

  @NonNull
  public final AppCompatTextView promoCodeAppliedText;

  @NonNull
  public final AppCompatTextView showYourSmilesCardText;

  /**
   * The subclass passes 1 for _localFieldCount because it observes the included binding as local
   * field 0.
   */
  protected ActivitySmilesCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding appBarLayoutSmilesCard, FrameLayout contentChild, CardView pinCopiedView,
      AppCompatTextView promoCodeAppliedText, AppCompatTextView showYourSmilesCardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutSmilesCard = appBarLayoutSmilesCard;
    this.contentChild = contentChild;
    this.pinCopiedView = pinCopiedView;
    this.promoCodeAppliedText = promoCodeAppliedText;
    this.showYourSmilesCardText = showYourSmilesCardText;
  }

  @NonNull
  public static ActivitySmilesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmilesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates detached with no parent; the base class builds the concrete binding for
    // activity_smiles_card.
    return ViewDataBinding.<ActivitySmilesCardBinding>inflateInternal(inflater, R.layout.activity_smiles_card, null, false, _bindingComponent);
  }
}
