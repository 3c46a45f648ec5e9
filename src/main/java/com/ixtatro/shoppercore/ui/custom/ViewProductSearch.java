/*
 * Shows a horizontal row of search results for one term, with a loading placeholder, a banner and
 * an inline box for editing the term. setDataTypeAndValue creates the inner
 * ProductListContentManager on first use, so it must run before getProductList, reload or a cart
 * update needs the product list. The manager asks Algolia for the term, passes the results through
 * sponsored-product handling, removes duplicates, moves unavailable products last, caches the list
 * in SessionManager and binds it to the RecyclerView. While attached to a window, the view listens
 * on the event bus and redraws its rows on cart changes. Confirming an edited term reloads the row
 * and reports the new term to the listener.
 */
package com.ixtatro.shoppercore.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.OnCartUpdate;
import com.ixtatro.shoppercore.database.BasketManager;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.eventLogging.AlgoliaEvents;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.interfaces.GeneralCallback;
import com.ixtatro.shoppercore.interfaces.OnItemClickListener;
import com.ixtatro.shoppercore.interfaces.ShoppingListListener;
import com.ixtatro.shoppercore.model.HomeItem;
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaProductResponse;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.userLocations.UserAddress;
import com.ixtatro.shoppercore.ui.activity.AlternateProductActivity;
import com.ixtatro.shoppercore.ui.adapter.MySkeletonAdapter;
import com.ixtatro.shoppercore.ui.adapter.ProductAdapter;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.OrderUtils;
import com.ixtatro.shoppercore.utils.comparator.ProductComparator;
import com.ixtatro.shoppercore.webcalls.AlgoliaCallback;
import com.ixtatro.shoppercore.webcalls.RestClientManager;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ViewProductSearch extends LinearLayout {


    /**
     * Holds the list state for the outer view and drives its widgets directly. The constructor
     * reads getRecyclerView, so it needs initialize to have run, which the outer constructor
     * guarantees.
     */
    protected class ProductListContentManager {

        /**
         * The adapter is given this list itself, so later clear/addAll calls show up after
         * notifyDataSetChanged; reload swaps in a new list and must then build a new adapter.
         */
        private ArrayList<ProductModel> contentList = new ArrayList<>();

        /**
         * Set by setDataTypeAndValue; requestDataForList only starts a request when this equals 8.
         */
        private Integer dataType;

        private final RecyclerView recyclerView;
        private ProductAdapter productAdapter;
        private HomeItem item;

        /**
         * One callback instance is reused for every request this manager makes.
         */
        private final AlgoliaCallback algoliaCallback;

        public ProductListContentManager() {
            this.recyclerView = getRecyclerView();
            algoliaCallback = new AlgoliaCallback() {
                @Override
                public void onFail(Object object) {
                    bannerSliderView.setVisibility(GONE);
                    ivEditSearch.setVisibility(VISIBLE);
                    title.setText(item.getTitle());
                    viewMoreContainer.setVisibility(GONE);
                    recyclerViewShimmer.setVisibility(GONE);
                    recyclerView.setVisibility(GONE);
                    findViewById(R.id.viewEmptyMsg).setVisibility(VISIBLE);
                }

                @Override
                public void onSuccess(Object responseObject) {
                    ivEditSearch.setVisibility(VISIBLE);
                    final AlgoliaProductResponse productResponse = (AlgoliaProductResponse) responseObject;
                    // Kept on the outer view so add-to-cart clicks can be reported against this
                    // search's query id.
                    queryId = productResponse.getQueryID();
                    final ArrayList<ProductModel> validProducts = productResponse.getProductModels();
                    // Uses the first product-slot entry from the session's sponsored data; the
                    // same validProducts list is handed to configSearchProduct once the helper
                    // signals completion.
                    AppUtils.getSponsoredProducts(SessionManager.getInstance().getTopSortData().getProductsSlots().get(0).getSlotsOnStoreSearch(), validProducts, new GeneralCallback() {
                        @Override
                        public void actionCompleted() {
                            configSearchProduct(validProducts);
                        }
                    });
                }
            };
        }

        private void configSearchProduct(final List<ProductModel> validProducts) {
            processSuccess(validProducts);
        }

        private void loadBanner() {
            // The banner is keyed by the selected retailer id (as a string) and the title
            // currently shown.
            bannerSliderView.setSearchKeyWord(DatabaseManager.getSelectedRetailerId() + "", title.getText().toString(),getContext());
        }

        /**
         * The first call after construction or reload builds the adapter and fades the list in;
         * later calls only refresh it. Either way it then sets visibility for an empty or
         * non-empty result, stops the placeholder and loads the banner.
         */
        private void populateData() {
            if (productAdapter == null) {
                OnItemClickListener listener = new OnItemClickListener() {
                    @Override
                    public void onItemClick(ProductModel product, View view) {
                        int id = view.getId();
                        if (id == R.id.txtAddCart || id == R.id.imgAdd || id == R.id.llContainer) {

                            // Positions are reported 1-based: the first row reports 1, and a
                            // product not found by getPosition (-1) reports 0.
                            AlgoliaEvents.Companion.getInstance().addItem(queryId, Integer.toString(product.getId()), getPosition(product) + 1);

                            ShopperCoreData.getInstance().trackMultiSearchAddToCart(product.getName());
                            OrderUtils.addProduct(getContext(), product, view);
                        } else if (id == R.id.imgSub) {
                            BasketManager.removeItem(product);
                        }else if (id == R.id.clItemNotAvail) {
                            Intent intent = AlternateProductActivity.newInstance(getContext(), product);
                            getContext().startActivity(intent);
                        }
                        // Every click refreshes all rows so counts and states shown match the
                        // basket.
                        productAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemClick(UserAddress item) {

                    }
                };
                productAdapter = new ProductAdapter(getContext(), listener, contentList, getClass().getName(), false);
                Animation animFadeIn = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
                recyclerView.setAdapter(productAdapter);
                recyclerView.startAnimation(animFadeIn);
            } else {
                productAdapter.notifyDataSetChanged();
            }
            if (!contentList.isEmpty()) {
                ivEditSearch.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                recyclerView.setVisibility(VISIBLE);
                findViewById(R.id.viewMoreContainer).setVisibility(VISIBLE);
                findViewById(R.id.viewEmptyMsg).setVisibility(GONE);
                setTitle(item.getTitle());
            } else {
                ivEditSearch.setVisibility(VISIBLE);
                recyclerView.setVisibility(GONE);
                findViewById(R.id.viewEmptyMsg).setVisibility(VISIBLE);
                findViewById(R.id.viewMoreContainer).setVisibility(GONE);
            }
            setTitle(item.getTitle());
            stopShimmer();
            loadBanner();
        }

        /**
         * Order matters: deduplication through a TreeSet reorders by the comparator, so
         * unavailable products are moved last only afterwards, and the cached and displayed list
         * is the final one.
         */
        private void processSuccess(List<ProductModel> validProducts) {
            contentList.clear();
            contentList.addAll(validProducts);
            removeDuplicates();
            sortNAProducts();
            SessionManager.getInstance().putProductList(item.getTitle(), contentList);
            populateData();
        }

        /**
         * Products the ProductComparator ranks as equal collapse to one entry, and the list comes
         * back in comparator order rather than response order.
         */
        private void removeDuplicates() {
            Set<ProductModel> productSet = new TreeSet<>(new ProductComparator());
            productSet.addAll(contentList);
            contentList.clear();
            contentList.addAll(productSet);
        }

        private void requestDataForList() {
            // 8 is the search item data type
            if (dataType == 8) {
                requestSearchItems();
            }
        }

        private void requestSearchItems() {
            // Requests only page 1, using the item's data as the query text and the retailer id
            // from preferences.
            RestClientManager.Companion.getInstance(getContext()).searchProductAlgolia(item.getData().toString(), AppPreferences.getSelectedRetailerId(), 1, algoliaCallback);
        }

        // Moves products that are not available to the end of the list
        private void sortNAProducts() {
            // Walking backwards means a product moved to the end sits past the current index and
            // is not visited again. Example: [A unavailable, B, C unavailable] gives [A, B, C] at
            // index 2, then [B, C, A] at index 0, so unavailable products end up in reverse of
            // their earlier order.
            for (int index = contentList.size() - 1; index >= 0; index--) {
                if (!contentList.get(index).isPublishAvailable()) {
                    ProductModel product = contentList.remove(index);
                    contentList.add(product);
                }
            }
        }


        public ProductAdapter getProductAdapter() {
            return productAdapter;
        }

        /**
         * A fresh list and null adapter make populateData create a new adapter bound to the new
         * list.
         */
        void reload(final int dataType, HomeItem item) {
            contentList = new ArrayList<>();
            productAdapter = null;
            setDataTypeAndValue(dataType, item);
        }

        void setDataTypeAndValue(int dataType, HomeItem item) {
            this.dataType = dataType;
            this.item = item;
            contentList.clear();
            // An empty title hides the whole view and makes no request.
            if (TextUtils.isEmpty(this.item.getTitle())) {
                setVisibility(GONE);
            } else {
                startShimmer();
                requestDataForList();
            }
        }
    }


    private String queryId;

    private HomeItem item;

    private TextView title;
    private View alterTextContainer;
    private EditText etAlterText;
    private View ivAlterText;
    private View ivEditSearch;


    private ProductListContentManager contentManager;
    private ShoppingListListener listener;
    private BannerSliderView bannerSliderView;
    /**
     * Remembered so that reload with an edited term keeps the same data type.
     */
    private int itemType;
    private RecyclerView recyclerView;
    View viewMoreContainer;
    private RecyclerView recyclerViewShimmer;

    /**
     * Linear search by product id over the current list; returns -1 when no id matches.
     */
    private int getPosition(ProductModel product) {
        for (int i = 0; i < getProductList().size(); i++) {
            if (getProductList().get(i).getId() == product.getId()) {
                return i;
            }
        }
        return -1;
    }

    public ViewProductSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        // Inflated without a parent and added with explicit match-parent width and wrap-content
        // height.
        View inflatedLayout = View.inflate(getContext(), R.layout.eg_product_list_layout, null);
        inflatedLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        addView(inflatedLayout);
        recyclerViewShimmer = inflatedLayout.findViewById(R.id.recycler_view_shimmer);
        recyclerViewShimmer.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The placeholder shows from construction until a result or failure arrives.
        startShimmer();
        bannerSliderView = inflatedLayout.findViewById(R.id.bannerSliderView);
        title = inflatedLayout.findViewById(R.id.title_text_view);
        etAlterText = inflatedLayout.findViewById(R.id.etAlter);
        viewMoreContainer = inflatedLayout.findViewById(R.id.viewMoreContainer);
        recyclerView = inflatedLayout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        alterTextContainer = inflatedLayout.findViewById(R.id.alterTextContainer);
        ivEditSearch = inflatedLayout.findViewById(R.id.ivEditSearch);
        // Toggles the edit box: closing hides the keyboard; opening hides the icon, fills the box
        // with the current title, puts the cursor at the end and shows the keyboard.
        ivEditSearch.setOnClickListener(view -> {
            if (alterTextContainer.getVisibility() == VISIBLE) {
                alterTextContainer.setVisibility(GONE);
                AppUtils.hideKeyBoard(view.getContext(),view);
            } else {
                ivEditSearch.setVisibility(INVISIBLE);
                alterTextContainer.setVisibility(VISIBLE);
                etAlterText.setText(title.getText().toString());
                etAlterText.setSelection(etAlterText.length());
                AppUtils.showKeyboard(getContext(), etAlterText);
            }
        });
        // Calls the listener set by setOnViewMoreClickListener, so that must be set before the
        // link can be tapped.
        viewMoreContainer.setOnClickListener(view -> listener.onViewAllClicked());
        ivAlterText = inflatedLayout.findViewById(R.id.tvAlterSearch);
        ivAlterText.setOnClickListener(view -> {
            String resultText = etAlterText.getText().toString().trim();
            // A term that is blank after trimming is ignored and the box stays open.
            if (resultText.length() > 0) {
                findViewById(R.id.viewEmptyMsg).setVisibility(GONE);
                ShopperCoreData.getInstance().trackEditedItem(item.getTitle(), resultText);
                EventLoggerFactory.INSTANCE.editMultiSearch(item.getTitle(), resultText);
                // The row is reloaded before the listener hears of the new term; the event logs
                // above still use the old title because item is replaced inside reload.
                reload(resultText);
                etAlterText.setText("");
                alterTextContainer.findViewById(R.id.alterTextContainer).setVisibility(GONE);
                ivEditSearch.setVisibility(VISIBLE);
                listener.onEditConfirmed(resultText);
                AppUtils.hideKeyBoard(getContext(),view);
            }
        });
        // Returning false leaves the editor's default handling of the action in place.
        etAlterText.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                if (AppUtils.isNotEmpty(etAlterText.getText())) {
                    ivAlterText.performClick();
                }
            }
            return false;
        });
    }

    private void startShimmer() {
        findViewById(R.id.viewEmptyMsg).setVisibility(GONE);
        recyclerViewShimmer.setVisibility(VISIBLE);
        recyclerViewShimmer.setAdapter(new MySkeletonAdapter());
    }

    private void stopShimmer() {
        recyclerViewShimmer.setVisibility(GONE);
    }


    /**
     * Returns the manager's live list, which reload replaces with a new instance, so callers
     * should not keep it across reloads.
     */
    public ArrayList<ProductModel> getProductList() {
        return contentManager.contentList;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TextView getTitle() {
        return title;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here is matched by unregistering in onDetachedFromWindow.
        BusProvider.getInstance().getEventBus().register(this);
    }

    @Subscribe
    public void onCartUpdate(final OnCartUpdate event) {
        // The adapter is null until the first successful result, so cart events before that are
        // ignored.
        RecyclerView.Adapter adapter = contentManager.getProductAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusProvider.getInstance().getEventBus().unregister(this);
    }


    public void reload(String searchText) {
        // The new search text is passed as both text arguments of HomeItem.
        item = new HomeItem(itemType, searchText,searchText);
        contentManager.reload(itemType, item);
    }

    public void setDataTypeAndValue(int dataType, HomeItem item) {
        this.item = item;
        this.itemType = dataType;
        // The manager is created once and reused, so later calls restart loading in the same
        // instance.
        if (contentManager == null) {
            contentManager = new ProductListContentManager();
        }
        contentManager.setDataTypeAndValue(dataType, item);
    }

    public void setOnViewMoreClickListener(ShoppingListListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

}
