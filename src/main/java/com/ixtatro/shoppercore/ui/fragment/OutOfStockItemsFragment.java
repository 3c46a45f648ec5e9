/*
 * Shows the order's out-of-stock positions so the user can pick substitutes, remove items or
 * cancel the order, then sends the chosen substitutes as an order amendment. onCreate takes the
 * order either as parsed JSON or as an id alone, and onViewCreated binds it directly or first
 * fetches the order and the retailer's inventory flag. The out-of-stock list and the full position
 * list are kept in SessionManager, and OutOfStockItemsAdapter reports edits back through
 * SubstitutionListener. Each edit recomputes local totals and asks SubstitutionsViewModel for
 * server prices, which come back through the observer into the price view. Confirming checks stock
 * for the chosen substitutes before amending, and success clears the session lists and returns to
 * order history.
 */
package com.ixtatro.shoppercore.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.Header;
import com.ixtatro.shoppercore.bus.event.HomeHeaderText;
import com.ixtatro.shoppercore.bus.event.HomeLeftIcons;
import com.ixtatro.shoppercore.bus.event.HomeNavIcons;
import com.ixtatro.shoppercore.bus.event.HomeRightIcons;
import com.ixtatro.shoppercore.bus.event.SnackBarData;
import com.ixtatro.shoppercore.bus.event.WebViewCallback;
import com.ixtatro.shoppercore.checkout.OrderPriceModel;
import com.ixtatro.shoppercore.checkout.OrderPricesView;
import com.ixtatro.shoppercore.checkout.SubstitutionsDetails;
import com.ixtatro.shoppercore.checkout.SubstitutionsRequest;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.eventLogging.EventTracker;
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory;
import com.ixtatro.shoppercore.interfaces.GeneralCallback;
import com.ixtatro.shoppercore.interfaces.SubstitutionListener;
import com.ixtatro.shoppercore.model.errors.ElErrorModel;
import com.ixtatro.shoppercore.model.orders.orderHistory.OrderPositions;
import com.ixtatro.shoppercore.model.orders.orderHistory.Orders;
import com.ixtatro.shoppercore.model.ordersResponse.OrderPaymentMethod;
import com.ixtatro.shoppercore.model.ordersResponse.OrderResponse;
import com.ixtatro.shoppercore.model.substitutables.receivableObjects.DelegationStatusChecker;
import com.ixtatro.shoppercore.model.substitutables.receivableObjects.OrderSubstitution;
import com.ixtatro.shoppercore.model.substitutables.sendables.SubstitutableOrder;
import com.ixtatro.shoppercore.model.substitutables.sendables.SubstitutionDetails;
import com.ixtatro.shoppercore.model.userLocations.SingleRetailerResponse;
import com.ixtatro.shoppercore.smiles.SmilesViewModel;
import com.ixtatro.shoppercore.substitutions.SubstitutionsActions;
import com.ixtatro.shoppercore.substitutions.SubstitutionsViewModel;
import com.ixtatro.shoppercore.ui.activity.Home;
import com.ixtatro.shoppercore.ui.adapter.OutOfStockItemsAdapter;
import com.ixtatro.shoppercore.ui.common.BaseFragment;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.webcalls.MyCallback;
import com.ixtatro.shoppercore.webcalls.RestClientManager;
import com.ixtatro.shoppercore.webcalls.model.UpdateBasketData;
import com.ixtatro.shoppercore.webcalls.model.UpdateSubstitutionResponse;
import com.google.gson.Gson;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered on the event bus from onCreate until onDestroy, so getPayFortCallbackUrl receives
 * WebViewCallback events for the whole fragment lifetime, not only while the view exists.
 */
public class OutOfStockItemsFragment extends BaseFragment implements SubstitutionListener, GeneralCallback {
    /**
     * Stays null until it is parsed from the "order" argument or loaded by getOrderDetails;
     * everything from bindOrder onward dereferences it.
     */
    private Orders orderModel;
    private RecyclerView rvOutOfStockItems;
    private View btnConfirmReplacement;
    private TextView tvNoteOutOfStock,tvCancelOrder;
    private TextView tvShowReceipt;
    private View buttonSeparator;
    private TextView tvRemoveAll;
    private TextView tvPriceOnConfirmButton, tvItemsOnConfirmButton;
    private TextView tvEarnedSmilesPoint;
    private OrderPricesView pricesView;
    /**
     * Kept as a string for the REST calls; getEmptyRequest and getSubstitutableOrder turn it back
     * into an int with Integer.parseInt.
     */
    private String orderId;
    /**
     * Works as an undo stack for deleteSubstitution: each removal is pushed on the end and undo
     * pops the last one, so restores happen in reverse order of removal. bindOrder empties it.
     */
    private final ArrayList<OrderPositions> deletedSubstitutions = new ArrayList<>();
    private TextView tvSavedAmountConfirm;
    private TextView tvPayment;
    private ConstraintLayout noteOutOfStock;

