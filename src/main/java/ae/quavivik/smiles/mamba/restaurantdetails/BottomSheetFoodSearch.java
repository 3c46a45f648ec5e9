/*
 * Shows a bottom sheet where the user searches one restaurant's menu by text and adds or removes
 * items from the cart without leaving the sheet. The categories passed to newInstance are
 * flattened into a map keyed by item id. Each text change asks the injected presenter to filter
 * that map, and the result replaces the list shown by the adapter. Cart actions go to the
 * presenter, which answers through the view callbacks here; after a cart change succeeds the
 * restaurant details are usually reloaded, the map is rebuilt, and the stored keyword is written
 * back to the search field, which runs the filter again. Choice, quantity, offer-limit, guest and
 * abandoned-cart steps are handed to child bottom sheets, which report back through the listener
 * interfaces this class implements.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.interfaces.RemoveAbandonedCartInterface;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.mamba.RequestRestaurantMenuChoiceWithQuantity;
import ae.quavivik.smiles.core.models.mamba.RestaurantDetailsResponse;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuCategoryModel;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.AbandonedCart;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.cart.CartDetails;
import ae.quavivik.smiles.core.models.mamba.cart.CartRequest;
import ae.quavivik.smiles.core.models.mamba.cart.CartResponse;
import ae.quavivik.smiles.core.models.mamba.cart.ChoiceCartDetails;
import ae.quavivik.smiles.core.models.mamba.cart.ValidateExclusiveOfferResponse;
import ae.quavivik.smiles.core.models.mamba.promocode.RestaurantPromoResponse;
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderResponse;
import ae.quavivik.smiles.customviews.ClearableEditText;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.interfaces.FoodSearchSubMenuListener;
import ae.quavivik.smiles.interfaces.OnCartUpdateListener;
import ae.quavivik.smiles.interfaces.OnCartUpdatedListener;
import ae.quavivik.smiles.interfaces.OnExclusiveOfferLimitExceededListener;
import ae.quavivik.smiles.mamba.cart.ChoicesBottomSheetFragment;
import ae.quavivik.smiles.mamba.cart.UpdateQuantityBottomSheetFragment;
import ae.quavivik.smiles.mamba.landingpage.AbandonedCartBottomSheetFragment;
import ae.quavivik.smiles.mamba.restaurantdetails.adapters.RestaurantMenuListAdapter;
import ae.quavivik.smiles.mamba.restaurantdetails.di.component.DaggerFoodSearchBottomSheetComponent;
import ae.quavivik.smiles.mamba.restaurantdetails.di.module.FoodSearchBottomSheetModule;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsContract;
import ae.quavivik.smiles.mamba.restaurantdetails.mvp.RestaurantDetailsPresenter;
import ae.quavivik.smiles.ui.guest.BottomSheetGuest;
import ae.quavivik.smiles.util.Util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import abandonedcart.RemoveAbandonedCartDefaults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import cartresult.CartResultHelper;

import app.restaurant.view.RestaurantDetailsViewUpdater;

/**
 * Acts as the presenter's view, as the adapter's cart listener, as the listener for the choice and
 * quantity sheets, and as the target of the abandoned-cart sheet, so most public methods here are
 * callbacks rather than entry points.
 */
