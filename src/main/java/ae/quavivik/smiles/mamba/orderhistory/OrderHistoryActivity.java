/*
 * Shows the user's food orders as a paged list and opens tracking, summary or reorder flows from
 * row taps. onCreate reads the pickup flag and order type from the intent, and initUi requests
 * page 0. Each onGetOrderHistorySuccess either replaces the list (page 0) or appends rows, with
 * current orders before past ones. The scroll listener and the response callback share
 * isRvDataLoading, isEndOfPage and currentRvPage, so a new page is only asked for while none is
 * loading and the last page hasn't been reported. Reordering a past order runs a chain of
 * callbacks: fetch the abandoned cart, clear a cart, then send the reorder for clickedOrder.
 */
package ae.quavivik.smiles.mamba.orderhistory;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.interfaces.RemoveAbandonedCartInterface;
import ae.quavivik.smiles.core.models.mamba.RestaurantMenuModel;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.ClearAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.abandonedCart.GetAbandonedCartResponse;
import ae.quavivik.smiles.core.models.mamba.orderhistory.BaseOrderListData;
import ae.quavivik.smiles.core.models.mamba.orderhistory.Order;
import ae.quavivik.smiles.core.models.mamba.orderhistory.OrderHistoryResponse;
import ae.quavivik.smiles.core.models.mamba.reorder.ReOrderResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingV2Activity;
import ae.quavivik.smiles.mamba.MambaBaseActivity;
import ae.quavivik.smiles.mamba.landingpage.AbandonedCartBottomSheetFragment;
import ae.quavivik.smiles.mamba.orderhistory.adapter.OrderHistoryAdapter;
import ae.quavivik.smiles.mamba.orderhistory.di.component.DaggerOrderHistoryComponent;
import ae.quavivik.smiles.mamba.orderhistory.di.module.OrderHistoryMvpModule;
import ae.quavivik.smiles.mamba.orderhistory.mvp.OrderHistoryActivityContract$View;
import ae.quavivik.smiles.mamba.orderhistory.mvp.OrderHistoryActivityPresenter;
import ae.quavivik.smiles.mamba.ordertracking.OrderSummaryActivity;
import ae.quavivik.smiles.util.OrderUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cart.RemoveAbandonedCartDefaults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class OrderHistoryActivity extends MambaBaseActivity implements OrderHistoryActivityContract$View, OrderHistoryAdapter.OrderHistoryAdapterListener, RemoveAbandonedCartInterface {
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;

    private OrderHistoryAdapter orderHistoryAdapter;
    /**
     * Set before each page request and cleared in onGetOrderHistorySuccess; while it is true, the
     * scroll listener requests nothing.
     */
    private boolean isRvDataLoading = false;
    /**
     * Set once a response reports the last page and never reset, so scroll paging stops for the
     * life of the activity.
     */
    private boolean isEndOfPage = false;
    /**
     * Zero-based page index. It is incremented just before each scroll-triggered request, and it
     * also decides whether a response replaces or appends and whether the progress dialog shows.
     */
    private int currentRvPage = 0;
    /**
     * Records that past orders are already in the list, so later pages don't ask addInList for
     * another divider.
     */
    private boolean isInActiveHeaderAdded = false;
    @BindView(R.id.group_empty_data)
    Group groupEmptyLayout;
    @Inject
    OrderHistoryActivityPresenter presenter;
    /**
     * One-shot flag that lets showProgressDialog show a dialog when currentRvPage is above 0. It
     * is set before reorder calls and cleared when a dialog is shown.
     */
    private boolean shouldShowProgressDialog = false;
    /**
     * Order whose reorder is in progress; the abandoned-cart and clear-cart callbacks read it
     * later, after the network calls return.
     */
    private Order clickedOrder = null;
    private boolean pickUpFood = false;
    /**
     * Used when the intent carries no "extra_order_type" extra.
     */
    private String orderType = "DELIVERY";
    private String personalizationEventName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        ButterKnife.bind(this);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection must happen here, before presenter is used on the next lines; the module
        // receives this activity as the view.
        DaggerOrderHistoryComponent.builder().orderHistoryMvpModule(new OrderHistoryMvpModule(this)).appComponent(appComponent).build().injectOrderHistoryActivity(this);
        pickUpFood = getIntent().getBooleanExtra("EXTRA_PICKUP_FOOD", false);
        if (getIntent().getStringExtra("extra_order_type") != null) {
            orderType = getIntent().getStringExtra("extra_order_type");
        }
        presenter.setPersonalizationSource(personalizationSource);
        initUi();
        FenraNexHelper.logMambaHomePageClicked(2);
    }

    public void initUi() {
        setSupportActionBar(toolbar);
        rvOrders.setHasFixedSize(false);
        LinearLayoutManager rvItemsLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvOrders.setLayoutManager(rvItemsLayoutManager);
        orderHistoryAdapter = new OrderHistoryAdapter(this, new ArrayList<BaseOrderListData>(), this);
        rvOrders.setAdapter(orderHistoryAdapter);
        rvOrders.setItemAnimator(null);
        rvOrders.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) can trigger loading.
                if (!isRvDataLoading && !isEndOfPage && dy > 0) {
                    int visibleItemCount = rvItemsLayoutManager.getChildCount();
                    int totalItemCount = rvItemsLayoutManager.getItemCount();
                    int pastVisibleItems = rvItemsLayoutManager.findFirstVisibleItemPosition();
                    // Example: 5 rows on screen, first visible at position 15, 20 rows in total
                    // gives 5 + 15 >= 20, so the last row is showing and the next page is
                    // requested.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        isRvDataLoading = true;
                        // Adding the progress row and sending the request are posted, so the
                        // adapter is not changed inside the scroll callback.
                        recyclerView.post(() -> {
                            orderHistoryAdapter.addProgressIndicator();
                            currentRvPage++;
                            presenter.requestOrderHistory(currentRvPage, pickUpFood, orderType);
                        });
                    }
                }
            }
        });
        // The flag is set for page 0 as well, so early scroll events don't send a second request.
        isRvDataLoading = true;
        presenter.requestOrderHistory(currentRvPage, pickUpFood, orderType);
    }

    /**
     * Builds the rows for page 0: a header, the current orders, a divider only if both lists are
     * non-empty, then the past orders. Example: 2 current and 3 past gives header, 2 rows,
     * divider, 3 rows = 7 rows. 0 current and 3 past gives just 3 rows with no header or divider,
     * yet the flag is still set.
     */
    private ArrayList<BaseOrderListData> prepareListData(OrderHistoryResponse orderHistoryResponse) {
        ArrayList<BaseOrderListData> baseOrderListData = new ArrayList<>();
        if (orderHistoryResponse.getOrderCurrentList() != null &&
                orderHistoryResponse.getOrderCurrentList().size() > 0) {
            BaseOrderListData headerRow = new BaseOrderListData();
            headerRow.setDataType(BaseOrderListData.TYPE_ROW_HEADER);
            baseOrderListData.add(headerRow);
            baseOrderListData.addAll(orderHistoryResponse.getOrderCurrentList());
            if (orderHistoryResponse.getOrderOldList() != null &&
                    orderHistoryResponse.getOrderOldList().size() > 0) {
                addInActiveHeader(baseOrderListData);
            }
        }
        if (orderHistoryResponse.getOrderOldList() != null &&
                orderHistoryResponse.getOrderOldList().size() > 0) {
            baseOrderListData.addAll(orderHistoryResponse.getOrderOldList());
            isInActiveHeaderAdded = true;
        }
        return baseOrderListData;
    }

    /**
     * Appends a divider row and marks it as added, so later pages won't add another.
     */
    private void addInActiveHeader(List<BaseOrderListData> baseOrderListData) {
        isInActiveHeaderAdded = true;
        BaseOrderListData baseOListData = new BaseOrderListData();
        baseOListData.setDataType(BaseOrderListData.TYPE_ROW_DIVIDER);
        baseOrderListData.add(baseOListData);
    }

    /**
     * Rows are hidden and the empty-state group is shown only when the adapter holds no rows at
     * all.
     */
    private void emptyLayoutVisibility() {
        rvOrders.setVisibility(orderHistoryAdapter.getListSize() < 1 ? View.GONE : View.VISIBLE);
        groupEmptyLayout.setVisibility(orderHistoryAdapter.getListSize() < 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressDialog() {
        // Page 0 loads always show the dialog. currentRvPage is incremented before a scroll
        // request, so later pages show it only when a reorder step has set the flag, and the flag
        // is consumed here.
        if (currentRvPage == 0 || shouldShowProgressDialog) {
            shouldShowProgressDialog = false;
            super.showProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public String getGenericErrorMessage() {
        return null;
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void logOut() {
        // The presenter is disposed before the base logout runs.
        if (presenter != null) {
            presenter.dispose();
        }
        super.logout();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Clears the loading flag and removes the progress row before adding rows. Later pages append
     * current orders, then past orders, and ask for a divider only if no past orders were shown
     * yet. Example: page 0 had only current orders, and page 1 brings 0 current and 2 past; that
     * calls addInList(old, true) and sets the flag, so page 2's past orders pass false.
     */
    @Override
    public void onGetOrderHistorySuccess(OrderHistoryResponse orderHistoryResponse) {
        personalizationEventName = orderHistoryResponse.getEventName();
        isRvDataLoading = false;
        orderHistoryAdapter.removeProgressIndicator();
        if (orderHistoryResponse.isLastPageReached()) {
            isEndOfPage = true;
        }
        if (currentRvPage == 0) {
            orderHistoryAdapter.updateList(prepareListData(orderHistoryResponse));
        } else {
            if (orderHistoryResponse.getOrderCurrentList() != null &&
                    orderHistoryResponse.getOrderCurrentList().size() > 0) {
                orderHistoryAdapter.addInList(orderHistoryResponse.getOrderCurrentList(), false);
                if (orderHistoryResponse.getOrderOldList() != null &&
                        orderHistoryResponse.getOrderOldList().size() > 0) {
                    orderHistoryAdapter.addInList(orderHistoryResponse.getOrderOldList(), !isInActiveHeaderAdded);
                    isInActiveHeaderAdded = true;
                }
            } else {
                if (orderHistoryResponse.getOrderOldList() != null &&
                        orderHistoryResponse.getOrderOldList().size() > 0) {
                    orderHistoryAdapter.addInList(orderHistoryResponse.getOrderOldList(), !isInActiveHeaderAdded);
                    isInActiveHeaderAdded = true;
                }
            }
        }
        emptyLayoutVisibility();
    }

    /**
     * Paging state is left as it is, so currentRvPage still holds the page that failed.
     */
    @Override
    public void onGetOrderHistoryFailure(String errorMsg) {
        showErrorDialog(errorMsg);
    }

    /**
     * Re-requests currentRvPage, which after a failed scroll request is that same failed page.
     */
    @Override
    protected void onMambaRetryClick() {
        presenter.requestOrderHistory(currentRvPage, pickUpFood, orderType);
    }

    /**
     * Current orders open tracking, and past orders open the summary with the restaurant id. The
     * personalization event is sent only if the page response carried an event name.
     */
    @Override
    public void onOrderRowClicked(Order baseOrderListData) {
        if (StringUtils.isNotEmpty(personalizationEventName)) {
            presenter.registerOrdersHistoryPersonalizationEvent(personalizationEventName, baseOrderListData.getRestaurantId(), baseOrderListData.getOrderType());
        }
        Intent intent;
        if (baseOrderListData.isCurrentOrder()) {
            intent = new Intent(this, OrderTrackingV2Activity.class);
            intent.putExtra("order_number", baseOrderListData.getOrderId());
        } else {
            intent = new Intent(OrderHistoryActivity.this, OrderSummaryActivity.class);
            intent.putExtra("RESTAURANT_ID", baseOrderListData.getRestaurantId());
        }
        // Put for both branches; for current orders this writes the same value again.
        intent.putExtra("order_number", baseOrderListData.getOrderId());
        intent.putExtra("PERSONALIZATION_EVENT_SOURCE", personalizationSource);
        startActivity(intent);
    }

    @Override
    public void onReOrderClicked(Order clickedOrder) {
        if (StringUtils.isNotEmpty(personalizationEventName)) {
            presenter.registerOrdersHistoryPersonalizationEvent(personalizationEventName, clickedOrder.getRestaurantId(), clickedOrder.getOrderType());
        }
        // A current order can't be reordered, so the tap just opens its tracking screen.
        if (clickedOrder.isCurrentOrder()) {
            Intent intent = new Intent(this, OrderTrackingV2Activity.class);
            intent.putExtra("order_number", clickedOrder.getOrderId());
            startActivity(intent);
        } else {
            // For past orders, the chain continues in onAbandonedCartSuccess or
            // onAbandonedCartFailure, then clearCart, then onClearCartSuccess, which sends the
            // reorder.
            shouldShowProgressDialog = true;
            this.clickedOrder = clickedOrder;
            presenter.getAbandonedCart();
            logEvent("food_order_again", new Bundle());
        }
    }

    @Override
    public void onReOrderSuccess(ReOrderResponse reOrderResponse, BaseActivity baseActivity) {
        OrderUtil.onReOrderSuccess(reOrderResponse, getSupportFragmentManager(), baseActivity, personalizationSource);
    }

    @Override
    public void onReOrderFailure(String message) {
        showErrorDialog(message);
    }

    /**
     * With no abandoned cart, the clicked restaurant's cart is cleared at once. Otherwise a bottom
     * sheet shows the first abandoned cart, and its remove action returns through onRemoveClick.
     * The sheet isn't shown while the activity is finishing or destroyed.
     */
    @Override
    public void onAbandonedCartSuccess(GetAbandonedCartResponse getAbandonedCartResponse) {
        if (getAbandonedCartResponse == null || getAbandonedCartResponse.getAbandonedList() == null || getAbandonedCartResponse.getAbandonedList().size() <= 0) {
            presenter.clearCart(clickedOrder.getRestaurantId());
        } else {
            AbandonedCartBottomSheetFragment bottomSheetFragment = AbandonedCartBottomSheetFragment.newInstance(getAbandonedCartResponse.getAbandonedList().get(0), clickedOrder.getRestaurantName(), clickedOrder.getRestaurantId(), true);
            bottomSheetFragment.setListener(this);
            if (!bottomSheetFragment.isAdded() && !isDestroyed() && !isFinishing()) {
                bottomSheetFragment.show(getSupportFragmentManager(), AbandonedCartBottomSheetFragment.class.getSimpleName());
            }
        }
    }

    /**
     * A failed lookup still goes on to clearing the cart, so the reorder can proceed.
     */
    @Override
    public void onAbandonedCartFailure(String message) {
        presenter.clearCart(clickedOrder.getRestaurantId());
    }

    @Override
    public void onClearCartSuccess(ClearAbandonedCartResponse clearAbandonedCartResponse) {
        // Returns when no order has been chosen for reorder, since the reorder needs its order and
        // restaurant ids.
        if (clickedOrder == null) {
            return;
        }
        // Lets the reorder request show a progress dialog even though currentRvPage may be above
        // 0.
        shouldShowProgressDialog = true;
        presenter.reOrderRequest(clickedOrder.getOrderId(), clickedOrder.getRestaurantId(), presenter, this);
    }

    @Override
    public void onClearCartFailure(String message) {
        showErrorDialog(message);
    }

    /**
     * Only the first argument is used, passed to clearCart, which leads to onClearCartSuccess and
     * the reorder; the other two are ignored.
     */
    @Override
    public void onRemoveClick(String orderId, String orderNumber, boolean flag) {
        presenter.clearCart(orderId);
    }

    /**
     * Removal of a menu-model cart is handed to RemoveAbandonedCartDefaults with this activity.
     */
    @Override
    public void onRemoveClick(String tag, RestaurantMenuModel itemToDelete) {
        RemoveAbandonedCartDefaults.removeCart(this, tag, itemToDelete);
    }
}
