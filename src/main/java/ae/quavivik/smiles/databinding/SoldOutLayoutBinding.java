/*
 * Looks up the sold-out layout's views and returns them as one object. If either text view is
 * absent, it fails at once and names the missing view's resource.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SoldOutLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout soldOutLayout;

  public final AppCompatTextView soldOutMessage;

  public final AppCompatTextView soldOutTitle;

  private SoldOutLayoutBinding(LinearLayout rootView,
      LinearLayout soldOutLayout, AppCompatTextView soldOutMessage,
      AppCompatTextView soldOutTitle) {
    this.rootView = rootView;
    this.soldOutLayout = soldOutLayout;
    this.soldOutMessage = soldOutMessage;
    this.soldOutTitle = soldOutTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SoldOutLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // The root also serves as soldOutLayout; a root that is not a LinearLayout throws
      // ClassCastException here, before any lookup.
      LinearLayout soldOutLayout = (LinearLayout) rootView;

      id = R.id.sold_out_message;
      // Searches the root's descendants for the id.
      AppCompatTextView soldOutMessage = ViewBindings.findChildViewById(rootView, id);
      if (soldOutMessage == null) {
        break missingId;
      }

      id = R.id.sold_out_title;
      AppCompatTextView soldOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (soldOutTitle == null) {
        break missingId;
      }

      return new SoldOutLayoutBinding((LinearLayout) rootView, soldOutLayout, soldOutMessage,
          soldOutTitle);
    }
    // id still holds the last id tried: if sold_out_message is absent, the message names that
    // resource and sold_out_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
