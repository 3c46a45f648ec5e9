/*
 * Shows the promotions for one restaurant and lets the user apply a promo code, typed or picked
 * from the offer list, then returns the result to the calling screen through setResult. onCreate
 * reads the restaurant id and order type from the intent, injects the presenter and asks it for
 * promotions. The presenter answers through onRestaurantOfferSuccess, which fills the list and
 * decides whether the BOGO subscription banner shows. Applying a code goes through the presenter
 * to onApplyPromoCodeSuccess or onApplyPromoCodeFailure. A "BIN" coupon opens a card-picker sheet
 * whose selectCreditCard callback finishes the screen with card details, while any other coupon
 * finishes it at once. bankName and the last ApplyPromoCodeResponse carry state between these
 * steps.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.billpayment.SelectCardBottomFragment;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.core.models.mamba.promocode.ApplyPromoCodeResponse;
import ae.quavivik.smiles.core.models.mamba.promocode.Offer;
import ae.quavivik.smiles.core.models.mamba.promocode.PromoVoucher;
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoResponse;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentResponse;
import ae.quavivik.smiles.core.models.settings.getcreditcards.CreditCard;
import ae.quavivik.smiles.customviews.ClearableEditText;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.ApplyOrCopyCodeTextListener;
import ae.quavivik.smiles.interfaces.CardSelectInterface;
import ae.quavivik.smiles.interfaces.CardsUpdatedListener;
import ae.quavivik.smiles.interfaces.OnNewCardSelectedListener;
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.VoucherActivity;
import ae.quavivik.smiles.mamba.MambaBaseActivity;
import ae.quavivik.smiles.mamba.restaurantdetails.adapters.RestaurantOfferListAdapter;
import ae.quavivik.smiles.mamba.restaurantdetails.di.component.DaggerRestaurantOfferSheetComponent;
import ae.quavivik.smiles.mamba.restaurantdetails.di.component.RestaurantOfferSheetComponent;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.RestaurantOfferMvpModule;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantOfferContract$View;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantOfferPresenter;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import cardselect.CardSelectDefaults;
import app.restaurant.view.RestaurantOfferViewUpdater;

/**
 * Acts as the presenter's view and as the listener for the offer list adapter and the card-picker
 * sheet, so the callbacks below arrive from those collaborators rather than from this class.
 */
public final class RestaurantOfferActivity extends MambaBaseActivity implements RestaurantOfferContract$View, ApplyOrCopyCodeTextListener, CardSelectInterface, CardsUpdatedListener, OnNewCardSelectedListener {

