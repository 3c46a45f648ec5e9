/*
 * View binding for a bullet-instruction row. inflate creates the LinearLayout row, and bind looks
 * up its two text views by id. If a view is not found, bind fails with a NullPointerException
 * naming the first missing id.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowBulletInstructionsToRedeemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bulletText;

  @NonNull
  public final AppCompatTextView instructionToRedeemText;

  private RowBulletInstructionsToRedeemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bulletText, @NonNull AppCompatTextView instructionToRedeemText) {
    this.rootView = rootView;
    this.bulletText = bulletText;
    this.instructionToRedeemText = instructionToRedeemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBulletInstructionsToRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the row itself. When
    // attachToParent is true, the row is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_bullet_instructions_to_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBulletInstructionsToRedeemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it holding the id of the view that was
    // not found.
    missingId: {
      id = R.id.bullet_text;
      AppCompatTextView bulletText = ViewBindings.findChildViewById(rootView, id);
      if (bulletText == null) {
        break missingId;
      }

      id = R.id.instruction_to_redeem_text;
      AppCompatTextView instructionToRedeemText = ViewBindings.findChildViewById(rootView, id);
      if (instructionToRedeemText == null) {
        break missingId;
      }

      // rootView must be the LinearLayout; any other root type throws ClassCastException here.
      return new RowBulletInstructionsToRedeemBinding((LinearLayout) rootView, bulletText,
          instructionToRedeemText);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
