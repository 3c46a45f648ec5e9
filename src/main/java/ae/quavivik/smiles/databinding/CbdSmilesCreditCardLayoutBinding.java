/*
 * Binds an existing credit card view tree: a LinearLayout root with an image and two text views.
 * Only bind is provided, so the caller must already hold the root view, for example one inflated
 * as part of a larger layout. bind fails with a NullPointerException naming the first missing
 * child.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CbdSmilesCreditCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cbdCreditCardImage;

  /**
   * This refers to the same object as rootView; the root itself carries this id, so it is taken by
   * cast instead of a child lookup.
   */
  @NonNull
  public final LinearLayout cbdCreditCardLayout;

  @NonNull
  public final AppCompatTextView cbdCreditCardSubTitle;

  @NonNull
  public final AppCompatTextView cbdCreditCardTitle;

  private CbdSmilesCreditCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView cbdCreditCardImage,
      @NonNull LinearLayout cbdCreditCardLayout,
      @NonNull AppCompatTextView cbdCreditCardSubTitle,
      @NonNull AppCompatTextView cbdCreditCardTitle) {
    this.rootView = rootView;
    this.cbdCreditCardImage = cbdCreditCardImage;
    this.cbdCreditCardLayout = cbdCreditCardLayout;
    this.cbdCreditCardSubTitle = cbdCreditCardSubTitle;
    this.cbdCreditCardTitle = cbdCreditCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CbdSmilesCreditCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be reported after the block.
    int id;
    // A break skips the return; id then holds the id that was not found, which is reported below.
    missingId: {
      id = R.id.cbd_credit_card_image;
      AppCompatImageView cbdCreditCardImage = ViewBindings.findChildViewById(rootView, id);
      if (cbdCreditCardImage == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView and would not find the root's own id, so
      // the root is cast directly.
      LinearLayout cbdCreditCardLayout = (LinearLayout) rootView;

      id = R.id.cbd_credit_card_sub_title;
      AppCompatTextView cbdCreditCardSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbdCreditCardSubTitle == null) {
        break missingId;
      }

      id = R.id.cbd_credit_card_title;
      AppCompatTextView cbdCreditCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbdCreditCardTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as cbdCreditCardLayout.
      return new CbdSmilesCreditCardLayoutBinding((LinearLayout) rootView, cbdCreditCardImage,
          cbdCreditCardLayout, cbdCreditCardSubTitle, cbdCreditCardTitle);
    }
    // Reached only after a break, where id names the image or one of the two titles, whichever
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
