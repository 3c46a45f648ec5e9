/*
 * Gives typed access to a LinearLayout number picker: a decrement button, a display text view and
 * an increment button. bind resolves the three children by id, reuses the root as
 * numberPickerLayout, and throws NullPointerException naming the first id it could not find.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NumberPickerCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton decrement;

  @NonNull
  public final AppCompatTextView display;

  @NonNull
  public final AppCompatButton increment;

  @NonNull
  public final LinearLayout numberPickerLayout;

  private NumberPickerCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton decrement, @NonNull AppCompatTextView display,
      @NonNull AppCompatButton increment, @NonNull LinearLayout numberPickerLayout) {
    this.rootView = rootView;
    this.decrement = decrement;
    this.display = display;
    this.increment = increment;
    this.numberPickerLayout = numberPickerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run decrement, display, increment. The first miss ends the search, so when several
    // views are absent only the earliest one is reported.
    missingId: {
      id = R.id.decrement;
      AppCompatButton decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.display;
      AppCompatTextView display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }

      id = R.id.increment;
      AppCompatButton increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      // The root serves as both getRoot's result and numberPickerLayout; it must be a LinearLayout
      // or this cast throws ClassCastException.
      LinearLayout numberPickerLayout = (LinearLayout) rootView;

      return new NumberPickerCustomLayoutBinding((LinearLayout) rootView, decrement, display,
          increment, numberPickerLayout);
    }
    // getResourceName turns the failed id into its full resource name so the message points at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