    /**
     * Assigned by component.injectRestaurantOfferActivity in onCreate and null before that, which
     * is why logOut checks it.
     */
    @Inject
    RestaurantOfferPresenter restaurantOfferPresenter;
    /**
     * Rebuilt on each promotions response whose offer list is not empty, and holds only the
     * vouchers of the first offer.
     */
    RestaurantOfferListAdapter restaurantOfferListAdapter;
    /**
     * Created only for "BIN" coupons and kept so that selectCreditCard can dismiss it.
     */
    private SelectCardBottomFragment selectCardBottomFragment;
    /**
     * Read from the "RESTAURANT_ID" extra and passed unchanged to every presenter call; it is null
     * if the extra is absent.
     */
    private String restaurantId;
    /**
     * Read from the "extra_order_type" extra and sent along with the restaurant id on every
     * presenter call.
     */
    private String orderType;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_top_border)
    View viewTopBorder;
    @BindView(R.id.text_view_offer_and_voucher)
    TextView textViewOfferAndVoucher;
    @BindView(R.id.et_enter_promo_code)
    ClearableEditText etEnterPromoCode;
    @BindView(R.id.tv_promo_code_error)
    TextView tvPromoCodeError;
    @BindView(R.id.divider1)
    View divider1;
    @BindView(R.id.card_view_smiles_offer)
    CardView cardViewSmilesOffer;
    @BindView(R.id.image_view_smiles_offer)
    ImageView imageViewSmilesOffer;
    @BindView(R.id.text_view_subscribe_to_smiles_title)
    TextView textViewSubscribeToSmilesTitle;
    @BindView(R.id.text_view_subscribe_to_smiles_desc)
    TextView textViewSubscribeToSmilesDesc;
    @BindView(R.id.divider2)
    View divider2;
    @BindView(R.id.view_offer_bg)
    View viewOfferBg;
    /**
     * Bound to view_bogo; a click opens the subscription screen through onViewBogoClick.
     */
    @BindView(R.id.view_bogo)
    TextView viewVogo;
    @BindView(R.id.imageview_cancel_offer)
    ImageView imageviewCancelOffer;
    @BindView(R.id.categories_tabs)
    TabLayout categoriesTabs;
    @BindView(R.id.viewpager_offers)
    ViewPager2 viewpagerOffers;
    @BindView(R.id.group_bogo)
    Group groupBogo;
    @BindView(R.id.textView_apply_promo_code)
    TextView textViewApplyPromoCode;
    @BindView(R.id.recyclerview_offer)
    RecyclerView recyclerviewOffer;

    /**
     * Offers from the last non-empty promotions response; only element 0 is ever read, and the
     * field stays null until such a response arrives.
     */
    private ArrayList<Offer> offers;
    /**
     * The last response from a successful apply, including a null one; selectCreditCard reads its
     * promo id and coupon type, so the card sheet must follow a successful apply.
     */
    private ApplyPromoCodeResponse applyPromoCodeResponse;
    private CreditCard creditCard;
    /**
     * Starts as true and is overwritten by the saveCard flag from the card sheet before it is sent
     * back.
     */
    private boolean isSaveCardChecked = true;
    private boolean isRecurring = false;
    /**
     * Set from the voucher that matches the applied code and used in the card sheet title. A typed
     * code that matches no voucher does not change it, so the value from an earlier apply stays.
     */
    private String bankName;
    /**
     * Becomes true once the subscription screen returns RESULT_OK, so that leaving this screen
     * reports RESULT_OK to its caller.
     */
    private boolean isBogoSubscribe;

    /**
     * Looks through the first offer's vouchers and compares offer codes without regard to case, so
     * "save10" matches a voucher coded "SAVE10". The first match wins. It returns null when offers
     * are not loaded, are empty, have no voucher list, or nothing matches. The code itself must
     * not be null, because equalsIgnoreCase is called on it.
     */
    private PromoVoucher getVoucherByCode(String restaurantCode) {
        if (offers != null && !offers.isEmpty() && offers.get(0).getPromoVouchers() != null) {
            List<PromoVoucher> vouchers = offers.get(0).getPromoVouchers();
            for (PromoVoucher voucher : vouchers) {
                if (restaurantCode.equalsIgnoreCase(voucher.getOfferCode())) {
                    return voucher;
                }
            }
        }

        return null;
    }

    /**
     * Must run after ButterKnife.bind, since it touches bound views. It shows only the code field,
     * app bar and offer list, and hides the tab, pager, header and error views until there is
     * something to show.
     */
    private void initUI() {
        initToolBar();
        setNewBackArrow();

        etEnterPromoCode.setVisibility(View.VISIBLE);
        appBarLayout.setVisibility(View.VISIBLE);
        tvPromoCodeError.setVisibility(View.GONE);
        recyclerviewOffer.setVisibility(View.VISIBLE);
        textViewApplyPromoCode.setVisibility(View.GONE);
        viewpagerOffers.setVisibility(View.GONE);
        categoriesTabs.setVisibility(View.GONE);
        viewTopBorder.setVisibility(View.GONE);
        textViewOfferAndVoucher.setVisibility(View.GONE);

        // Pressing the keyboard Done key applies the code the same way the Apply button does.
        // Returning true consumes the action; other actions fall through to default handling.
        etEnterPromoCode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onApplyPromoCodeClick();
                return true;
            }

            return false;
        });

        etEnterPromoCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etEnterPromoCode.setClearIconVisible(false);
                tvPromoCodeError.setVisibility(View.GONE);
                etEnterPromoCode.setBackground(AppCompatResources.getDrawable(RestaurantOfferActivity.this, R.drawable.round_grey));
                textViewApplyPromoCode.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * After a successful subscription the caller gets RESULT_OK with an empty intent. Otherwise
     * the activity finishes with whatever result was already set, which defaults to
     * RESULT_CANCELED.
     */
    private void onBackButtonPressed() {
        if (isBogoSubscribe) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_sheet_restuarant_offer);
        // Views must be bound before initUI, and the component must inject the presenter before
        // the presenter calls below.
        ButterKnife.bind(this);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // The MVP module receives this activity, and that is how the presenter's callbacks reach
        // the methods below.
        RestaurantOfferSheetComponent component = DaggerRestaurantOfferSheetComponent.builder().restaurantOfferMvpModule(new RestaurantOfferMvpModule(this)).appComponent(appComponent).build();
        restaurantId = getIntent().getStringExtra("RESTAURANT_ID");
        orderType = getIntent().getStringExtra("extra_order_type");
        component.injectRestaurantOfferActivity(this);
        // personalizationSource is inherited from the base activity and must reach the presenter
        // before the first request.
        restaurantOfferPresenter.setPersonalizationSource(personalizationSource);
        // The first promotions load; its reply arrives in onRestaurantOfferSuccess or
        // onRestaurantOfferFailure.
        restaurantOfferPresenter.getPromotions(restaurantId, "PROMO", orderType);
        initUI();
        // Registered with this activity as lifecycle owner and created enabled, so every back
        // press, including the toolbar home arrow, goes to onBackButtonPressed.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }


    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };

    @Override
    protected void onMambaRetryClick() {

    }

    @Override
    public void disableSwipeRefresh() {
        throw new NullPointerException();
    }

    /**
     * Disposes the presenter before logging out. The null check covers a call made before
     * injection has run.
     */
    @Override
    public void logOut() {
        if (restaurantOfferPresenter != null) {
            restaurantOfferPresenter.dispose();
        }
        logout();
    }

    @Override
    public void loadSwipeRefresh() {
        throw new NullPointerException();
    }

    @Override
    public void cancelSwipeRefresh() {
        throw new NullPointerException();
    }

    @Override
    public String getGenericErrorMessage() {
        return getString(R.string.oopsSomethingWentWrong);
    }

    /**
     * A voucher tapped in the list stores its bank name first, so a later BIN card sheet can title
     * itself with it, and then applies the voucher's offer code.
     */
    @Override
    public void onApplyOrCopyCodeClick(PromoVoucher voucher) {
        bankName = voucher.getBankName();
        restaurantOfferPresenter.applyPromoCode(restaurantId, voucher.getOfferCode(), true, orderType);
        Bundle params = new Bundle();
        logEvent("offer_click", params);
    }

    @Override
    public void onRemoveCashVoucher() {
        CardSelectDefaults.onRemoveCashVoucher(this);
    }

    @Override
    public void onCreditCardsUpdated(ArrayList<CreditCard> arrayList) {
    }

    @Override
    public void onCreatePaymentFailure(String error) {
        RestaurantOfferViewUpdater.showOfferError(this, error);
    }

    @Override
    public void onCreatePaymentSuccess(CreatePaymentResponse response) {
        RestaurantOfferViewUpdater.showPaymentCreated(this, response);
    }

    /**
     * Opens the voucher detail screen with one-element id and code lists and selected index 0. A
     * null voucher sends empty lists but still index 0.
     */
    @Override
    public void onCashVoucherViewDetailClick(PromoVoucher voucher) {
        Intent intent = new Intent(this, VoucherActivity.class);
        ArrayList<String> vouchersIds = new ArrayList<>();
        ArrayList<String> vouchersCodes = new ArrayList<>();
        if (voucher != null) {
            vouchersIds.add(voucher.getVoucherId());
            vouchersCodes.add(voucher.getVoucherCode());
        }
        intent.putExtra("payment_from_food", true);
        intent.putStringArrayListExtra("VOUCHER_IDS_LIST_KEY", vouchersIds);
        intent.putStringArrayListExtra("VOUCHER_CODES_LIST_KEY", vouchersCodes);
        intent.putExtra("SELECTED_VOUCHER_INDEX_KEY", 0);
        startActivity(intent);

        Bundle params = new Bundle();
        logEvent("offer_click", params);
    }

    @Override
    public void onOfferViewDetailClick(PromoVoucher voucher) {
        // Only a voucher whose offer type is "ALL" and whose subtype is "BOGO" opens the
        // subscription screen, with the same request code 1931 as the banner. Any other voucher
        // opens its external URL.
        if ("ALL".equalsIgnoreCase(voucher.getOfferType()) &&
                "BOGO".equalsIgnoreCase(voucher.getOfferSubType())) {
            Intent intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getSmileSubscriptionActivity(this);
            intent.putExtra("foodPlatform", true);
            intent.putExtra("payment_from_food", true);
            startActivityForResult(intent, 1931);
        } else {
            DeepLinkHelper.openWebPage(this, voucher.getExternalUrl());
        }
        Bundle params = new Bundle();
        logEvent("offer_click", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the subscription screen counts. The flag is set and
        // promotions are reloaded so that the list and banner reflect the new subscription.
        if (requestCode == 1931 && resultCode == RESULT_OK) {
            isBogoSubscribe = true;
            restaurantOfferPresenter.getPromotions(restaurantId, "PROMO", orderType);
        }
    }

    @Override
    public void onRestaurantOfferFailure(String error) {
    }

    @Override
    public void onRestaurantOfferSuccess(RestaurantPromoResponse response) {
        // Show the BOGO subscription promo when it is enabled for restaurant details and the restaurant has no BOGO offer
        if (SharedPreferencesManager.getInstance().isRestaurantDetailsBogo() && !response.isBogo()) {
            ImageUtil.loadImage(this, response.getImageUrl(), imageViewSmilesOffer);
            textViewSubscribeToSmilesTitle.setText(response.getTitle());
            textViewSubscribeToSmilesDesc.setText(response.getDescription());
            groupBogo.setVisibility(View.VISIBLE);
        } else {
            groupBogo.setVisibility(View.GONE);
        }
        // A null or empty offer list keeps the previous offers and adapter. Otherwise the adapter
        // gets the first offer's vouchers and this activity as its click listener.
        if (response.getOffers() != null && !response.getOffers().isEmpty()) {
            offers = response.getOffers();
            restaurantOfferListAdapter = new RestaurantOfferListAdapter(this, offers.get(0).getPromoVouchers(), true, this);
            recyclerviewOffer.setAdapter(restaurantOfferListAdapter);
        }

    }

    @Override
    public void onLifeTimeSubscriptionFailed(String message) {
        RestaurantOfferViewUpdater.showOfferNotice(this, message);
    }

    @OnClick(R.id.view_bogo)
    void onViewBogoClick() {
        Intent intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getSmileSubscriptionActivity(this);
        intent.putExtra("foodPlatform", true);
        intent.putExtra("payment_from_food", true);
        startActivityForResult(intent, 1931);
    }

    /**
     * Hides the banner only until the next promotions response, which can show it again.
     */
    @OnClick(R.id.imageview_cancel_offer)
    void onCancelBogoClick() {
        groupBogo.setVisibility(View.GONE);
    }

    /**
     * Trims the input, so "  SAVE10 " is sent as "SAVE10". A blank code is still sent to the
     * presenter, as an empty string. bankName changes only when a loaded voucher matches the code.
     */
    @OnClick(R.id.textView_apply_promo_code)
    void onApplyPromoCodeClick() {
        tvPromoCodeError.setVisibility(View.GONE);
        String promoCode = etEnterPromoCode.getText().toString().trim();
        PromoVoucher promoVoucher = null;
        if (!StringUtils.isEmpty(promoCode)) {
            promoVoucher = getVoucherByCode(promoCode);
        }
        if (promoVoucher != null)
            bankName = promoVoucher.getBankName();
        restaurantOfferPresenter.applyPromoCode(restaurantId, promoCode, true, orderType);
    }

    /**
     * The response is stored before the null check. A null response therefore clears the stored
     * one and leaves the screen open with nothing shown.
     */
    @Override
    public void onApplyPromoCodeSuccess(ApplyPromoCodeResponse response) {
        this.applyPromoCodeResponse = response;
        if (response != null) {
            // For "BIN" coupons a marker card with id -1 ("use another card") is appended last to
            // the response's own card list, or to a new list when the response has none. For
            // example, two saved cards give three entries. The sheet receives a fresh ArrayList
            // copy.
            if ("BIN".equalsIgnoreCase(response.getCouponType())) {
                List<CreditCard> creditCards = null;
                if (response.getCreditCardsList() != null && !response.getCreditCardsList().isEmpty()) {
                    creditCards = response.getCreditCardsList();
                }
                CreditCard newCard = new CreditCard();
                newCard.setId(-1L);
                newCard.setTitle(getString(R.string.use_another_card));
                newCard.setMaskedCardNumber(getString(R.string.hassle_free_payment));

                if (creditCards == null) {
                    creditCards = new ArrayList<>();
                }
                creditCards.add(newCard);
                // The title names the bank when one is known; otherwise a generic select-card
                // title is used, and an empty string is passed as the bank argument.
                String title = TextUtils.isEmpty(bankName) ? getString(R.string.select_card) : getString(R.string.select_bank_card, bankName);
                selectCardBottomFragment = SelectCardBottomFragment.newInstance(new ArrayList<CreditCard>(creditCards), title,
                        response.getNoCreditCardFoundTitle(),
                        response.getNoCreditCardFoundBody(), TextUtils.isEmpty(bankName) ? "" : bankName, false, response.isAddCardAllowed());
                selectCardBottomFragment.setCardsUpdatedListener(this);
                // The isAdded check stops the sheet from showing twice. An IllegalStateException
                // from show, such as one thrown after state has been saved, is only printed, so
                // the sheet just does not appear.
                try {
                    if (!selectCardBottomFragment.isAdded()) {
                        selectCardBottomFragment.show(getSupportFragmentManager(), selectCardBottomFragment.getClass().getSimpleName());
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            } else {
                // Any coupon type other than BIN ends the screen at once, passing back only the
                // promo id under "OFFER_ID_KEY".
                Intent intent = new Intent();
                intent.putExtra("OFFER_ID_KEY", response.getPromoId());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * An inline error marks the field and Apply hides until the text changes; otherwise a dialog
     * is shown. The inline message comes first from the server error text, then from the message
     * stored in SharedPreferences, and last from the built-in invalid-code string.
     */
    @Override
    public void onApplyPromoCodeFailure(String error, boolean showInlineError) {
        if (showInlineError) {
            etEnterPromoCode.setClearIconVisible(true);
            textViewApplyPromoCode.setVisibility(View.GONE);
            etEnterPromoCode.setBackground(AppCompatResources.getDrawable(this, R.drawable.round_grey_with_red_stroke));
            tvPromoCodeError.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(error)) {
                tvPromoCodeError.setText(error);
            } else if (TextUtils.isEmpty(SharedPreferencesManager.getInstance().getPromoCodeErrorMessage())) {
                tvPromoCodeError.setText(R.string.mamba_invalid_promo_code_text);
            } else {
                tvPromoCodeError.setText(SharedPreferencesManager.getInstance().getPromoCodeErrorMessage());
            }
        } else {
            showErrorDialog(error);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sends the toolbar home arrow through the dispatcher so that it follows the same path as
        // a hardware back press.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Needs a prior successful apply, because applyPromoCodeResponse is read without a null check.
     * "PAYMENT_FROM_PROMO_CODE" is true only for the marker card with id -1; a saved card with id
     * 42 gives false. The chosen card and save flag go back to the caller with the promo id,
     * coupon type and bank name.
     */
    @Override
    public void selectCreditCard(CreditCard creditCard, int paymentType, boolean saveCard) {
        isSaveCardChecked = saveCard;
        if (selectCardBottomFragment != null) {
            selectCardBottomFragment.dismissAllowingStateLoss();
        }
        this.creditCard = creditCard;

        Intent intent = new Intent();
        intent.putExtra("OFFER_ID_KEY", applyPromoCodeResponse.getPromoId());
        intent.putExtra("couponType", applyPromoCodeResponse.getCouponType());
        intent.putExtra("PAYMENT_FROM_PROMO_CODE", creditCard != null && creditCard.getId() == -1L);
        intent.putExtra("IS_SAVE_CARD_CHEKCED", isSaveCardChecked);
        intent.putExtra("bankName", bankName);
        intent.putExtra("EXTRA_CARD_DETAILS", creditCard);
        setResult(RESULT_OK, intent);
        finish();
    }
}
