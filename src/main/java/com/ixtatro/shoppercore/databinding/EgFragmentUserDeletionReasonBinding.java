/*
 * Exposes the three id-bearing views of R.layout.eg_fragment_user_deletion_reason as typed final
 * fields and provides factories to inflate or bind that layout. Every factory goes through
 * ViewDataBinding, which selects the subclass for the layout id. That subclass locates the views
 * and hands them to the protected constructor.
 */
package com.ixtatro.shoppercore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatro.shoppercore.R;

/**
 * Holds the id-bearing views of R.layout.eg_fragment_user_deletion_reason. Reasons for deleting the account.
 */
public abstract class EgFragmentUserDeletionReasonBinding extends ViewDataBinding {
  /**
   * An EditText whose contents the binding never reads. Callers take the text from it directly.
   */
  @NonNull
  public final android.widget.EditText etFeedback;

  /**
   * A plain RecyclerView, which gets its adapter from outside this class.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReasons;

  /**
   * A TextView, so click handling is set on it by the caller.
   */
  @NonNull
  public final android.widget.TextView tvConfirmDeletion;

  /**
   * Parameters follow the alphabetical order of the field names.
   */
  protected EgFragmentUserDeletionReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etFeedback,
      androidx.recyclerview.widget.RecyclerView rvReasons,
      android.widget.TextView tvConfirmDeletion) {
    // The subclass passes 0 here because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedback = etFeedback;
    this.rvReasons = rvReasons;
    this.tvConfirmDeletion = tvConfirmDeletion;
  }

  @NonNull
  public static EgFragmentUserDeletionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null when none has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EgFragmentUserDeletionReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EgFragmentUserDeletionReasonBinding>inflateInternal(inflater, R.layout.eg_fragment_user_deletion_reason, root, attachToRoot, component);
  }

  @NonNull
  public static EgFragmentUserDeletionReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<EgFragmentUserDeletionReasonBinding>inflateInternal(inflater, R.layout.eg_fragment_user_deletion_reason, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static EgFragmentUserDeletionReasonBinding bind(@NonNull View view) {
    // The view must be the root of this layout, and the returned binding is cast to this type.
    return (EgFragmentUserDeletionReasonBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.eg_fragment_user_deletion_reason);
  }
}
