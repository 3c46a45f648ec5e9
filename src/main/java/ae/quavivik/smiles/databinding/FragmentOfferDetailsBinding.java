/*
 * Binds the offer details screen without the data binding runtime: inflate builds the view tree,
 * and bind then resolves every required child by id into a final field. The root must be a
 * NestedScrollView and every listed id must be present. Two of the ids point at included layouts,
 * which are wrapped in their own binding classes. If any id is absent, bind stops at the first
 * missing one and throws with its resource name, so a partly filled binding is never returned.
 * Once built, the object only holds references and has no update or rebind step.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOfferDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which getRoot returns.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by looking up a
   * child.
   */
  @NonNull
  public final NestedScrollView coordinatorLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final AppCompatTextView descriptionTitle;

  @NonNull
  public final AppCompatTextView descriptionTitleText;

  /**
   * Binding for an included layout, giving access to that layout's own children rather than to a
   * plain view.
   */
  @NonNull
  public final EstimatedSavingLayoutBinding estimatedSavingLayout;

  @NonNull
  public final RelativeLayout howItWorks;

  @NonNull
  public final AppCompatImageView howItWorksArrow;

  @NonNull
  public final View howItWorksSeparator;

  @NonNull
  public final AppCompatTextView howItWorksText;

  /**
   * Also the binding of an included layout, created by OrderFoodLayoutBinding.bind while this
   * class's bind runs.
   */
  @NonNull
  public final OrderFoodLayoutBinding orderFoodLayout;

  @NonNull
  public final LinearLayout otherOffersLayout;

  @NonNull
  public final RecyclerView otherOffersRecycler;

  @NonNull
  public final View otherOffersSeparator;

  @NonNull
  public final AppCompatImageView promotionIcon;

  @NonNull
  public final AppCompatTextView promotionText;

  @NonNull
  public final LinearLayout promotionTextLayout;

  @NonNull
  public final AppCompatTextView showMore;

  @NonNull
  public final RecyclerView whatYouGetRecyclerView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentOfferDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView coordinatorLayout, @NonNull AppCompatTextView description,
      @NonNull LinearLayout descriptionLayout, @NonNull AppCompatTextView descriptionTitle,
      @NonNull AppCompatTextView descriptionTitleText,
      @NonNull EstimatedSavingLayoutBinding estimatedSavingLayout,
      @NonNull RelativeLayout howItWorks, @NonNull AppCompatImageView howItWorksArrow,
      @NonNull View howItWorksSeparator, @NonNull AppCompatTextView howItWorksText,
      @NonNull OrderFoodLayoutBinding orderFoodLayout, @NonNull LinearLayout otherOffersLayout,
      @NonNull RecyclerView otherOffersRecycler, @NonNull View otherOffersSeparator,
      @NonNull AppCompatImageView promotionIcon, @NonNull AppCompatTextView promotionText,
      @NonNull LinearLayout promotionTextLayout, @NonNull AppCompatTextView showMore,
      @NonNull RecyclerView whatYouGetRecyclerView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTitle = descriptionTitle;
    this.descriptionTitleText = descriptionTitleText;
    this.estimatedSavingLayout = estimatedSavingLayout;
    this.howItWorks = howItWorks;
    this.howItWorksArrow = howItWorksArrow;
    this.howItWorksSeparator = howItWorksSeparator;
    this.howItWorksText = howItWorksText;
    this.orderFoodLayout = orderFoodLayout;
    this.otherOffersLayout = otherOffersLayout;
    this.otherOffersRecycler = otherOffersRecycler;
    this.otherOffersSeparator = otherOffersSeparator;
    this.promotionIcon = promotionIcon;
    this.promotionText = promotionText;
    this.promotionTextLayout = promotionTextLayout;
    this.showMore = showMore;
    this.whatYouGetRecyclerView = whatYouGetRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so bind still receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_offer_details, parent, false);
    // Passing true with a null parent throws here, so a parent is required whenever attachment is
    // requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor call and falls
    // through to the exception below.
    missingId: {
      // A root of any other type throws ClassCastException here, before any id is checked.
      NestedScrollView coordinatorLayout = (NestedScrollView) rootView;

      id = R.id.description;
      // Lookups run in field order, so when several ids are absent the exception names the first
      // one in this sequence, for example description before showMore.
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.description_title;
      AppCompatTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.description_title_text;
      AppCompatTextView descriptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleText == null) {
        break missingId;
      }

      id = R.id.estimated_saving_layout;
      // The include is first found as a plain view and checked for null before its binding is
      // made, so a missing include is reported by its own id.
      View estimatedSavingLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimatedSavingLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested binding is never handed a null
      // view.
      EstimatedSavingLayoutBinding binding_estimatedSavingLayout = EstimatedSavingLayoutBinding.bind(estimatedSavingLayout);

      id = R.id.how_it_works;
      RelativeLayout howItWorks = ViewBindings.findChildViewById(rootView, id);
      if (howItWorks == null) {
        break missingId;
      }

      id = R.id.how_it_works_arrow;
      AppCompatImageView howItWorksArrow = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksArrow == null) {
        break missingId;
      }

      id = R.id.how_it_works_separator;
      View howItWorksSeparator = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksSeparator == null) {
        break missingId;
      }

      id = R.id.how_it_works_text;
      AppCompatTextView howItWorksText = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksText == null) {
        break missingId;
      }

      id = R.id.order_food_layout;
      View orderFoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderFoodLayout == null) {
        break missingId;
      }
      // Same two-step handling as the estimated-saving include above.
      OrderFoodLayoutBinding binding_orderFoodLayout = OrderFoodLayoutBinding.bind(orderFoodLayout);

      id = R.id.other_offers_layout;
      LinearLayout otherOffersLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherOffersLayout == null) {
        break missingId;
      }

      id = R.id.otherOffersRecycler;
      RecyclerView otherOffersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (otherOffersRecycler == null) {
        break missingId;
      }

      id = R.id.other_offers_separator;
      View otherOffersSeparator = ViewBindings.findChildViewById(rootView, id);
      if (otherOffersSeparator == null) {
        break missingId;
      }

      id = R.id.promotion_icon;
      AppCompatImageView promotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (promotionIcon == null) {
        break missingId;
      }

      id = R.id.promotion_text;
      AppCompatTextView promotionText = ViewBindings.findChildViewById(rootView, id);
      if (promotionText == null) {
        break missingId;
      }

      id = R.id.promotion_text_layout;
      LinearLayout promotionTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionTextLayout == null) {
        break missingId;
      }

      id = R.id.showMore;
      AppCompatTextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.whatYouGetRecyclerView;
      RecyclerView whatYouGetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (whatYouGetRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, as rootView and as
      // coordinatorLayout.
      return new FragmentOfferDetailsBinding((NestedScrollView) rootView, coordinatorLayout,
          description, descriptionLayout, descriptionTitle, descriptionTitleText,
          binding_estimatedSavingLayout, howItWorks, howItWorksArrow, howItWorksSeparator,
          howItWorksText, binding_orderFoodLayout, otherOffersLayout, otherOffersRecycler,
          otherOffersSeparator, promotionIcon, promotionText, promotionTextLayout, showMore,
          whatYouGetRecyclerView);
    }
    // Converts the numeric id to its resource name for the message. getResourceName throws if the
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name; for example, a
    // layout that lacks showMore yields a message naming that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