    public static OutOfStockItemsFragment newInstance(Bundle bundle) {
        OutOfStockItemsFragment fragment = new OutOfStockItemsFragment();
        // With a null bundle no arguments are set, so onCreate leaves both orderModel and orderId
        // null.
        if (bundle != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; registering twice without it would make the bus
        // reject the subscriber.
        BusProvider.getInstance().getEventBus().register(this);
        if (getArguments() != null) {
            // With the "order" JSON the id comes from the parsed model. Otherwise it is read with
            // getInt, which yields 0 when "orderId" is absent, so orderId becomes "0".
            if (getArguments().containsKey("order")) {
                String orderJson = getArguments().getString("order");
                orderModel = new Gson().fromJson(orderJson, Orders.class);
                orderId = Integer.toString(orderModel.getOrderId());
            }
            else
                orderId = Integer.toString(getArguments().getInt("orderId"));
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.eg_fragment_out_of_stock_items;
    }

    @Override
    public void onDestroy() {
        BusProvider.getInstance().getEventBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume so the shared header shows the out-of-stock title with a close
        // cross and hides the nav, right and left icons while this screen is in front.
        EventTracker.Companion.getInstance().sendScreen("Order Substitution Screen");
        BusProvider.getInstance().getEventBus().post(new HomeHeaderText(getString(R.string.eg_title_out_of_stock), false));
        Header.Builder header = new Header.Builder()
                .visibility(true)
                .cross(true)
                .title(true, getString(R.string.eg_title_out_of_stock));
        BusProvider.getInstance().getEventBus().post(header.build());
        BusProvider.getInstance().getEventBus().post(new HomeNavIcons(View.GONE));
        BusProvider.getInstance().getEventBus().post(new HomeRightIcons(View.GONE, View.GONE));
        BusProvider.getInstance().getEventBus().post(new HomeLeftIcons(View.GONE, View.GONE, View.GONE));
        // Pans the window instead of resizing it when the keyboard opens.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        updateCurrentScreen("Substitutes Screen");
    }

    private SmilesViewModel smilesViewModel = null;
    private SubstitutionsViewModel substitutionsViewModel = null;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The view model has to exist before bindOrder runs, because bindOrder requests price
        // details through it.
        substitutionsViewModel = new ViewModelProvider(this, SubstitutionsViewModel.getSubstitutionsViewModelFactory()).get(SubstitutionsViewModel.class);
        observerSubstitutionsDetails();
        RestClientManager restClientManager = RestClientManager.Companion.getInstance(getActivity());
        // Opens substitution selection for this order on the server; checkStatus ignores both
        // outcomes.
        restClientManager.startSubstitutionSelection(orderId, checkStatus);
        // On the JSON path getRetailerDetails is not called, so isInventoryControlled stays false
        // for the adapter.
        if (orderModel == null)
            getOrderDetails();
        else
            bindOrder();
        smilesViewModel = new ViewModelProvider(this, SmilesViewModel.getSmileViewModelFactory()).get(SmilesViewModel.class);
        smilesViewModel.getMemberInfo(false);
    }

    /**
     * The forced dialog stays up across two requests, the order detail and then the retailer info;
     * it is dismissed by a failure here or by either outcome of getRetailerDetails. After a
     * failure nothing is bound and the list has no adapter.
     */
    private void getOrderDetails() {
        serviceHelper.showDialogForcely(getActivity());
        RestClientManager restClientManager = RestClientManager.Companion.getInstance(getActivity());
        restClientManager.getOrderDetail(orderId, new MyCallback<OrderResponse>() {
            @Override
            public void onSuccess(OrderResponse orderResponse) {
                orderModel = orderResponse.getData();
                getRetailerDetails(orderModel.getRetailerId());
            }

            @Override
            public void onFail(ElErrorModel elErrorModel) {
                serviceHelper.dismiss();
            }
        });
    }

    /**
     * Amounts already paid with secondary methods, read from the order in bindOrder and passed to
     * the price view in setPrices; each stays 0 when the order has no such payment.
     */
    double smilesRedeemed = 0D;
    double elWalletRedeemed = 0D;
    double promoRedeemed = 0D;
    double tabby = 0.0;

    /**
     * Filters positions that are not in the shop, stores both lists in SessionManager, attaches
     * the adapter, resets undo state, sets the note and buttons, sums in-shop totals, requests
     * initial prices and sets the payment label.
     */
    private void bindOrder() {
        // deleteSubstitution and undo later edit the list stored in SessionManager in place, not
        // this local reference.
        List<OrderPositions> outOfStockItems = new ArrayList<>();
        for (OrderPositions orderPositions : orderModel.getOrderPositions()) {
            if (!orderPositions.isInShop())
                outOfStockItems.add(orderPositions);
        }
        OrderPaymentMethod smilPayment = orderModel.isOrderPlacesWithSmiles();
        if (smilPayment != null)
            smilesRedeemed = smilPayment.getAmount();
        OrderPaymentMethod elWallePayment = orderModel.isOrderPlacesWithElWallet();
        if (elWallePayment != null)
            elWalletRedeemed = elWallePayment.getAmount();
        OrderPaymentMethod promoPayment = orderModel.isOrderPlacesWithPromo();
        if (promoPayment != null)
            promoRedeemed = promoPayment.getAmount();
        // The local variable shadows the field, so the assignment needs this.tabby.
        OrderPaymentMethod tabby = orderModel.isOrderPlacedWithTabbyAmount();
        if(tabby!=null)
            this.tabby = tabby.getAmount();

        SessionManager.getInstance().setOutOfStockItems(outOfStockItems);
        SessionManager.getInstance().setAllItemsInSubstitution(orderModel.getOrderPositions());

        // The retailer id is turned into a string by concatenating it with an empty string.
        OutOfStockItemsAdapter substitutionListAdapter = new OutOfStockItemsAdapter(getActivity(), isInventoryControlled, orderModel.getRetailerId()+"", this);
        rvOutOfStockItems.setAdapter(substitutionListAdapter);

        deletedSubstitutions.clear();
        changeButtonsAccordingly();
        getAvailableAmount();
        // No substitute is chosen yet, so prices are requested with the placeholder request.
        SubstitutionsRequest request = getEmptyRequest();
        substitutionsViewModel.getSubstitutionsDetails(orderId,request);
        setPaymentMethodForSubstitution(orderModel.getPaymentTypeId());
    }

    private void initViews(View view) {
        rvOutOfStockItems = view.findViewById(R.id.rvOutOfStockItems);
        tvNoteOutOfStock = view.findViewById(R.id.tvNoteOutOfStock);
        noteOutOfStock = view.findViewById(R.id.noteOutOfStock);
        pricesView = view.findViewById(R.id.pricesView);
        buttonSeparator = view.findViewById(R.id.buttonsSeparator);
        tvShowReceipt = view.findViewById(R.id.tvShowReceipt);
        tvCancelOrder = view.findViewById(R.id.tvCancelOrder);
        btnConfirmReplacement = view.findViewById(R.id.btnConfirmReplacement);
        tvRemoveAll = view.findViewById(R.id.tvRemoveAll);
        tvSavedAmountConfirm = view.findViewById(R.id.tvSavedAmountConfirm);
        tvPriceOnConfirmButton = view.findViewById(R.id.tvPriceOnConfirmButton);
        tvItemsOnConfirmButton = view.findViewById(R.id.tvItemsOnConfirmButton);
        tvEarnedSmilesPoint = view.findViewById(R.id.tvEarnedPoints);
        tvPayment = view.findViewById(R.id.tvSelectedPaymentMethod);
        rvOutOfStockItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Initial note with the "some" wording; changeButtonsAccordingly rewrites it once an order
        // is bound.
        tvNoteOutOfStock.setText(Html.fromHtml(getString(R.string.eg_note_out_of_stock_substitution, getString(R.string.eg_msg_some), getString(R.string.eg_msg_choose_sutaible_replacements))));

        btnConfirmReplacement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RevampEventFactory.Companion.getInstance().substitutionConfirmClick();
                // Nothing is bound when the order or retailer request failed, so there is nothing
                // to confirm.
                if (rvOutOfStockItems.getAdapter() == null)
                    return;
                EventTracker.Companion.getInstance().chooseReplacementClicked(orderId,orderModel.getRetailerId());
                checkAvailableQuantities();
            }
        });

        tvShowReceipt.setOnClickListener(view1 -> {
            // The toggle is driven by the current label: the hide label collapses the price view
            // and shows the separator, while any other label expands it and hides the separator.
            if (tvShowReceipt.getText().toString().equals(getString(R.string.eg_hide_bills))) {
                pricesView.setVisibility(View.GONE);
                tvShowReceipt.setText(getString(R.string.eg_show_bills));
                buttonSeparator.setVisibility(View.VISIBLE);
            } else {
                pricesView.setVisibility(View.VISIBLE);
                tvShowReceipt.setText(getString(R.string.eg_hide_bills));
                buttonSeparator.setVisibility(View.GONE);
            }
        });

        tvRemoveAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RevampEventFactory.Companion.getInstance().removeAllClicked();
                // The label doubles as the mode. The cancel-order text opens the cancel dialog;
                // updateSubstitutions switches it to the remove-all text once any substitute is
                // selected.
                if (tvRemoveAll.getText().equals(getString(R.string.eg_btn_cancel_order))) {
                    AppUtils.showCancelOrderDialog(getActivity(), orderId, true);
                } else if (rvOutOfStockItems.getAdapter() != null) {
                    // Clears every selection, refreshes totals, then confirms. With no ids
                    // selected, confirm sends an amend with an empty product list. Nothing is
                    // bound to clear when the order or retailer request failed.
                    for (OrderPositions position : SessionManager.getInstance().getOutOfStockItems()) {
                        position.setSelectedSubstitution(null);
                    }
                    rvOutOfStockItems.getAdapter().notifyDataSetChanged();
                    updateSubstitutions();
                    btnConfirmReplacement.performClick();
                }
            }
        });

        tvCancelOrder.setOnClickListener(view1 -> {
            AppUtils.showCancelOrderDialog(getActivity(), orderId, true);
        });
    }

    /**
     * With no substitute selected the amend goes out at once with its own dialog. Otherwise one
     * dialog covers the stock check and the amend, so sendReplacements is passed false. On a
     * shortfall isAvailableQuantityValidated dismisses the dialog and no amend is sent.
     */
    private void checkAvailableQuantities() {
        String productIds = getProductIds();
        if (TextUtils.isEmpty(productIds)) {
            sendReplacements(true);
        } else {
            serviceHelper.showDialog(getActivity());
            RestClientManager dataAccessLayer = RestClientManager.Companion.getInstance(getActivity());
            dataAccessLayer.checkAvailability(productIds, orderModel.getRetailerId()+"", new MyCallback<UpdateSubstitutionResponse>() {
                @Override
                public void onSuccess(UpdateSubstitutionResponse response) {
                    if (isAvailableQuantityValidated(response.getData()))
                        sendReplacements(false);
                }

                @Override
                public void onFail(ElErrorModel elErrorModel) {
                    serviceHelper.dismiss();
                    // Logs the failure with 0 and the grandTotal from the most recent price
                    // response.
                    EventLoggerFactory.INSTANCE.smilesSubstitutionError(0,grandTotal,elErrorModel.getMessage());
                }
            });
        }
    }

    /**
     * Matches every stock entry against every selected substitute by product id; entries whose
     * available quantity is -1 are not compared. For example, an amount of 3 against an
     * availability of 2 posts a snackbar naming the item and returns false at once. It returns
     * true only when no entry falls short.
     */
    private boolean isAvailableQuantityValidated(ArrayList<UpdateBasketData> availableQuantityList) {
        boolean allGood = true;
        SubstitutableOrder substitutableOrder = getSubstitutableOrder();
        for (int i = 0; i < availableQuantityList.size(); i++) {
            for (int j = 0; j < substitutableOrder.getProducts().size(); j++) {
                if (availableQuantityList.get(i).getProductId() == substitutableOrder.getProducts().get(j).getSubstituting_product_id() &&
                        availableQuantityList.get(i).getAvailableQuantity() != -1) {
                    if (substitutableOrder.getProducts().get(j).getAmount() > availableQuantityList.get(i).getAvailableQuantity()) {
                        String message = getString(R.string.eg_quantity_reduced_msg_inventory, substitutableOrder.getProducts().get(j).getName(), substitutableOrder.getProducts().get(j).getAmount(), availableQuantityList.get(i).getAvailableQuantity());
                        BusProvider.getInstance().getEventBus().post(new SnackBarData(message, R.drawable.eg_ic_cart_added_ingredient));
                        serviceHelper.dismiss();
                        return false;
                    }
                }
            }
        }
        return allGood;
    }

    /**
     * Joins the ids of the selected substitutes in list order with commas, using the empty check
     * to decide whether a separator is needed. For example, selections with ids 12 and 34 give
     * "12,34", and no selection gives "".
     */
    private String getProductIds() {
        String productIds = "";
        for (OrderPositions position : SessionManager.getInstance().getOutOfStockItems()) {
            OrderSubstitution selectedSubstitution = position.getSelectedSubstitution();
            if (selectedSubstitution != null) {
                if (TextUtils.isEmpty(productIds))
                    productIds += selectedSubstitution.getId();
                else
                    productIds += "," + selectedSubstitution.getId();
            }
        }
        return productIds;
    }

    /**
     * showDialog is false when the caller already has a loading dialog open. The payload is
     * rebuilt from the current selections by getSubstitutableOrder.
     */
    private void sendReplacements(boolean showDialog) {
        EventLoggerFactory.INSTANCE.sendReplacement();
        if (showDialog)
            serviceHelper.showDialog(getActivity());
        RestClientManager restClientManager = RestClientManager.Companion.getInstance(getContext());
        restClientManager.amendOrder(getSubstitutableOrder(), callback);
    }

    /**
     * Handles the amend result. On success it logs completion and leaves the screen only while the
     * fragment is still attached, because closeSubstitution casts the activity to Home. On failure
     * it shows a generic error toast.
     */
    MyCallback<DelegationStatusChecker> callback = new MyCallback<DelegationStatusChecker>() {
        @Override
        public void onSuccess(DelegationStatusChecker statusChecker) {
            EventTracker.Companion.getInstance().substitutionCompleted(orderId);
            serviceHelper.dismiss();
            if (getActivity() != null)
                closeSubstitution();
        }

        @Override
        public void onFail(ElErrorModel elErrorModel) {
            serviceHelper.dismiss();
            if (getActivity() != null && getContext() != null)
                Toast.makeText(getActivity(), getString(R.string.eg_error_something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    };

    MyCallback<DelegationStatusChecker> checkStatus = new MyCallback<DelegationStatusChecker>() {
        @Override
        public void onSuccess(DelegationStatusChecker statusChecker) {
        }

        @Override
        public void onFail(ElErrorModel elErrorModel) {
        }
    };

    /**
     * Clears both session lists, shows the header message, then hands a new OrderHistory to
     * Home.clearStackTill.
     */
    private void closeSubstitution() {
        SessionManager.getInstance().setOutOfStockItems(null);
        SessionManager.getInstance().setAllItemsInSubstitution(null);
        showRemoveAllSnackBar();
        ((Home) getActivity()).clearStackTill(new OrderHistory());
    }

    /**
     * totalPrice, totalQuantity and savings are computed locally by getAvailableAmount and
     * updateSubstitutions. grandTotal comes from the server in setPrices and is used for error
     * logging and for the points shown on the confirm button.
     */
    double totalPrice = 0D;
    int totalQuantity = 0;
    float savings = 0;
    double grandTotal = 0D;

    /**
     * Resets and sums only in-shop positions. The unit price is the promotional price when above
     * zero, else the item price. For example, an item price of 10, a promo price of 8 and an
     * amount of 3 add 24; with a promo price of 0 they add 30.
     */
    private void getAvailableAmount() {
        totalQuantity = 0;
        totalPrice = 0D;
        savings = 0;
        for (OrderPositions position : orderModel.getOrderPositions()) {
            if (position.isInShop()) {
                totalQuantity += position.getAmount();
                totalPrice += (double) (position.getPromotionalPrice() > 0 ? position.getPromotionalPrice() : position.getItemPrice()) * position.getAmount();
                savings += position.getSavedAmount();
            }
        }
    }

    private void changeButtonsAccordingly() {
        String quantity;
        String reason;
        // Equal sizes mean every position is out of stock, because the out-of-stock list is
        // filtered from the full list.
        if (SessionManager.getInstance().getOutOfStockItems().size() == SessionManager.getInstance().getAllItemsInSubstitution().size()) {
            quantity = getString(R.string.eg_msg_all);
            boolean reasonFlag = false;
            for (OrderPositions position : SessionManager.getInstance().getOutOfStockItems()) {
                if (position.getOrderSubstitutions() != null && position.getOrderSubstitutions().size() > 0) {
                    reasonFlag = true;
                    break;
                }
            }
            // With every item out of stock and no alternatives, only cancel-order is offered and
            // the method returns before the shared tail below.
            if (!reasonFlag) {
                reason = getString(R.string.eg_msg_no_alternative_found);
                tvRemoveAll.setVisibility(View.GONE);
                btnConfirmReplacement.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.VISIBLE);
                // The label is set even though the view is hidden, so its mode stays cancel-order.
                tvRemoveAll.setText(getString(R.string.eg_btn_cancel_order));
                tvNoteOutOfStock.setText(Html.fromHtml(getString(R.string.eg_note_out_of_stock_substitution, quantity, reason)));
                noteOutOfStock.setVisibility(View.VISIBLE);
                return;
            } else {
                reason = getString(R.string.eg_msg_choose_sutaible_replacements);
                // With every item out of stock but alternatives present, confirm stays disabled
                // until updateSubstitutions sees a selection.
                btnConfirmReplacement.setEnabled(false);
                btnConfirmReplacement.setClickable(false);
            }
        } else {
            if (getContext() != null) {
                quantity = getString(R.string.eg_msg_some);
                boolean reasonFlag = false;
                for (OrderPositions position : SessionManager.getInstance().getOutOfStockItems()) {
                    if (position.getOrderSubstitutions() != null && position.getOrderSubstitutions().size() > 0) {
                        reasonFlag = true;
                        break;
                    }
                }
                if (!reasonFlag)
                    reason = getString(R.string.eg_msg_no_alternative_found);
                else
                    reason = getString(R.string.eg_msg_choose_sutaible_replacements);
            } else {
                // Without a context the strings cannot be read, so the note is filled with empty
                // values.
                quantity = "";
                reason = "";
            }
        }

        tvRemoveAll.setText(getString(R.string.eg_btn_cancel_order));
        tvNoteOutOfStock.setText(Html.fromHtml(getString(R.string.eg_note_out_of_stock_substitution, quantity, reason)));
        noteOutOfStock.setVisibility(View.VISIBLE);
    }

    private void setPaymentMethodForSubstitution(int paymentMethodID) {
        // Sets the payment label from the order's payment type id; any id not listed leaves the
        // text unchanged.
        if (paymentMethodID == 2)
            tvPayment.setText(getString(R.string.eg_pay_via_card_machine));
        else if (paymentMethodID == 1)
            tvPayment.setText(getString(R.string.eg_pay_via_cash));
        else if(paymentMethodID == 7)
            tvPayment.setText(getString(R.string.tabby));
        else if (paymentMethodID == 3)
            tvPayment.setText(getString(R.string.eg_pay_online));
        else if (paymentMethodID == 4)
            tvPayment.setText(getString(R.string.eg_smiles_points));
        else if (paymentMethodID == 10)
            tvPayment.setText("Samsung Pay");
    }

    /**
     * Removes the position at the given adapter index from the session list and pushes it on the
     * undo stack. A removed position is left out of the totals, the price request and the amend.
     */
    @Override
    public void deleteSubstitution(int position) {
        OrderPositions orderPosition = SessionManager.getInstance().getOutOfStockItems().remove(position);
        deletedSubstitutions.add(orderPosition);
        rvOutOfStockItems.getAdapter().notifyDataSetChanged();
        updateSubstitutions();
        showUndoSnackBar();
    }
    boolean isSubstitutionSelected = false;

    @Override
    public void updateSubstitutions() {
        isSubstitutionSelected = false;
        getAvailableAmount();
        SubstitutionsRequest exchangeRequestBody = new SubstitutionsRequest();
        exchangeRequestBody.setOrder_id(orderModel.getOrderId());
        for (OrderPositions position : SessionManager.getInstance().getOutOfStockItems()) {
            if (position.getSelectedSubstitution() != null) {
                isSubstitutionSelected = true;
                totalQuantity += position.getSelectedSubstitution().getQuantity();
                totalPrice += position.getSelectedSubstitution().getTotalPrice();
                savings += position.getSelectedSubstitution().getSavedPrice();
                SubstitutionsRequest.Products products = new SubstitutionsRequest.Products();
                products.setId(position.getSelectedSubstitution().getId());
                products.setStandardValue(position.getSelectedSubstitution().getPrice());
                products.setPromotionalValue(position.getSelectedSubstitution().getPromotionalPrice());
                products.setQuantity(position.getSelectedSubstitution().getQuantity());
                exchangeRequestBody.getProducts().add(products);
            }
        }

        // An empty product list is replaced by the same placeholder request that bindOrder sends
        // first.
        if (exchangeRequestBody.getProducts().isEmpty())
            exchangeRequestBody = getEmptyRequest();
        substitutionsViewModel.getSubstitutionsDetails(orderId,exchangeRequestBody);

        if (isSubstitutionSelected) {
            tvRemoveAll.setText(getString(R.string.eg_remove_all));
            btnConfirmReplacement.setEnabled(true);
            btnConfirmReplacement.setClickable(true);
        } else {
            // Confirm is disabled here only when every item is out of stock; with in-shop items
            // left it stays enabled and confirming sends an amend with no products.
            if (SessionManager.getInstance().getOutOfStockItems().size() == SessionManager.getInstance().getAllItemsInSubstitution().size()) {
                btnConfirmReplacement.setEnabled(false);
                btnConfirmReplacement.setClickable(false);
            }
            tvRemoveAll.setText(getString(R.string.eg_btn_cancel_order));
        }
    }

    /**
     * Builds a request holding one blank product entry. Integer.parseInt throws
     * NumberFormatException when orderId is not numeric.
     */
    private SubstitutionsRequest getEmptyRequest() {
        SubstitutionsRequest exchangeRequestBody;
        exchangeRequestBody = new SubstitutionsRequest();
        exchangeRequestBody.setOrder_id(Integer.parseInt(orderId));
        SubstitutionsRequest.Products p = new SubstitutionsRequest.Products();
        ArrayList<SubstitutionsRequest.Products> products = new ArrayList<>();
        products.add(p);
        exchangeRequestBody.setProducts(products);
        return exchangeRequestBody;
    }

    @Override
    public void actionCompleted() {
        // Reads totalQuantity from the last recompute; zero hides the receipt toggle and the price
        // view.
        if (totalQuantity == 0) {
            buttonSeparator.setVisibility(View.GONE);
            tvShowReceipt.setVisibility(View.GONE);
            pricesView.setVisibility(View.GONE);
            tvShowReceipt.setText(getString(R.string.eg_show_bills));
        } else {
            buttonSeparator.setVisibility(View.VISIBLE);
            tvShowReceipt.setVisibility(View.VISIBLE);
            tvShowReceipt.setText(getString(R.string.eg_hide_bills));
        }
    }

    /**
     * Bound to the view lifecycle, so it must run from onViewCreated or later, since
     * getViewLifecycleOwner throws before a view exists. Only SubstitutionsDetails actions are
     * handled.
     */
    private void observerSubstitutionsDetails() {
        substitutionsViewModel.getSubstitutionsActions().observe(getViewLifecycleOwner(), substitutionsActions -> {
            if (substitutionsActions instanceof SubstitutionsActions.SubstitutionsDetails) {
                SubstitutionsActions.SubstitutionsDetails substitutionsDetails = (SubstitutionsActions.SubstitutionsDetails) substitutionsActions;
                if (substitutionsDetails != null)
                setPrices(substitutionsDetails);
            }
        });
    }

    /**
     * Fills the price view from the server details plus the order's VAT, and resets the toggle to
     * the show-bills label without changing the price view's visibility.
     */
    private void setPrices(SubstitutionsActions.SubstitutionsDetails substitutionsDetails) {
        SubstitutionsDetails details = substitutionsDetails.getSubstitutionResponse().getData();
        grandTotal = details.getGrandTotal();
        buttonSeparator.setVisibility(View.VISIBLE);
        tvShowReceipt.setVisibility(View.VISIBLE);
        tvShowReceipt.setText(getString(R.string.eg_show_bills));
        OrderPriceModel amounts = new OrderPriceModel(
                0.0,
                details.getSmilesEarn(),
                orderModel.getVat(),
                details.getServiceFee(),
                details.getProductsTotal(),
                details.getGrandTotal(),
                details.getTotalDiscount(),
                details.getFinalAmount(),
                details.getPromoCodeValue(),
                details.getQuantity(),
                details.getBalance(),
                details.getBalanceMessage(),
                details.isSmilesSubscriber(),
                0.0,0.0,0.0);

        pricesView.setOrderPrices(amounts);
        pricesView.setBalanceDetails(details.getBalance());
        pricesView.setSecondaryPayments((float) smilesRedeemed, (float) elWalletRedeemed,(float)tabby);

        // The price shows the server's final amount, while the item count uses the locally
        // computed totalQuantity.
        tvPriceOnConfirmButton.setText(getString(R.string.eg_currency_aed) + " " + substitutionsDetails.getSubstitutionResponse().getData().getFinalAmount());
        tvItemsOnConfirmButton.setText("(" + totalQuantity + " " + getString(R.string.eg_items) + ")");
        if (details.getTotalDiscount() > 0) {
            tvSavedAmountConfirm.setVisibility(View.VISIBLE);
            tvSavedAmountConfirm.setText(getString(R.string.eg_total_saved, getString(R.string.eg_currency_aed), AppUtils.twoDecimalDouble(details.getTotalDiscount())));
        } else
            tvSavedAmountConfirm.setVisibility(View.GONE);

        // For payment type 4, which setPaymentMethodForSubstitution labels as smiles points, the
        // button shows the points burnt for grandTotal and an AED price of 0.0.
        if (orderModel.getPaymentTypeId() == 4) {
            tvItemsOnConfirmButton.setText(getResources().getString(R.string.eg_or_pts, AppUtils.getSmilesPointBeingBurnt(grandTotal)));
            tvPriceOnConfirmButton.setText(getString(R.string.eg_currency_aed) + " " + 0.0);
        }

        if (details.getSmilesEarn() > 0)
            tvEarnedSmilesPoint.setVisibility(View.VISIBLE);
        tvEarnedSmilesPoint.setText(getResources().getString(R.string.eg_earn_points, String.valueOf(details.getSmilesEarn())));
    }

    @Subscribe
    public void getPayFortCallbackUrl(WebViewCallback webViewCallback) {
        // A successful callback triggers the amend with its own dialog; failures are ignored.
        if (webViewCallback.isSuccess())
            sendReplacements(true);
    }

    private void showRemoveAllSnackBar() {
        ((Home) getActivity()).headerView.showHeaderMessage();
    }

    /**
     * Undo pops the most recently removed position, clears its selection and appends it to the end
     * of the session list, so it comes back without a substitute. The snackbar is hidden once the
     * stack is empty.
     */
    private void showUndoSnackBar() {
        ((Home) getActivity()).headerView.showUndoSnackBar(false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderPositions orderPosition = deletedSubstitutions.remove(deletedSubstitutions.size() - 1);
                orderPosition.setSelectedSubstitution(null);
                SessionManager.getInstance().getOutOfStockItems().add(orderPosition);
                rvOutOfStockItems.getAdapter().notifyDataSetChanged();
                if (deletedSubstitutions.isEmpty())
                    ((Home) getActivity()).headerView.hideUndoSnackBar();
            }
        });
    }

    /**
     * Set only by getRetailerDetails and read once when the adapter is built in bindOrder.
     */
    boolean isInventoryControlled = false;

    /**
     * Passes the retailer id for both parameters. Both outcomes dismiss the forced dialog opened
     * in getOrderDetails, and only success binds the order.
     */
    private void getRetailerDetails(int retailerId) {
        RestClientManager dataAccessLayer = RestClientManager.Companion.getInstance(getActivity());
        dataAccessLayer.getSingleRetailerInfo(retailerId, retailerId, new MyCallback<SingleRetailerResponse>() {
            @Override
            public void onSuccess(SingleRetailerResponse singleRetailerResponse) {
                serviceHelper.dismiss();
                isInventoryControlled = singleRetailerResponse.getRetailer().isInventoryControlled();
                // A screen left before the answer has no activity to bind into.
                if (getActivity() != null)
                    bindOrder();
            }

            @Override
            public void onFail(ElErrorModel elErrorModel) {
                serviceHelper.dismiss();
            }
        });
    }

    /**
     * One entry per selected substitute, carrying the substitute's name, its quantity as the
     * amount, the original position's product id and the substitute's id. For example, position
     * product 5 replaced by substitute 12 with quantity 2 gives product_id 5,
     * substituting_product_id 12 and amount 2. The same payload serves both the stock check and
     * the amend.
     */
    private SubstitutableOrder getSubstitutableOrder() {
        SubstitutableOrder exchangeRequestBody = new SubstitutableOrder();
        List<SubstitutionDetails> products = new ArrayList<>();
        for (OrderPositions position : SessionManager.getInstance().getOutOfStockItems()) {
            OrderSubstitution substitution = position.getSelectedSubstitution();
            if (substitution != null) {
                SubstitutionDetails substitutionRequest = new SubstitutionDetails();
                substitutionRequest.setName(substitution.getName());
                substitutionRequest.setAmount(substitution.getQuantity());
                substitutionRequest.setProduct_id(position.getProductId());
                substitutionRequest.setSubstituting_product_id(substitution.getId());
                products.add(substitutionRequest);
            }
        }
        exchangeRequestBody.setOrder_id(Integer.parseInt(orderId));
        exchangeRequestBody.setProducts(products);
        return exchangeRequestBody;
    }
}
