/*
 * Connects the restaurant details screen's layout to its activity. Each named view is looked up in
 * a source view, checked for the expected widget type and stored in a field of the target
 * activity. Click and checked-change listeners are attached that forward user input to the
 * matching activity handler. The base class binds its own views first, then this constructor binds
 * the rest in one fixed pass; a missing view or a type mismatch stops the pass with an exception.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.mamba.MambaBaseActivity_ViewBinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the activity being bound plus one extra reference for each view that received a listener.
 * The lookups themselves leave nothing else behind on the binding.
 */
public class RestaurantDetailsActivity_ViewBinding extends MambaBaseActivity_ViewBinding {
  /**
   * Stored as a field, but the anonymous listeners below use the constructor parameter of the same
   * name, so they work without this field.
   */
  private RestaurantDetailsActivity target;

  /**
   * Each field below holds the raw view that got a listener. Most of these views are also stored,
   * often with a narrower type, in a field of the target. The last four (search, cancel offer,
   * view bogo, last order card) have no target field at all, so these references are the binding's
   * only handle on them.
   */
  private View offerCountLayoutView;
  private View vegSwitchView;
  private View includeEggSwitchView;
  private View deliveryTvView;
  private View pickupTvView;
  private View changeTextView;
  private View bottomViewView;
  private View tvOrderAgainView;
  private View switchBogoView;
  private View textViewHowItWorksView;
  private View ivInfoDetailView;
  private View ivShareView;
  private View frameLayoutSubscriptionView;
  private View searchImageView;
  private View imageviewCancelOfferView;
  private View viewBogoView;
  private View cardViewLastOrderView;

