/*
 * Declares the views and bindable state of a card-benefits row: two text views fixed at
 * construction, and a CbdCardDetailsList that a subclass stores and turns into their text.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.core.models.cbd.getusercbddetails.CbdCardDetailsList;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RowCbdCardBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Null until setBenefits is called; getBenefits returns whatever was last stored, including
   * null.
   */
  @Bindable
  protected CbdCardDetailsList mBenefits;

  /**
   * The two views arrive ready from the subclass, so nothing here looks them up.
   */
  protected RowCbdCardBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvDesc, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public abstract void setBenefits(@Nullable CbdCardDetailsList benefits);

  @Nullable
  public CbdCardDetailsList getBenefits() {
    return mBenefits;
  }
}
