/*
 * Holds the views of the fragment_smiles_card layout, seven text views and two image views, as
 * public final fields, and builds the concrete binding through the static inflate methods. Callers
 * read and update these views directly; the binding's own pass writes nothing to them.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSmilesCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView barCode;

  @NonNull
  public final AppCompatImageView copyPin;

  @NonNull
  public final AppCompatTextView fullName;

  @NonNull
  public final AppCompatImageView ivTierIcon;

  @NonNull
  public final AppCompatTextView pinExpireTime;

  @NonNull
  public final AppCompatTextView resetPin;

  @NonNull
  public final AppCompatTextView rewardNumber;

  @NonNull
  public final AppCompatTextView smilesPin;

  @NonNull
  public final AppCompatTextView smilesText;

  /**
   * Each argument is stored unchanged in the field of the same name; argument order must match the
   * subclass's call, since seven parameters share the type AppCompatTextView and a mix-up would
   * not be caught by the compiler.
   */
  protected FragmentSmilesCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView barCode, AppCompatImageView copyPin, AppCompatTextView fullName, AppCompatImageView ivTierIcon, AppCompatTextView pinExpireTime, AppCompatTextView resetPin, AppCompatTextView rewardNumber, AppCompatTextView smilesPin, AppCompatTextView smilesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barCode = barCode;
    this.copyPin = copyPin;
    this.fullName = fullName;
    this.ivTierIcon = ivTierIcon;
    this.pinExpireTime = pinExpireTime;
    this.resetPin = resetPin;
    this.rewardNumber = rewardNumber;
    this.smilesPin = smilesPin;
    this.smilesText = smilesText;
  }

  @NonNull
  public static FragmentSmilesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmilesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a container are not applied and the caller
    // must attach the root.
    return ViewDataBinding.<FragmentSmilesCardBinding>inflateInternal(inflater, R.layout.fragment_smiles_card, null, false, component);
  }
}
