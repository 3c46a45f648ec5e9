/*
 * Holds the four required children of a LinearLayout-rooted layout: two nested LinearLayout
 * containers and two text views. bind looks each up by id in order, casts the root only when
 * building the result, and throws a NullPointerException naming the first absent id. The root is
 * not exposed as a public field, only through getRoot.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EstimatedSavingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView estimatedtimeSaving;

  @NonNull
  public final LinearLayout llEstimatedtimeSaving;

  @NonNull
  public final LinearLayout llOfferValidDate;

  @NonNull
  public final AppCompatTextView offerValidDate;

  /**
   * Called only from bind, after all four lookups have returned non-null views.
   */
  private EstimatedSavingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView estimatedtimeSaving,
      @NonNull LinearLayout llEstimatedtimeSaving, @NonNull LinearLayout llOfferValidDate,
      @NonNull AppCompatTextView offerValidDate) {
    this.rootView = rootView;
    this.estimatedtimeSaving = estimatedtimeSaving;
    this.llEstimatedtimeSaving = llEstimatedtimeSaving;
    this.llOfferValidDate = llOfferValidDate;
    this.offerValidDate = offerValidDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimatedSavingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that a null result leaves it naming the failed view; for
      // instance, a missing ll_offerValidDate stops at the third step with that resource name in
      // the message.
      id = R.id.estimatedtimeSaving;
      AppCompatTextView estimatedtimeSaving = ViewBindings.findChildViewById(rootView, id);
      if (estimatedtimeSaving == null) {
        break missingId;
      }

      id = R.id.ll_estimatedtimeSaving;
      LinearLayout llEstimatedtimeSaving = ViewBindings.findChildViewById(rootView, id);
      if (llEstimatedtimeSaving == null) {
        break missingId;
      }

      id = R.id.ll_offerValidDate;
      LinearLayout llOfferValidDate = ViewBindings.findChildViewById(rootView, id);
      if (llOfferValidDate == null) {
        break missingId;
      }

      id = R.id.offerValidDate;
      AppCompatTextView offerValidDate = ViewBindings.findChildViewById(rootView, id);
      if (offerValidDate == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after every lookup, so a wrong root type surfaces
      // as ClassCastException rather than as the missing-view error.
      return new EstimatedSavingLayoutBinding((LinearLayout) rootView, estimatedtimeSaving,
          llEstimatedtimeSaving, llOfferValidDate, offerValidDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
