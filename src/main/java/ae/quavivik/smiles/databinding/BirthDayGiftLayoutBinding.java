/*
 * Binds the birthday-gift layout rooted at a LinearLayout, giving typed access to the gift text
 * and to the redeemed row with its text. The static bind method looks up the three children by id
 * in order and builds the instance through the private constructor only if all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BirthDayGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView birthDayGiftText;

  @NonNull
  public final LinearLayout redeemedLayout;

  @NonNull
  public final AppCompatTextView redeemedText;

  private BirthDayGiftLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView birthDayGiftText, @NonNull LinearLayout redeemedLayout,
      @NonNull AppCompatTextView redeemedText) {
    this.rootView = rootView;
    this.birthDayGiftText = birthDayGiftText;
    this.redeemedLayout = redeemedLayout;
    this.redeemedText = redeemedText;
  }

  /**
   * Returns the root exactly as it was passed to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthDayGiftLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here, and id then still identifies the view that was missing. For
    // example, if redeemed_layout is absent, the message names that id and redeemed_text is never
    // looked up.
    missingId: {
      id = R.id.birth_day_gift_text;
      AppCompatTextView birthDayGiftText = ViewBindings.findChildViewById(rootView, id);
      if (birthDayGiftText == null) {
        break missingId;
      }

      id = R.id.redeemed_layout;
      LinearLayout redeemedLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemedLayout == null) {
        break missingId;
      }

      id = R.id.redeemed_text;
      AppCompatTextView redeemedText = ViewBindings.findChildViewById(rootView, id);
      if (redeemedText == null) {
        break missingId;
      }

      // The root is cast only at this point, so a non-LinearLayout root fails here with a
      // ClassCastException after the child lookups have succeeded.
      return new BirthDayGiftLayoutBinding((LinearLayout) rootView, birthDayGiftText,
          redeemedLayout, redeemedText);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
