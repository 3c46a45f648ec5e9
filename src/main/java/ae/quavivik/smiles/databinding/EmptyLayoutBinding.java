/*
 * Binds a FrameLayout root that contains one required text view, noResultText. bind casts the
 * root, which also becomes emptyLayout, then looks up the text view and throws a
 * NullPointerException naming R.id.noResultText if it is absent.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final AppCompatTextView noResultText;

  private EmptyLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout emptyLayout,
      @NonNull AppCompatTextView noResultText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.noResultText = noResultText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootView and emptyLayout end up as the same object; a root that is not a FrameLayout fails
      // here with ClassCastException before the lookup.
      FrameLayout emptyLayout = (FrameLayout) rootView;

      id = R.id.noResultText;
      AppCompatTextView noResultText = ViewBindings.findChildViewById(rootView, id);
      if (noResultText == null) {
        break missingId;
      }

      return new EmptyLayoutBinding((FrameLayout) rootView, emptyLayout, noResultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
