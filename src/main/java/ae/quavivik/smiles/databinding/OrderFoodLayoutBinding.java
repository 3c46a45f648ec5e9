/*
 * Gives typed access to a LinearLayout root holding a CardView plus a title, a description and an
 * image. bind looks up four children by id, reuses the root as orderFoodLayout, and throws
 * NullPointerException with the resource name of the first child it cannot find.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderFoodLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView layout;

  @NonNull
  public final AppCompatTextView orderFoodDescription;

  @NonNull
  public final AppCompatImageView orderFoodImage;

  @NonNull
  public final LinearLayout orderFoodLayout;

  @NonNull
  public final AppCompatTextView orderFoodTitle;

  private OrderFoodLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView layout,
      @NonNull AppCompatTextView orderFoodDescription, @NonNull AppCompatImageView orderFoodImage,
      @NonNull LinearLayout orderFoodLayout, @NonNull AppCompatTextView orderFoodTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.orderFoodDescription = orderFoodDescription;
    this.orderFoodImage = orderFoodImage;
    this.orderFoodLayout = orderFoodLayout;
    this.orderFoodTitle = orderFoodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFoodLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field named layout is this CardView child, not the root; the root is held as
      // orderFoodLayout.
      id = R.id.layout;
      CardView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.order_food_description;
      AppCompatTextView orderFoodDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderFoodDescription == null) {
        break missingId;
      }

      id = R.id.order_food_image;
      AppCompatImageView orderFoodImage = ViewBindings.findChildViewById(rootView, id);
      if (orderFoodImage == null) {
        break missingId;
      }

      // The root cast happens between lookups but does not change id, so a later failure still
      // reports the correct child.
      LinearLayout orderFoodLayout = (LinearLayout) rootView;

      id = R.id.order_food_title;
      AppCompatTextView orderFoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderFoodTitle == null) {
        break missingId;
      }

      // Arguments follow the private constructor's order: root, card, description, image, root
      // again, title. Swapping two views of the same type here would compile without error.
      return new OrderFoodLayoutBinding((LinearLayout) rootView, layout, orderFoodDescription,
          orderFoodImage, orderFoodLayout, orderFoodTitle);
    }
    // Example: if the title is missing, id equals the title's id and the exception text names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
