/*
 * Holds typed references to the card application layout. It covers an app bar, a toolbar, a
 * benefits list, name, email, nationality and phone inputs with an error text for each, a check
 * item and an apply button. The constructor stores each view once in a final field, and two
 * bindable fields hold the card and benefits data for the layout. Callers obtain an instance
 * through inflate and then supply data with setCbdCard, which a concrete subclass implements.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.CbdCard;
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.CbdCardDetailsList;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityCbdCardBinding extends ViewDataBinding {
  /**
   * Unlike the other bindings in this package, this app bar is a Material AppBarLayout view
   * itself, not an included binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView benefitsRecycler;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatImageView cbdCreditCardImage;

  /**
   * A CheckedTextView does not toggle itself when tapped; its state changes only through
   * setChecked or toggle.
   */
  @NonNull
  public final AppCompatCheckedTextView checkedText;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etNationality;

  @NonNull
  public final AppCompatEditText etPhoneNum;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBenefits;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvEmail;

  /**
   * Error text for the email input, kept apart from the AppCompatEditText so it can be shown or
   * hidden on its own.
   */
  @NonNull
  public final AppCompatTextView tvEmailError;

  @NonNull
  public final AppCompatTextView tvFullNameError;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNationality;

  @NonNull
  public final AppCompatTextView tvNationalityError;

  @NonNull
  public final AppCompatTextView tvPhoneError;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvTermsAndConditions;

  /**
   * A ConstraintLayout Group; changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group yourDetailsGroup;

  @Bindable
  protected CbdCard mCbdCard;

  @Bindable
  protected CbdCardDetailsList mBenefits;

  /**
   * _localFieldCount is passed up to ViewDataBinding, which keeps that many observable listener
   * slots.
   */
  protected ActivityCbdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView benefitsRecycler, AppCompatButton btnApply,
      AppCompatImageView cbdCreditCardImage, AppCompatCheckedTextView checkedText,
      AppCompatEditText etEmail, AppCompatEditText etName, AppCompatEditText etNationality,
      AppCompatEditText etPhoneNum, NestedScrollView nestedScrollView, AppCompatTextView subTitle,
      AppCompatTextView title, Toolbar toolbar, AppCompatTextView tvBenefits,
      AppCompatTextView tvDetails, AppCompatTextView tvEmail, AppCompatTextView tvEmailError,
      AppCompatTextView tvFullNameError, AppCompatTextView tvName, AppCompatTextView tvNationality,
      AppCompatTextView tvNationalityError, AppCompatTextView tvPhoneError,
      AppCompatTextView tvPhoneNumber, AppCompatTextView tvTermsAndConditions,
      Group yourDetailsGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.benefitsRecycler = benefitsRecycler;
    this.btnApply = btnApply;
    this.cbdCreditCardImage = cbdCreditCardImage;
    this.checkedText = checkedText;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNationality = etNationality;
    this.etPhoneNum = etPhoneNum;
    this.nestedScrollView = nestedScrollView;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tvBenefits = tvBenefits;
    this.tvDetails = tvDetails;
    this.tvEmail = tvEmail;
    this.tvEmailError = tvEmailError;
    this.tvFullNameError = tvFullNameError;
    this.tvName = tvName;
    this.tvNationality = tvNationality;
    this.tvNationalityError = tvNationalityError;
    this.tvPhoneError = tvPhoneError;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.yourDetailsGroup = yourDetailsGroup;
  }

  /**
   * Abstract, so the concrete binding decides how the card is stored and when the views refresh;
   * the argument may be null.
   */
  public abstract void setCbdCard(@Nullable CbdCard cbdCard);

  @NonNull
  public static ActivityCbdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCbdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates activity_cbd_card with no parent and without attaching, so the caller attaches
    // getRoot() itself.
    return ViewDataBinding.<ActivityCbdCardBinding>inflateInternal(inflater, R.layout.activity_cbd_card, null, false, bindingComponent);
  }
}
