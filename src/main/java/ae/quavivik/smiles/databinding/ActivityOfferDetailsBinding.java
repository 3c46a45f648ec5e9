/*
 * Wraps an inflated offer-details view tree and exposes its child views as typed final fields, so
 * callers skip repeated lookups. The inflate overloads build the tree from a layout resource and
 * pass it to bind, which finds each required child by id; bind is also the entry point when the
 * tree already exists. Any absent child makes bind throw instead of returning a partial object, so
 * every field is set once an instance exists. The header area is reached through its own nested
 * binding object, not a plain view.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding, produced by calling that type's own bind on the view found under
   * appBarLayoutTransparent, so the header's children are looked up by that type's rules.
   */
  @NonNull
  public final AppBarLayoutOfferDetailsBinding appBarLayoutTransparent;

  @NonNull
  public final FrameLayout contentChild;

  /**
   * Refers to the same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout getNowBottomView;

  @NonNull
  public final AppCompatTextView getNowText;

  /**
   * A Group has no children of its own; it references other views in a ConstraintLayout so they
   * can be shown or hidden together.
   */
  @NonNull
  public final Group priceGroup;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final AppCompatTextView tvItemsCount;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvVatIncluded;

  private ActivityOfferDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayoutOfferDetailsBinding appBarLayoutTransparent,
      @NonNull FrameLayout contentChild, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout getNowBottomView, @NonNull AppCompatTextView getNowText,
      @NonNull Group priceGroup, @NonNull FrameLayout progressLayout,
      @NonNull AppCompatTextView tvItemsCount, @NonNull AppCompatTextView tvTotalAmount,
      @NonNull AppCompatTextView tvVatIncluded) {
    this.rootView = rootView;
    this.appBarLayoutTransparent = appBarLayoutTransparent;
    this.contentChild = contentChild;
    this.coordinatorLayout = coordinatorLayout;
    this.getNowBottomView = getNowBottomView;
    this.getNowText = getNowText;
    this.priceGroup = priceGroup;
    this.progressLayout = progressLayout;
    this.tvItemsCount = tvItemsCount;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVatIncluded = tvVatIncluded;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.activity_offer_details, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and returns only when all are found; the root passed in
   * must be a CoordinatorLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityOfferDetailsBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name
    int id;
    // A break out of this labelled block skips the return, so control reaches the error path with
    // id still holding the id that failed; for example, if get_now_text is absent, id equals
    // R.id.get_now_text and the message names that resource.
    missingId: {
      View appBarLayoutTransparent;
      id = R.id.appBarLayoutTransparent;
      appBarLayoutTransparent = ViewBindings.findChildViewById(rootView, id);
      // If the header view is absent, the if body is skipped and control falls out of the block
      // just as a break would.
      if (appBarLayoutTransparent != null) {
        // This nested bind can throw on its own for children missing inside the header, before any
        // later child here is checked.
        AppBarLayoutOfferDetailsBinding binding_appBarLayoutTransparent = AppBarLayoutOfferDetailsBinding.bind(appBarLayoutTransparent);
        id = R.id.content_child;
        FrameLayout contentChild = ViewBindings.findChildViewById(rootView, id);
        if (contentChild == null) {
          break missingId;
        }

        // The root itself is the coordinator layout, so no lookup is needed for it.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

        id = R.id.get_now_bottom_view;
        ConstraintLayout getNowBottomView = ViewBindings.findChildViewById(rootView, id);
        if (getNowBottomView == null) {
          break missingId;
        }

        id = R.id.get_now_text;
        AppCompatTextView getNowText = ViewBindings.findChildViewById(rootView, id);
        if (getNowText == null) {
          break missingId;
        }

        id = R.id.price_group;
        Group priceGroup = ViewBindings.findChildViewById(rootView, id);
        if (priceGroup == null) {
          break missingId;
        }

        id = R.id.progress_layout;
        FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
        if (progressLayout == null) {
          break missingId;
        }

        id = R.id.tv_items_count;
        AppCompatTextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
        if (tvItemsCount == null) {
          break missingId;
        }

        id = R.id.tv_total_amount;
        AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
        if (tvTotalAmount == null) {
          break missingId;
        }

        id = R.id.tv_vat_included;
        AppCompatTextView tvVatIncluded = ViewBindings.findChildViewById(rootView, id);
        if (tvVatIncluded == null) {
          break missingId;
        }

        // The root is cast a second time for rootView, so rootView and coordinatorLayout hold the
        // same view.
        return new ActivityOfferDetailsBinding((CoordinatorLayout) rootView,
            binding_appBarLayoutTransparent, contentChild, coordinatorLayout, getNowBottomView,
            getNowText, priceGroup, progressLayout, tvItemsCount, tvTotalAmount, tvVatIncluded);
      }
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