public class BottomSheetFoodSearch extends BottomSheetDialogFragment implements OnCartUpdateListener, RestaurantDetailsContract.View,
        FoodSearchSubMenuListener, RemoveAbandonedCartInterface {

    @BindView(R.id.recycler_food_results)
    RecyclerView menuRecycler;

    /**
     * Empty-state group; handleRecyclerVisibility shows it only when the search text is non-empty
     * and no item matched.
     */
    @BindView(R.id.group_empty_data)
    Group img_no_data;

    @BindView(R.id.search_text)
    ClearableEditText etSearchTxt;

    /**
     * Created on the first showProgressDialog call and then reused; hideProgressDialog only
     * dismisses it and keeps the instance.
     */
    private ProgressDialog progressDialog;

    /**
     * Set in onCreateView through the Dagger component; it must be in place before initUI runs,
     * because initUI calls it straight away.
     */
    @Inject
    RestaurantDetailsPresenter restaurantDetailsPresenter;
    private RestaurantMenuListAdapter restaurantMenuListAdapter;
    /**
     * Set by adds and removes during this session and read only in onCancel, which decides whether
     * the outside listener hears about a cart change.
     */
    private boolean isCartChanged = false;

    /**
     * Holds the last search text so that onRestaurantDetailsSuccess can put it back into the field
     * and filter the rebuilt map again.
     */
    private String searchKeyword = "";

    private ArrayList<RestaurantMenuCategoryModel> listCategories;

    private String personalizationSource = "app";

    /**
     * Current search results. It is replaced with a new list on each filter, and the adapter
     * receives the new list through setData.
     */
    private ArrayList<RestaurantMenuModel> listMenuItems = new ArrayList<>();

    /**
     * Every unique menu item keyed by item id. When an item appears in several categories, the
     * first one found is kept.
     */
    private HashMap<String, RestaurantMenuModel> mapItems = new HashMap<>();

    /**
     * Used in every cart request and compared, ignoring case, with the abandoned cart's restaurant
     * id to decide whether an add may go ahead.
     */
    private String restaurantId = "";

    private String mambaSourceClick;

    private String restaurantName = "";

    /**
     * Supplied from outside through setAbandonedCart. When it belongs to another restaurant, adds
     * are redirected to the abandoned-cart sheet. It is set back to null once clearing succeeds.
     */
    private AbandonedCart mAbandonedCart;

    private OnCartUpdatedListener onCartUpdatedListener;

    /**
     * Fixed for this sheet; every cart request made here uses DELIVERY, and onItemAddedWithChoice
     * passes the same literal.
     */
    private final String orderType = "DELIVERY";

    private OnExclusiveOfferLimitExceededListener onExclusiveOfferLimitExceededListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    /**
     * Runs only when the sheet is cancelled, not on every dismissal, and tells the listener about
     * the cart only when an add or remove happened while the sheet was open.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (isCartChanged && onCartUpdatedListener != null) {
            onCartUpdatedListener.cartUpdated();
        }
    }

    /**
     * The height is applied in the show listener, so Util.setupFullHeight receives the shown
     * BottomSheetDialog together with a 0.9 ratio.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            Util.setupFullHeight(d, requireActivity(), 0.9);
        });
        return dialog;
    }

    /**
     * Packs every value into the fragment arguments under the keys that initUI reads back, so the
     * values are still there if the fragment is recreated from its arguments.
     */
    public static BottomSheetFoodSearch newInstance(ArrayList<RestaurantMenuCategoryModel> listCategories,
                                                    String restaurantName, String restaurantId, String orderType,
                                                    String personalizationSource, String mambaSourceClick) {
        BottomSheetFoodSearch sheetFragment = new BottomSheetFoodSearch();
        Bundle args = new Bundle();
        args.putParcelableArrayList("extra_menu_categories", listCategories);
        args.putString("RESTAURANT_ID", restaurantId);
        args.putString("RESTAURANT_NAME", restaurantName);
        args.putString("extra_order_type", orderType);
        args.putString("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        args.putString("MAMBA_CLICK_SOURCE", mambaSourceClick);
        sheetFragment.setArguments(args);

        return sheetFragment;
    }

    /**
     * Order matters: ButterKnife must bind the views and Dagger must inject the presenter before
     * initUI, because initUI uses both the recycler and the presenter.
     */
    @NonNull
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bottom_sheet_food_search, container, false);
        ButterKnife.bind(this, view);

        AppComponent appComponent = AppControlKt.appControl(requireActivity().getApplicationContext()).getAppComponent();
        DaggerFoodSearchBottomSheetComponent.builder().appComponent(appComponent)
                .foodSearchBottomSheetModule(new FoodSearchBottomSheetModule(this))
                .build().injectFoodSearchFragment(this);

        initUI();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * length is the length of the search text. For "" (0), the empty-state group is hidden and the
     * recycler is left as it was. For "piz" with no matches, the recycler becomes GONE and the
     * group VISIBLE. With 3 matches, the recycler is VISIBLE and the group INVISIBLE.
     */
    private void handleRecyclerVisibility(int length) {
         if (length < 1) {
            img_no_data.setVisibility(View.INVISIBLE);
        } else {
                menuRecycler.setVisibility(listMenuItems.size() > 0 ? View.VISIBLE : View.GONE);
                img_no_data.setVisibility(listMenuItems.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Called by the text watcher for every edit, including programmatic setText. The query is
     * lowercased before it goes to the presenter together with the whole item map, and the results
     * callback rebuilds listMenuItems, updates visibility, then hands the list to the adapter.
     */
    @OnTextChanged(value = R.id.search_text,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void filter(CharSequence text) {
        listMenuItems = new ArrayList<>();
        searchKeyword = text.toString();
        restaurantDetailsPresenter.filterData(
                text.toString().toLowerCase(), mapItems,
                restaurantMenuModels -> {
                    listMenuItems = new ArrayList<>();
                    listMenuItems.addAll(restaurantMenuModels);
                    handleRecyclerVisibility(text.length());
                    restaurantMenuListAdapter.setData(listMenuItems);
                });
    }

    /**
     * Reads the arguments written by newInstance. The click source is copied only when it is
     * present, so otherwise it keeps its previous value.
     */
    private void initUI() {
        restaurantId = getArguments().getString("RESTAURANT_ID");
        restaurantName = getArguments().getString("RESTAURANT_NAME");
        listCategories = getArguments().getParcelableArrayList("extra_menu_categories");
        personalizationSource = getArguments().getString("PERSONALIZATION_EVENT_SOURCE");
        if (getArguments().getString("MAMBA_CLICK_SOURCE") != null)
            mambaSourceClick = getArguments().getString("MAMBA_CLICK_SOURCE");
        restaurantDetailsPresenter.setPersonalizationSource(personalizationSource);
        // With no categories the map stays empty, so every search finds nothing. The recycler
        // starts with an empty list, so nothing is shown until the first text change.
        if (listCategories != null && listCategories.size() > 0) {
            makeUniqueMenuItemList();
        }
        initRecyclerview();
    }

    /**
     * Rebuilds the map from scratch from listCategories. Example: item "12" listed under both
     * "Popular" and "Pizza" is stored once, as the instance from whichever category comes first.
     */
    private void makeUniqueMenuItemList() {
        mapItems = new HashMap<>();
        for (RestaurantMenuCategoryModel category : listCategories) {
            for (RestaurantMenuModel menuModel : category.getRestaurantMenus()) {
                if (!mapItems.containsKey(menuModel.getItemId()))
                    mapItems.put(menuModel.getItemId(), menuModel);
            }
        }
    }

    /**
     * The adapter starts with the current, empty listMenuItems and this fragment as its cart
     * listener; later searches replace its data through setData.
     */
    private void initRecyclerview() {
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,
                false);
        menuRecycler.setLayoutManager(mLayoutManager);
        restaurantMenuListAdapter = new RestaurantMenuListAdapter(
                listMenuItems, "", getActivity(), this);
        menuRecycler.setHasFixedSize(true);
        menuRecycler.setAdapter(restaurantMenuListAdapter);
    }

    /**
     * Sends the request straight to addToCart without the exclusive or BOGO validation that
     * onItemAdded goes through; it is used once the user chooses to continue on the offer-limit
     * sheet.
     */
    private void onContinueClick(CartRequest cartRequest) {
        restaurantDetailsPresenter.addToCart(cartRequest);
    }

    /**
     * The return value tells the adapter whether the add went ahead. Guests get the guest sheet
     * and false. A pending abandoned cart from another restaurant opens the abandoned-cart sheet
     * and returns false. Otherwise a one-unit request is built, and the presenter's result arrives
     * through this view's callbacks.
     */
    @Override
    public boolean onItemAdded(RestaurantMenuModel menuModel, int repeatedCount) {
        if (restaurantDetailsPresenter.isGuestUser()) {
            BottomSheetGuest.newInstance().show(getChildFragmentManager(), null);
            return false;
        } else {
            // The else covers only the isCartChanged assignment; the request code below it runs
            // whenever this branch has not already returned.
            if (mAbandonedCart != null && !restaurantId.equalsIgnoreCase(mAbandonedCart.getRestaurantId())){
                openAbandonedCartBottomSheet(menuModel);
                return false;
            } else
            isCartChanged = true;
            CartRequest request = new CartRequest();
            request.setRestaurantId(restaurantId);
            request.setRestaurantName(restaurantName);
            request.setItemId(menuModel.getItemId());
            request.setItemName(menuModel.getItemName());
            request.setQuantity(1);
            request.setOrderType(orderType);
            request.setMenuItem(menuModel);
            request.setSourceClick(mambaSourceClick);
            // Exclusive items are checked against their exclusive-offer limit, and all other items
            // go through the BOGO check.
            if (menuModel.isExclusiveItem()) {
                restaurantDetailsPresenter.validateExclusiveOffer(request);
            } else {
                restaurantDetailsPresenter.validateBogoOffer(request);
            }
            return true;
        }
    }

    /**
     * Passes the response to the listener registered through
     * setOnExclusiveOfferLimitExceededListener.
     */
    @Override
    public void onExclusiveOfferLimitReached(ValidateExclusiveOfferResponse exclusiveOfferResponse) {
        onExclusiveOfferLimitExceededListener.onExclusiveOfferLimitExceeded(exclusiveOfferResponse);
    }

    @Override
    public void onMambaError(MambaError mambaError) {
    }

    @Override
    public void onGetAbandonedCartFailure(String message) {
    }

    @Override
    public void onGetAbandonedCartSuccess(GetAbandonedCartResponse getAbandonedCartResponse) {
    }

    /**
     * Clears the stored abandoned cart before retrying the same item, so that the retry passes the
     * restaurant check in onItemAdded.
     */
    @Override
    public void onClearAbandonedCartSuccess(ClearAbandonedCartResponse clearAbandonedCartResponse, RestaurantMenuModel menuItem) {
        mAbandonedCart = null;
        onItemAdded(menuItem, 1);
    }

    @Override
    public void onClearAbandonedCartFailure(String error) {
    }


    /**
     * Always removes one unit, whatever count the adapter passes, and shows the progress dialog
     * until the presenter calls back.
     */
    @Override
    public void onItemRemoved(RestaurantMenuModel model, int count) {
        isCartChanged = true;
        showProgressDialog();
        restaurantDetailsPresenter.reduceFromCart(model, orderType, restaurantId, restaurantName,
                model.getItemId(), model.getItemName(), 1, mambaSourceClick);
    }

    /**
     * Shows a toast only when there is a message and the fragment still has a context.
     */
    @Override
    public void onAddToCartFailure(String error) {
        hideProgressDialog();
        if (!TextUtils.isEmpty(error) && getContext() != null) {
            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When the abandoned-cart flag is set, the whole restaurant is reloaded. Otherwise the list is
     * refreshed, a choice or quantity sheet may open, and an add of quantity 1 is logged.
     */
    @Override
    public void onAddToCartSuccess(RestaurantMenuModel model, CartResponse response, boolean isCheckForRemoveAbandonedCart) {
        hideProgressDialog();
        if (isCheckForRemoveAbandonedCart) {
            restaurantDetailsPresenter.loadRestaurantDetails(restaurantId, orderType, mambaSourceClick);
        } else {
            restaurantMenuListAdapter.notifyDataSetChanged();
            updateCartSection(model, response);
            FenraNexHelper.logMambaAddToCart(model.getActualPrice(), model.getItemId(), 1, restaurantId, restaurantName);
        }
    }

    @Override
    public void logOut() {
    }

    @Override
    public void onReOrderSuccess(ReOrderResponse reOrderResponse, BaseActivity baseActivity) {
        CartResultHelper.reOrderSuccess(this, reOrderResponse, baseActivity);
    }

    @Override
    public void onReOrderFailure(String error) {
        CartResultHelper.reOrderFailure(this, error);
    }

    /**
     * For the first item the restaurant details are reloaded. Otherwise the cart section is
     * updated and a removal of quantity 1 is logged.
     */
    @Override
    public void onRemoveFromCartSuccess(RestaurantMenuModel model,
                                        CartResponse cartResponse, boolean isFirstItem) {
        hideProgressDialog();
        if (isFirstItem) {
            restaurantDetailsPresenter.loadRestaurantDetails(restaurantId, orderType, mambaSourceClick);
        } else {
            updateCartSection(model, cartResponse);
            restaurantMenuListAdapter.notifyDataSetChanged();
            FenraNexHelper.logMambaDeleteFromCart(model.getActualPrice(), model.getItemId(), 1);
        }
    }


    @Override
    public void onClearCartSuccess(ClearAbandonedCartResponse clearAbandonedCartResponse) {
        CartResultHelper.clearCartSuccess(this, clearAbandonedCartResponse);
    }

    @Override
    public void onClearCartFailure(String message) {
        CartResultHelper.clearCartFailure(this,message);
    }

    /**
     * Creates the dialog once and then only shows it again. Any exception, including
     * requireActivity failing while the fragment is detached, is printed and then ignored.
     */
    @Override
    public void showProgressDialog() {
        if(progressDialog == null || !progressDialog.isShowing()) {
            try {
                if (progressDialog == null)
                    progressDialog = ProgressDialog.show(requireActivity(), null, getString(R.string.loading), true);
                else progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public String getGenericErrorMessage() {
        return null;
    }

    /**
     * This fragment is registered as the sheet's FoodSearchSubMenuListener, whose methods here
     * forward the chosen options to the presenter.
     */
    private void openChoicesBottomSheet(RestaurantMenuModel menuItem, CartDetails cartDetails) {
        ChoicesBottomSheetFragment choicesBottomSheetFragment = ChoicesBottomSheetFragment.newInstance(menuItem, cartDetails, true);
        choicesBottomSheetFragment.setFoodSearchSubMenuListener(this);
        if (!choicesBottomSheetFragment.isAdded())
            choicesBottomSheetFragment.show(getChildFragmentManager(), choicesBottomSheetFragment.getClass().getSimpleName());
    }

    @Override
    public void onRequestToOpenChoicesBottomSheet(RestaurantMenuModel menuItem, CartDetails cartDetails) {
        openChoicesBottomSheet(menuItem, cartDetails);
    }

    /**
     * Options, special instruction and per-choice quantities are passed to the presenter
     * unchanged, and the order type is the same DELIVERY literal.
     */
    @Override
    public void onItemAddedWithChoice(RestaurantMenuModel menuItem, CartDetails cartDetails,
                                      int unFilteredChoiceSize, List<String> list,
                                      String specialInstruction,
                                      List<RequestRestaurantMenuChoiceWithQuantity> requestCartModelList) {
        showProgressDialog();
        restaurantDetailsPresenter.addToCartWithChoice(menuItem, "DELIVERY", restaurantId,
                restaurantName, menuItem.getItemId(), menuItem.getItemName(),
                unFilteredChoiceSize, list, specialInstruction, requestCartModelList, mambaSourceClick);
    }

    /**
     * Removes the specific choice combinations listed in choiceCartDetailsList rather than one
     * plain unit.
     */
    @Override
    public void onItemRemovedWithChoice(RestaurantMenuModel menuItem, CartDetails cartDetails, List<ChoiceCartDetails> choiceCartDetailsList) {
        showProgressDialog();
        restaurantDetailsPresenter.reduceFromCartWithChoice(menuItem, orderType,
                restaurantId, restaurantName, menuItem.getItemId(), menuItem.getItemName(),
                choiceCartDetailsList, mambaSourceClick);
    }

    /**
     * Does nothing for a null response. Otherwise it asks for a reload, and when the item has
     * choices: if no choice is in the cart yet, the choices sheet opens; if some are, the quantity
     * sheet opens so the user can pick which combination to change.
     */
    private void updateCartSection(RestaurantMenuModel menuItem, CartResponse cartResponse) {
        if (cartResponse != null) {
            restaurantDetailsPresenter.loadRestaurantDetails(restaurantId, orderType, mambaSourceClick);
            CartDetails cartDetails = cartResponse.getCartDetails();
            if (cartDetails != null && cartDetails.getChoicesAvailable()) {
                if ((cartDetails.getChoiceCartDetails() == null || cartDetails.getChoiceCartDetails().isEmpty())) {
                    openChoicesBottomSheet(menuItem, cartDetails);
                } else {
                    UpdateQuantityBottomSheetFragment updateQuantityBottomSheetFragment =
                            UpdateQuantityBottomSheetFragment.newInstance(menuItem, cartDetails, true);
                    updateQuantityBottomSheetFragment.setFoodSearchSubMenuListener(this);
                    if (!updateQuantityBottomSheetFragment.isAdded())
                        updateQuantityBottomSheetFragment.show(getChildFragmentManager(),
                                updateQuantityBottomSheetFragment.getClass().getSimpleName());
                }
            }
        }
    }

    /**
     * Shows the offer-limit sheet; if the user continues there, the request goes through
     * onContinueClick straight to addToCart.
     */
    @Override
    public void onOfferLimitReached(CartRequest model) {
        OfferLimitReachedBottomSheetFragment offerLimitReachedBottomSheetFragment =
                OfferLimitReachedBottomSheetFragment.newInstance(model);
        offerLimitReachedBottomSheetFragment.setListenerMenu(cartRequest -> {
            onContinueClick(cartRequest);
        });
        if (!offerLimitReachedBottomSheetFragment.isAdded())
            offerLimitReachedBottomSheetFragment.show(getChildFragmentManager(),
                    OfferLimitReachedBottomSheetFragment.class.getSimpleName());
    }

    /**
     * Rebuilds the unique item map from the freshly loaded categories. Writing the saved keyword
     * back into the field triggers the text watcher, which runs filter again, so the visible
     * results show the updated cart.
     */
    @Override
    public void onRestaurantDetailsSuccess(RestaurantDetailsResponse restaurantDetailsResponse) {
        hideProgressDialog();
        listMenuItems = new ArrayList<>();
        listCategories = restaurantDetailsResponse.getRestaurant().getRestaurantMenuCategories();
        makeUniqueMenuItemList();
        etSearchTxt.setText(searchKeyword);
    }

    @Override
    public void onRestaurantDetailsFailure(String error) {
    }

    /**
     * Hides the progress dialog so that it does not stay on screen while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideProgressDialog();
    }

    @Override
    public void onRestaurantOfferSuccess(RestaurantPromoResponse response) {
        RestaurantDetailsViewUpdater.showPromoDetails(this, response);
    }

    @Override
    public void onRestaurantOfferFailure(String message) {
        RestaurantDetailsViewUpdater.showMessage(this, message);
    }

    public void setOnCartUpdateListener(OnCartUpdatedListener onCartUpdatedListener) {
        this.onCartUpdatedListener = onCartUpdatedListener;
    }

    public void setAbandonedCart(AbandonedCart mAbandonedCart) {
        this.mAbandonedCart = mAbandonedCart;
    }

    /**
     * Opens the abandoned-cart sheet with this fragment as its listener and the item to add. The
     * overload of onRemoveClick that takes a menu item sends that item on to the presenter, and
     * onClearAbandonedCartSuccess retries the add with the item it receives.
     */
    void openAbandonedCartBottomSheet(RestaurantMenuModel menuItem) {
        AbandonedCartBottomSheetFragment abandonedCartBottomFragment =
                AbandonedCartBottomSheetFragment.newInstance(mAbandonedCart,
                        restaurantName, restaurantId, false);
        abandonedCartBottomFragment.setMenuItem(menuItem);
        abandonedCartBottomFragment.setListener(this);
        if (!abandonedCartBottomFragment.isAdded())
            abandonedCartBottomFragment.show(getChildFragmentManager(), AbandonedCartBottomSheetFragment.class.getSimpleName());
    }

    /**
     * Asks the presenter to clear the abandoned cart for this item; on success the presenter
     * answers through onClearAbandonedCartSuccess.
     */
    @Override
    public void onRemoveClick(String isFromClearAbandonedCart, RestaurantMenuModel menuItem) {
       restaurantDetailsPresenter.clearAbandonedCart(isFromClearAbandonedCart, menuItem);
    }

    /**
     * Leaves the handling of this overload to RemoveAbandonedCartDefaults.
     */
    @Override
    public void onRemoveClick(String message, String title, boolean isFromAbandonedCart) {
        RemoveAbandonedCartDefaults.removeAbandonedCart(this, message, title, isFromAbandonedCart);
    }

    public void setOnExclusiveOfferLimitExceededListener(OnExclusiveOfferLimitExceededListener onExclusiveOfferLimitExceededListener) {
        this.onExclusiveOfferLimitExceededListener = onExclusiveOfferLimitExceededListener;
    }


}
