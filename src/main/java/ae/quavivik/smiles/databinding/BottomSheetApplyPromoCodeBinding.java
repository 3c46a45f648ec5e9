/*
 * Binds the apply-promo-code bottom sheet layout rooted at a ConstraintLayout, giving typed access
 * to the title, code input, apply text, divider and error text. It can inflate the layout itself
 * or bind an already inflated root. Both inflate overloads end in bind, which looks up each child
 * by id and throws a NullPointerException naming the first missing one.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetApplyPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView applyTv;

  @NonNull
  public final AppCompatEditText codeInputView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView error;

  /**
   * The root itself under a public name, taken by cast in bind rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView title;

  private BottomSheetApplyPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView applyTv, @NonNull AppCompatEditText codeInputView,
      @NonNull View divider, @NonNull AppCompatTextView error, @NonNull ConstraintLayout layout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.applyTv = applyTv;
    this.codeInputView = codeInputView;
    this.divider = divider;
    this.error = error;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetApplyPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetApplyPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested, so the parent
    // can still supply layout params while the view is added separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_apply_promo_code, parent, false);
    // attachToParent requires a non-null parent, because the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so the same missing-view checks apply to freshly
    // inflated views.
    return bind(root);
  }

  @NonNull
  public static BottomSheetApplyPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null breaks out to the error path with id
    // still holding that lookup's id.
    missingId: {
      id = R.id.apply_tv;
      AppCompatTextView applyTv = ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.codeInputView;
      AppCompatEditText codeInputView = ViewBindings.findChildViewById(rootView, id);
      if (codeInputView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error;
      AppCompatTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // Child lookup does not match the root, so the root's layout field comes from a cast. No id
      // check is made here, and id keeps the value of the last lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four id lookups succeeded. rootView is passed as both the stored
      // root and the public layout field.
      return new BottomSheetApplyPromoCodeBinding((ConstraintLayout) rootView, applyTv,
          codeInputView, divider, error, layout, title);
    }
    // For example, if the error text is missing, id holds R.id.error and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