  /**
   * Every lookup here is required. If an id is absent from source, Butter Knife throws, using the
   * quoted description string to name the field or method that needed it. The whole layout must
   * therefore contain all of these ids at construction time, including views that the activity
   * later hides.
   */
  public RestaurantDetailsActivity_ViewBinding(RestaurantDetailsActivity target, View source) {
    // Lets the base binding fill its own fields from the same source first. The views in this
    // class are bound only after that call returns.
    super(target, source);

    this.target = target;

    // One scratch variable is reused for every view that needs both a field and a listener. Each
    // block overwrites it, so it must be read before the next lookup.
    View view;
    // Plain field bindings resolve the id and cast in one call. A view of the wrong class throws
    // here instead of failing later in the activity.
    target.restaurantImageView = Utils.findRequiredViewAsType(source, R.id.restaurant_image_view, "field 'restaurantImageView'", AppCompatImageView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // Stored untyped as a View, because only its click is needed. The same instance goes to the
    // target field and to the binding's own reference.
    view = Utils.findRequiredView(source, R.id.offer_count_layout, "field 'offerCountLayout' and method 'onOfferCountLayout'");
    target.offerCountLayout = view;
    offerCountLayoutView = view;
    // The debouncing listener drops a click that arrives before Butter Knife re-enables clicks on
    // the main thread. A fast double tap on this view, or a tap on another bound view in the same
    // instant, calls onOfferCountLayout at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOfferCountLayout();
      }
    });
    target.offerCount = Utils.findRequiredViewAsType(source, R.id.offer_count, "field 'offerCount'", TextView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.linearLayoutratingBar = Utils.findRequiredViewAsType(source, R.id.linear_layout_rating, "field 'linearLayoutratingBar'", LinearLayout.class);
    target.deliveryTimeText = Utils.findRequiredViewAsType(source, R.id.delivery_time_text, "field 'deliveryTimeText'", AppCompatTextView.class);
    target.checkImageView = Utils.findRequiredViewAsType(source, R.id.check_image_view, "field 'checkImageView'", ImageView.class);
    target.doesntDeliverTo = Utils.findRequiredViewAsType(source, R.id.doesnt_deliver_to, "field 'doesntDeliverTo'", AppCompatTextView.class);
    target.ratingTextView = Utils.findRequiredViewAsType(source, R.id.rating_text_view, "field 'ratingTextView'", AppCompatTextView.class);
    target.amountPerPersonLayout = Utils.findRequiredViewAsType(source, R.id.amount_per_person_layout, "field 'amountPerPersonLayout'", LinearLayout.class);
    target.amountPerPerson = Utils.findRequiredViewAsType(source, R.id.amount_per_person_text_view, "field 'amountPerPerson'", AppCompatTextView.class);
    target.minOrderLayout = Utils.findRequiredViewAsType(source, R.id.min_order_layout, "field 'minOrderLayout'", LinearLayout.class);
    target.minOrder = Utils.findRequiredViewAsType(source, R.id.min_order_text_view, "field 'minOrder'", AppCompatTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.categories_tabs, "field 'tabLayout'", TabLayout.class);
    // Two steps: a generic lookup for the listener, then castView to check that the same view is a
    // SwitchCompat before it goes into vegSwitch.
    view = Utils.findRequiredView(source, R.id.veg_switch, "field 'vegSwitch' and method 'onVegSwitchChecked'");
    target.vegSwitch = Utils.castView(view, R.id.veg_switch, "field 'vegSwitch'", SwitchCompat.class);
    // The later cast to CompoundButton cannot fail, since castView has already confirmed a
    // SwitchCompat, which extends CompoundButton. The listener passes only the new state, so
    // onVegSwitchChecked runs on user toggles and also when the activity calls setChecked with a
    // different value.
    vegSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onVegSwitchChecked(isChecked);
      }
    });
    // Bound the same way as the veg switch. If the activity changes its checked state in code,
    // onIncludeEggSwitchChecked still fires, so code that sets it must allow for that callback.
    view = Utils.findRequiredView(source, R.id.include_egg_switch, "field 'includeEggSwitch' and method 'onIncludeEggSwitchChecked'");
    target.includeEggSwitch = Utils.castView(view, R.id.include_egg_switch, "field 'includeEggSwitch'", SwitchCompat.class);
    includeEggSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onIncludeEggSwitchChecked(isChecked);
      }
    });
    // Kept as a plain View, with no type check, because the activity gets no narrower type for it.
    target.footer = Utils.findRequiredView(source, R.id.footer_layout, "field 'footer'");
    target.tvItemsCount = Utils.findRequiredViewAsType(source, R.id.tv_items_count, "field 'tvItemsCount'", AppCompatTextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", AppCompatTextView.class);
    // The delivery and pickup labels each forward their own click. They go to separate handlers,
    // onDeliveryTextClick and onPickUpTextClick, and nothing here links their states.
    view = Utils.findRequiredView(source, R.id.delivery_tv, "field 'deliveryTv' and method 'onDeliveryTextClick'");
    target.deliveryTv = Utils.castView(view, R.id.delivery_tv, "field 'deliveryTv'", AppCompatTextView.class);
    deliveryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeliveryTextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickup_tv, "field 'pickupTv' and method 'onPickUpTextClick'");
    target.pickupTv = Utils.castView(view, R.id.pickup_tv, "field 'pickupTv'", AppCompatTextView.class);
    pickupTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickUpTextClick();
      }
    });
    // This only binds the RecyclerView. Any adapter or layout manager has to be set by the
    // activity.
    target.cuisinesRv = Utils.findRequiredViewAsType(source, R.id.cuisinesRv, "field 'cuisinesRv'", RecyclerView.class);
    target.openTime = Utils.findRequiredViewAsType(source, R.id.open_time_text_view, "field 'openTime'", TextView.class);
    target.closedText = Utils.findRequiredViewAsType(source, R.id.closed_text_view, "field 'closedText'", TextView.class);
    // A ConstraintLayout Group is typed here so the activity can switch the visibility of all its
    // referenced views together.
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.group_address_details, "field 'addressLayout'", Group.class);
    // The click handler for continuing is attached to bottomView, not to continueButton.
    // continueButton, bound two lookups later, gets no listener in this class, so taps reach
    // onContinueButtonClick only if they land inside bottom_view.
    view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView' and method 'onContinueButtonClick'");
    target.bottomView = view;
    bottomViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueButtonClick();
      }
    });
    target.tvVatIncluded = Utils.findRequiredViewAsType(source, R.id.tv_vat_included, "field 'tvVatIncluded'", TextView.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", TextView.class);
    // The handler name onChangeTexClick must match the method the activity declares. The quoted
    // description repeats it only for error messages.
    view = Utils.findRequiredView(source, R.id.change_text, "field 'textViewChange' and method 'onChangeTexClick'");
    target.textViewChange = Utils.castView(view, R.id.change_text, "field 'textViewChange'", TextView.class);
    changeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeTexClick();
      }
    });
    target.groupIncludeEggs = Utils.findRequiredViewAsType(source, R.id.group_include_eggs, "field 'groupIncludeEggs'", Group.class);
    target.groupIncVeg = Utils.findRequiredViewAsType(source, R.id.group_include_veg, "field 'groupIncVeg'", Group.class);
    target.containerLastOrderAndSubBanner = Utils.findRequiredViewAsType(source, R.id.container_lastorder_sub_banner, "field 'containerLastOrderAndSubBanner'", LinearLayout.class);
    target.tvOrderDateAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_date_amount, "field 'tvOrderDateAmount'", TextView.class);
    target.tvNumOfItems = Utils.findRequiredViewAsType(source, R.id.tv_num_of_items, "field 'tvNumOfItems'", TextView.class);
    // The reorder label forwards to onReOrderClick. This is separate from the last order card
    // bound at the end, which calls onLastOrderCardClick.
    view = Utils.findRequiredView(source, R.id.tv_order_again, "field 'tvOrderAgain' and method 'onReOrderClick'");
    target.tvOrderAgain = Utils.castView(view, R.id.tv_order_again, "field 'tvOrderAgain'", TextView.class);
    tvOrderAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReOrderClick();
      }
    });
    target.textViewRestaurantBogo = Utils.findRequiredViewAsType(source, R.id.text_view_restaurant_bogo, "field 'textViewRestaurantBogo'", TextView.class);
    // The third checked-change binding, forwarding isChecked to onOnlyBogoSwitchChecked. Like the
    // two diet switches, it responds to any change of state, whatever caused it.
    view = Utils.findRequiredView(source, R.id.switch_bogo, "field 'switchBogo' and method 'onOnlyBogoSwitchChecked'");
    target.switchBogo = Utils.castView(view, R.id.switch_bogo, "field 'switchBogo'", SwitchCompat.class);
    switchBogoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onOnlyBogoSwitchChecked(isChecked);
      }
    });
    target.constraintLayoutBogo = Utils.findRequiredViewAsType(source, R.id.constraint_layout_bogo, "field 'constraintLayoutBogo'", ConstraintLayout.class);
    target.linearLayoutDeliveryAndPickup = Utils.findRequiredViewAsType(source, R.id.delivery_and_pickup_radio_group, "field 'linearLayoutDeliveryAndPickup'", LinearLayout.class);
    target.constraintLayoutSubscribeBogo = Utils.findRequiredViewAsType(source, R.id.constraint_layout_subscribe_bogo, "field 'constraintLayoutSubscribeBogo'", ConstraintLayout.class);
    target.cardViewSmilesOffer = Utils.findRequiredViewAsType(source, R.id.card_view_smiles_offer, "field 'cardViewSmilesOffer'", CardView.class);
    target.imageViewSmilesOffer = Utils.findRequiredViewAsType(source, R.id.image_view_smiles_offer, "field 'imageViewSmilesOffer'", ImageView.class);
    target.textViewSubscribeToSmilesTitle = Utils.findRequiredViewAsType(source, R.id.text_view_subscribe_to_smiles_title, "field 'textViewSubscribeToSmilesTitle'", TextView.class);
    target.textViewSubscribeToSmilesDesc = Utils.findRequiredViewAsType(source, R.id.text_view_subscribe_to_smiles_desc, "field 'textViewSubscribeToSmilesDesc'", TextView.class);
    target.textViewRamadanRestaurantTitle = Utils.findRequiredViewAsType(source, R.id.text_view_ramadan_restaurant_title, "field 'textViewRamadanRestaurantTitle'", TextView.class);
    target.textViewRamadanRestaurantSubTitle = Utils.findRequiredViewAsType(source, R.id.text_view_ramadan_restaurant_sub_title, "field 'textViewRamadanRestaurantSubTitle'", TextView.class);
    // The how-it-works label is kept as a TextView field and also forwards clicks to
    // onHowItWorksClick.
    view = Utils.findRequiredView(source, R.id.text_view_how_it_works, "field 'textViewHowItWorks' and method 'onHowItWorksClick'");
    target.textViewHowItWorks = Utils.castView(view, R.id.text_view_how_it_works, "field 'textViewHowItWorks'", TextView.class);
    textViewHowItWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHowItWorksClick();
      }
    });
    target.imageViewRamadanRestaurantTitle = Utils.findRequiredViewAsType(source, R.id.image_view_ramadan_restaurant_title, "field 'imageViewRamadanRestaurantTitle'", ImageView.class);
    // The separator needs no type check, so a plain findRequiredView is enough.
    target.viewRamadanRestaurantSeparator = Utils.findRequiredView(source, R.id.view_ramadan_restaurant_separator, "field 'viewRamadanRestaurantSeparator'");
    target.constraintLayoutFilter = Utils.findRequiredViewAsType(source, R.id.constraint_layout_filter, "field 'constraintLayoutFilter'", ConstraintLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.constraintLayoutAddressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'constraintLayoutAddressLayout'", ConstraintLayout.class);
    // The info icon is stored as mInfo and forwards to onInfoClick. The share icon bound next
    // follows the same pattern and calls onShareClick.
    view = Utils.findRequiredView(source, R.id.iv_info_detail, "field 'mInfo' and method 'onInfoClick'");
    target.mInfo = Utils.castView(view, R.id.iv_info_detail, "field 'mInfo'", AppCompatImageView.class);
    ivInfoDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShare' and method 'onShareClick'");
    target.mShare = Utils.castView(view, R.id.iv_share, "field 'mShare'", AppCompatImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    // This is the second RecyclerView bound on this screen. Like cuisinesRv, it arrives without an
    // adapter.
    target.menuRecycler = Utils.findRequiredViewAsType(source, R.id.menu_list_recycler, "field 'menuRecycler'", RecyclerView.class);
    target.frameLayoutImageOverlay = Utils.findRequiredViewAsType(source, R.id.restaurant_image_overlay, "field 'frameLayoutImageOverlay'", FrameLayout.class);
    target.imgSubscriptionIcon = Utils.findRequiredViewAsType(source, R.id.subscription_icon, "field 'imgSubscriptionIcon'", AppCompatImageView.class);
    target.tvSubscriptionBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_susbcription_banner_title, "field 'tvSubscriptionBannerTitle'", TextView.class);
    target.tvSubscriptionBannerDesc = Utils.findRequiredViewAsType(source, R.id.tv_susbcription_banner_description, "field 'tvSubscriptionBannerDesc'", TextView.class);
    target.frameLayoutLastOrder = Utils.findRequiredViewAsType(source, R.id.frame_layout_last_order, "field 'frameLayoutLastOrder'", FrameLayout.class);
    // The subscription frame is both a typed FrameLayout field and a click target for
    // onSubscriptionBannerClick. subscriptionBannerLayout, bound just after, gets no listener.
    view = Utils.findRequiredView(source, R.id.frame_layout_subscription, "field 'frameLayoutSubscription' and method 'onSubscriptionBannerClick'");
    target.frameLayoutSubscription = Utils.castView(view, R.id.frame_layout_subscription, "field 'frameLayoutSubscription'", FrameLayout.class);
    frameLayoutSubscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscriptionBannerClick();
      }
    });
    target.flParent = Utils.findRequiredViewAsType(source, R.id.frame_root, "field 'flParent'", FrameLayout.class);
    // These two layouts are stored as untyped Views, which limits the activity to View methods
    // unless it casts them.
    target.subscriptionBannerLayout = Utils.findRequiredView(source, R.id.subscription_banner_layout, "field 'subscriptionBannerLayout'");
    target.deliveredByTextVew = Utils.findRequiredViewAsType(source, R.id.deliver_by_value_text_view, "field 'deliveredByTextVew'", TextView.class);
    target.deliverByTittleTextView = Utils.findRequiredViewAsType(source, R.id.deliver_by_text_view, "field 'deliverByTittleTextView'", TextView.class);
    target.deliveredByLayout = Utils.findRequiredView(source, R.id.delivered_by_layout, "field 'deliveredByLayout'");
    target.restaurantDataLyt = Utils.findRequiredViewAsType(source, R.id.restaurantDataLyt, "field 'restaurantDataLyt'", LinearLayout.class);
    // From here on each lookup binds a method only. Its description names no field, and the view
    // reaches the activity only through the forwarded call.
    view = Utils.findRequiredView(source, R.id.search_image_view, "method 'onSearchClick'");
    searchImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    // The cancel offer image calls onCancelBogoClick.
    view = Utils.findRequiredView(source, R.id.imageview_cancel_offer, "method 'onCancelBogoClick'");
    imageviewCancelOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelBogoClick();
      }
    });
    // view_bogo forwards to onViewBogoClick, which is separate from the switch_bogo checked
    // handler above.
    view = Utils.findRequiredView(source, R.id.view_bogo, "method 'onViewBogoClick'");
    viewBogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewBogoClick();
      }
    });
    // This is the last binding in the pass. Because the lookups run in sequence, a missing
    // card_view_last_order id throws only after every earlier view has been assigned and given its
    // listener.
    view = Utils.findRequiredView(source, R.id.card_view_last_order, "method 'onLastOrderCardClick'");
    cardViewLastOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLastOrderCardClick();
      }
    });
  }
}
