/*
 * Binds the views of the bottom_sheet_restuarant_offer layout to typed fields so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up each required child by ID in a fixed order and, only when
 * all are found, hands them to the private constructor. A missing view stops binding with a
 * NullPointerException naming the first absent ID, so an instance exists only when every field is
 * filled. Callers keep the instance, read its public fields, and use getRoot to attach or show the
 * tree.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.ClearableEditText;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds one final reference per required view plus the root. Instances come only from bind, so
 * every field is set once and never changes afterwards.
 */
public final class BottomSheetRestuarantOfferBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to FrameLayout, so a root of another type makes
   * binding fail with ClassCastException instead of the missing-ID error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Barrier and groupBogo are ConstraintLayout helpers, yet bind requires them like ordinary
   * views, so removing either ID from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardViewSmilesOffer;

  @NonNull
  public final TabLayout categoriesTabs;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ClearableEditText etEnterPromoCode;

  @NonNull
  public final Group groupBogo;

  @NonNull
  public final AppCompatImageView imageViewSmilesOffer;

  @NonNull
  public final AppCompatImageView imageviewCancelOffer;

  @NonNull
  public final RecyclerView recyclerviewOffer;

  @NonNull
  public final AppCompatTextView textViewApplyPromoCode;

  @NonNull
  public final AppCompatTextView textViewOfferAndVoucher;

  @NonNull
  public final AppCompatTextView textViewSubscribeToSmilesDesc;

  @NonNull
  public final AppCompatTextView textViewSubscribeToSmilesTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvPromoCodeError;

  @NonNull
  public final AppCompatTextView viewBogo;

  @NonNull
  public final View viewOfferBg;

  @NonNull
  public final View viewTopBorder;

  @NonNull
  public final ViewPager2 viewpagerOffers;

  /**
   * Private so that only bind, after checking each view for null, can build an instance. Several
   * adjacent parameters share a type, such as the AppCompatTextView ones, so swapping two
   * arguments would still compile but bind the wrong views.
   */
  private BottomSheetRestuarantOfferBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier, @NonNull CardView cardViewSmilesOffer,
      @NonNull TabLayout categoriesTabs, @NonNull View divider1, @NonNull View divider2,
      @NonNull ClearableEditText etEnterPromoCode, @NonNull Group groupBogo,
      @NonNull AppCompatImageView imageViewSmilesOffer, @NonNull AppCompatImageView imageviewCancelOffer,
      @NonNull RecyclerView recyclerviewOffer, @NonNull AppCompatTextView textViewApplyPromoCode,
      @NonNull AppCompatTextView textViewOfferAndVoucher,
      @NonNull AppCompatTextView textViewSubscribeToSmilesDesc,
      @NonNull AppCompatTextView textViewSubscribeToSmilesTitle, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView tvPromoCodeError,
      @NonNull AppCompatTextView viewBogo, @NonNull View viewOfferBg, @NonNull View viewTopBorder,
      @NonNull ViewPager2 viewpagerOffers) {
    // Stores references to the live views, so any change made through these fields shows in the
    // inflated tree.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.cardViewSmilesOffer = cardViewSmilesOffer;
    this.categoriesTabs = categoriesTabs;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etEnterPromoCode = etEnterPromoCode;
    this.groupBogo = groupBogo;
    this.imageViewSmilesOffer = imageViewSmilesOffer;
    this.imageviewCancelOffer = imageviewCancelOffer;
    this.recyclerviewOffer = recyclerviewOffer;
    this.textViewApplyPromoCode = textViewApplyPromoCode;
    this.textViewOfferAndVoucher = textViewOfferAndVoucher;
    this.textViewSubscribeToSmilesDesc = textViewSubscribeToSmilesDesc;
    this.textViewSubscribeToSmilesTitle = textViewSubscribeToSmilesTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvPromoCodeError = tvPromoCodeError;
    this.viewBogo = viewBogo;
    this.viewOfferBg = viewOfferBg;
    this.viewTopBorder = viewTopBorder;
    this.viewpagerOffers = viewpagerOffers;
  }

  /**
   * Narrows ViewBinding's return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no parent layout parameters and is attached nowhere, so
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static BottomSheetRestuarantOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static BottomSheetRestuarantOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. The parent, when given, only
    // supplies layout parameters for the root, and the inflater returns the inflated root itself,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_restuarant_offer, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated root, for example one made by a caller's own inflater; it never
   * inflates. All twenty-two child IDs must resolve under rootView for an instance to be returned.
   */
  @NonNull
  public static BottomSheetRestuarantOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code after it. The
    // return inside is reached only when every lookup succeeds.
    missingId: {
      // For example, if the layout lacks divider2, the first five lookups succeed, id holds
      // R.id.divider2 at the break, and the exception names that ID. Views after it are never
      // looked up.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.card_view_smiles_offer;
      CardView cardViewSmilesOffer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSmilesOffer == null) {
        break missingId;
      }

      id = R.id.categories_tabs;
      TabLayout categoriesTabs = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTabs == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // findChildViewById is generic and unchecked, so a view of a different class under this ID
      // shows up as ClassCastException at this assignment, not as the missing-view error.
      id = R.id.et_enter_promo_code;
      ClearableEditText etEnterPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etEnterPromoCode == null) {
        break missingId;
      }

      id = R.id.group_bogo;
      Group groupBogo = ViewBindings.findChildViewById(rootView, id);
      if (groupBogo == null) {
        break missingId;
      }

      id = R.id.image_view_smiles_offer;
      AppCompatImageView imageViewSmilesOffer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSmilesOffer == null) {
        break missingId;
      }

      id = R.id.imageview_cancel_offer;
      AppCompatImageView imageviewCancelOffer = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCancelOffer == null) {
        break missingId;
      }

      id = R.id.recyclerview_offer;
      RecyclerView recyclerviewOffer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewOffer == null) {
        break missingId;
      }

      id = R.id.textView_apply_promo_code;
      AppCompatTextView textViewApplyPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewApplyPromoCode == null) {
        break missingId;
      }

      id = R.id.text_view_offer_and_voucher;
      AppCompatTextView textViewOfferAndVoucher = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfferAndVoucher == null) {
        break missingId;
      }

      id = R.id.text_view_subscribe_to_smiles_desc;
      AppCompatTextView textViewSubscribeToSmilesDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscribeToSmilesDesc == null) {
        break missingId;
      }

      id = R.id.text_view_subscribe_to_smiles_title;
      AppCompatTextView textViewSubscribeToSmilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscribeToSmilesTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_promo_code_error;
      AppCompatTextView tvPromoCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeError == null) {
        break missingId;
      }

      id = R.id.view_bogo;
      AppCompatTextView viewBogo = ViewBindings.findChildViewById(rootView, id);
      if (viewBogo == null) {
        break missingId;
      }

      id = R.id.view_offer_bg;
      View viewOfferBg = ViewBindings.findChildViewById(rootView, id);
      if (viewOfferBg == null) {
        break missingId;
      }

      id = R.id.view_top_border;
      View viewTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBorder == null) {
        break missingId;
      }

      // Lookup order only decides which ID is reported when several are absent: the earliest one
      // in this sequence wins.
      id = R.id.viewpager_offers;
      ViewPager2 viewpagerOffers = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerOffers == null) {
        break missingId;
      }

      // Reached only after all lookups pass. The FrameLayout cast is the last check that can still
      // fail.
      return new BottomSheetRestuarantOfferBinding((FrameLayout) rootView, appBarLayout, barrier,
          cardViewSmilesOffer, categoriesTabs, divider1, divider2, etEnterPromoCode, groupBogo,
          imageViewSmilesOffer, imageviewCancelOffer, recyclerviewOffer, textViewApplyPromoCode,
          textViewOfferAndVoucher, textViewSubscribeToSmilesDesc, textViewSubscribeToSmilesTitle,
          toolbar, toolbarTitle, tvPromoCodeError, viewBogo, viewOfferBg, viewTopBorder,
          viewpagerOffers);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, making the
    // message readable. It throws Resources.NotFoundException if these resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
