/*
 * Holds typed references to the views of a checkout layout whose root is a FrameLayout, so callers
 * read fields instead of searching by id. The static bind method is the only way to build an
 * instance. It looks up each child by id, casts the root, and passes everything to the private
 * constructor. If any child is absent it throws rather than returning a partly filled object.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView AEDText;

  @NonNull
  public final AppCompatTextView PTSText;

  @NonNull
  public final AppCompatImageView checkoutImageView;

  @NonNull
  public final FrameLayout checkoutLayout;

  @NonNull
  public final AppCompatTextView costAED;

  @NonNull
  public final AppCompatTextView costPTS;

  @NonNull
  public final AppCompatImageView maskImageView;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null for the life of the binding.
   */
  private CheckoutLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView AEDText,
      @NonNull AppCompatTextView PTSText, @NonNull AppCompatImageView checkoutImageView,
      @NonNull FrameLayout checkoutLayout, @NonNull AppCompatTextView costAED,
      @NonNull AppCompatTextView costPTS, @NonNull AppCompatImageView maskImageView,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.AEDText = AEDText;
    this.PTSText = PTSText;
    this.checkoutImageView = checkoutImageView;
    this.checkoutLayout = checkoutLayout;
    this.costAED = costAED;
    this.costPTS = costPTS;
    this.maskImageView = maskImageView;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * Returns the same FrameLayout object that checkoutLayout holds, because bind casts the one
   * rootView for both.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup writes its id into id before searching, so when a lookup returns null the break
   * leaves id naming that view, and the message reports the first view missing in this order. For
   * example, a layout lacking only PTSText passes the first lookup, fails at the second, and the
   * message ends with the resource name for R.id.PTSText.
   */
  @NonNull
  public static CheckoutLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.AEDText;
      AppCompatTextView AEDText = ViewBindings.findChildViewById(rootView, id);
      if (AEDText == null) {
        break missingId;
      }

      id = R.id.PTSText;
      AppCompatTextView PTSText = ViewBindings.findChildViewById(rootView, id);
      if (PTSText == null) {
        break missingId;
      }

      id = R.id.checkoutImageView;
      AppCompatImageView checkoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutImageView == null) {
        break missingId;
      }

      // The root itself serves as checkoutLayout; if rootView is not a FrameLayout this cast
      // throws ClassCastException, though only after the three lookups above have passed.
      FrameLayout checkoutLayout = (FrameLayout) rootView;

      id = R.id.costAED;
      AppCompatTextView costAED = ViewBindings.findChildViewById(rootView, id);
      if (costAED == null) {
        break missingId;
      }

      id = R.id.costPTS;
      AppCompatTextView costPTS = ViewBindings.findChildViewById(rootView, id);
      if (costPTS == null) {
        break missingId;
      }

      id = R.id.maskImageView;
      AppCompatImageView maskImageView = ViewBindings.findChildViewById(rootView, id);
      if (maskImageView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CheckoutLayoutBinding((FrameLayout) rootView, AEDText, PTSText, checkoutImageView,
          checkoutLayout, costAED, costPTS, maskImageView, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
