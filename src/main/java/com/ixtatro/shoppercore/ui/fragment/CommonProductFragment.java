/*
 * Shows a two-column grid of products for one of four listings and loads more pages as the user
 * scrolls. The listing is picked by the integer TYPE inside the nested arguments bundle.
 * onViewCreated builds the views, the product list and the response callback. onResume sends the
 * first request only when that list is empty, and each later request comes from the scroll
 * listener with the current list size. Each successful response is appended to the list, the
 * adapter is refreshed and the scroll listener rebuilt, and an empty page sets hasNext to false,
 * which stops further requests.
 */
package com.ixtatro.shoppercore.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.ShopperInitializer;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.Header;
import com.ixtatro.shoppercore.bus.event.HomeHeaderText;
import com.ixtatro.shoppercore.bus.event.HomeLeftIcons;
import com.ixtatro.shoppercore.bus.event.HomeNavIcons;
import com.ixtatro.shoppercore.bus.event.HomeRightIcons;
import com.ixtatro.shoppercore.bus.event.OnCartUpdate;
import com.ixtatro.shoppercore.database.BasketManager;
import com.ixtatro.shoppercore.dialogs.ErrorBasketAdd;
import com.ixtatro.shoppercore.interfaces.OnItemClickListener;
import com.ixtatro.shoppercore.model.errors.ElErrorModel;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.products.TopProductsResponse;
import com.ixtatro.shoppercore.model.userLocations.UserAddress;
import com.ixtatro.shoppercore.ui.activity.AlternateProductActivity;
import com.ixtatro.shoppercore.ui.activity.BaseActivity;
import com.ixtatro.shoppercore.ui.activity.Home;
import com.ixtatro.shoppercore.ui.adapter.ProductAdapter;
import com.ixtatro.shoppercore.ui.common.BaseFragment;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.EndlessRecyclerViewScrollListener;
import com.ixtatro.shoppercore.utils.LogUtil;
import com.ixtatro.shoppercore.webcalls.MyCallback;
import com.ixtatro.shoppercore.webcalls.RestClientManager;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class CommonProductFragment extends BaseFragment {

    boolean isInProgress = false;
    private int type;
    private ArrayList<ProductModel> listProducts;
    private String title;
    private RecyclerView rvProducts;
    private ProductAdapter adapter;
    private ProgressBar progressBar;
    /**
     * Built once in init and reused for every page request, so every listing type's response goes
     * through the same append-and-refresh path.
     */
    private MyCallback<TopProductsResponse> callback;
    private boolean isFragmentSelected;
    /**
     * Starts true so the first request can run; each response sets it to whether that page held
     * any products, and once it is false getProducts returns at once.
     */
    private boolean hasNext = true;
    /**
     * Kept so the previous listener can be removed before a new one is added in setRecyclerView.
     */
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    /**
     * Logged-in users add directly. For guests, the retailer of the first basket item is compared
     * with the selected retailer; if they differ, a dialog offers to empty the basket and add this
     * product instead, otherwise the product is added. An empty basket gives a null first product
     * and so a direct add.
     */
    private void addProduct(ProductModel productModel, View v) {
        ProductModel model = BasketManager.getFirstProduct();
        if (AppPreferences.isLogin()) {
            BasketManager.addItem(productModel);
        } else {
            if (model != null && DatabaseManager.getSelectedRetailerId() !=
                    model.getRetailerId()) {
                // The static flag lets only one clear-basket dialog be opened from here at a time;
                // a tap while it is set does nothing, so that product is not added.
                if (!BaseActivity.isClearBasketDialogOpen) {
                    BaseActivity.isClearBasketDialogOpen = true;
                    ErrorBasketAdd errorBasketAdd = new ErrorBasketAdd(getActivity(), (v1) -> {
                        BasketManager.clearItems();
                        BasketManager.addItem(productModel);
                    }, v.getId());

                    errorBasketAdd.setProduct(productModel);
                    errorBasketAdd.show();
                }
            } else {
                BasketManager.addItem(productModel);
            }
        }
    }

    /**
     * itemCount is the number of products already loaded, 0 for the first page and the list size
     * after that, and it is passed to the endpoint as is. The title is set here too, with the same
     * values as setTitle, and results arrive through callback.
     */
    private void getProducts(int itemCount, boolean showLoading) {
        BaseActivity.instance.isFromBrandDetail = false;
        // Once a page has come back empty, no more requests are sent, including from onResume.
        if (!hasNext) {
            return;
        }
        if (showLoading) {
            // The blocking dialog appears only when the fragment is the visible page; the inline
            // progress bar is shown in either case and hidden by the callback.
            if (getUserVisibleHint()) {
                serviceHelper.showDialog(getContext());
            }
        }
        progressBar.setVisibility(View.VISIBLE);
        // Only types 3, 7, 4 and 5 send a request; any other value leaves the title unchanged and
        // sends nothing.
        switch (type) {
            case 3:
                title = AppUtils.getStringValue(R.string.eg_top_selling);
                // Top selling takes a leading 0 before the item count, while the other endpoints
                // take only the count.
                RestClientManager.Companion.getInstance(getActivity()).getTopSelling(0, itemCount, callback);
                break;
            case 7:
                title = AppUtils.getStringValue(R.string.eg_recommended_for_you);
                RestClientManager.Companion.getInstance(getActivity()).getTopCartItems(itemCount, callback);
                break;
            case 4:
                title = AppUtils.getStringValue(R.string.eg_trending_near_you);
                RestClientManager.Companion.getInstance(getContext()).getTrending(itemCount, callback);
                break;
            case 5:
                title = AppUtils.getStringValue(R.string.eg_featured_products);
                RestClientManager.Companion.getInstance(getActivity()).getFeatured(itemCount, callback);
                break;
        }
    }

    /**
     * Reads the listing type, binds the views and sets a two-column grid. When the fragment
     * instance survives but its view is rebuilt, the existing adapter is reattached to the new
     * RecyclerView instead of reading the list again, so pages already loaded are kept.
     */
    private void init(View view) {
        Bundle b = requireArguments().getBundle("BUNDLE_DATA");
        type = b.getInt("TYPE");
        rvProducts = view.findViewById(R.id.rvBrandsProducts);
        progressBar = view.findViewById(R.id.brandsProdProgressBar);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rvProducts.setLayoutManager(manager);
        if (adapter != null) {
            rvProducts.setAdapter(adapter);
            setRecyclerView();
        } else {
            // This may be null when the caller passed no "LIST". An empty list is used in that
            // case, so the adapter and later pages share one list.
            listProducts = (ArrayList<ProductModel>) b.getSerializable("LIST");
            if (listProducts == null) {
                listProducts = new ArrayList<>();
            }
            setRecyclerView();
        }
        // Created after the adapter so it can refresh it; onResume, which sends the first request,
        // runs after onViewCreated, so callback is set by then.
        callback = new MyCallback<TopProductsResponse>() {
            @Override
            public void onFail(ElErrorModel error) {
                serviceHelper.dismiss();
                functionHelper.showShortToast(error.getFormattedErrorMsg());
                progressBar.setVisibility(View.INVISIBLE);
                LogUtil.info(TAG, error.getFormattedErrorMsg());
            }

            @Override
            public void onSuccess(TopProductsResponse response) {
                if (listProducts == null) {
                    listProducts = new ArrayList<>();
                }
                ArrayList<ProductModel> productList = response.getProductList();
                // Appends rather than replaces, so pages build up in the list the adapter shows.
                // Example: 20 products loaded and a next page of 20 gives 40.
                listProducts.addAll(productList);
                populateProductsList();
                progressBar.setVisibility(View.INVISIBLE);
                // An empty page ends paging for this fragment instance.
                hasNext = !productList.isEmpty();
            }
        };
    }

    /**
     * Wraps the caller's bundle under BUNDLE_DATA; init reads TYPE, and optionally LIST, from that
     * inner bundle without a null check.
     */
    public static CommonProductFragment newInstance(Bundle bundle) {
        CommonProductFragment fragment = new CommonProductFragment();
        Bundle b = new Bundle();
        b.putBundle("BUNDLE_DATA", bundle);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * isInProgress is cleared whether or not the fragment still has an activity. With no activity,
     * no view work is done and only the dialog is dismissed.
     */
    private void populateProductsList() {
        isInProgress = false;
        if (getActivity() != null) {
            setRecyclerView();
            serviceHelper.dismiss();
        } else {
            serviceHelper.dismiss();
        }
    }

    /**
     * Creates the adapter over listProducts on first use and refreshes it otherwise, then replaces
     * the scroll listener. It runs from init and after every page, so the listener is rebuilt each
     * time.
     */
    private void setRecyclerView() {

        if (adapter == null) {
            adapter = new ProductAdapter(getContext(), new OnItemClickListener() {
                @Override
                public void onItemClick(ProductModel item, View v) {
                    int id = v.getId();
                    if (id == R.id.txtAddCart || id == R.id.imgAdd || id == R.id.llContainer) {
                        addProduct(item, v);
                    } else if (id == R.id.imgSub) {
                        BasketManager.removeItem(item);
                    } else if (id == R.id.clItemNotAvail) {
                        // An unavailable item opens the alternate products screen for that
                        // product.
                        Intent intent = AlternateProductActivity.newInstance(requireContext(), item);
                        requireContext().startActivity(intent);
                    }
                    // After any tap the tapped row is redrawn so it reflects the basket change.
                    int pos = listProducts.indexOf(item);
                    adapter.notifyItemChanged(pos);
                }

                @Override
                public void onItemClick(UserAddress a) {

                }
            }, listProducts, getClass().getName(), true);
            rvProducts.setAdapter(adapter);
        } else {
            if (isFragmentSelected) {
                rvProducts.setAdapter(adapter);
                isFragmentSelected = false;
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        if (endlessRecyclerViewScrollListener != null) {
            // Removing the old listener first keeps exactly one active; otherwise each page load
            // would add one more.
            rvProducts.removeOnScrollListener(endlessRecyclerViewScrollListener);
        }
        // The cast works because GridLayoutManager is a subclass of LinearLayoutManager.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) rvProducts.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The number of loaded products becomes the next request's itemCount, and page is
                // only logged; with an empty list the count stays 0.
                int itemCount = 0;
                if (adapter != null) {
                    if (!listProducts.isEmpty()) {
                        itemCount = listProducts.size();
                    }
                }
                if (hasNext) {
                    LogUtil.debug("BRAND_API", "calling for page : " + page + " itemCound: " + itemCount);
                    getProducts(itemCount, false);
                }
            }
        };

        endlessRecyclerViewScrollListener.setAnimateHeader(true);
        rvProducts.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    /**
     * Sets the header title for the four known types before onResume posts it; any other type
     * leaves title unset.
     */
    private void setTitle() {
        switch (type) {
            case 3:
                title = AppUtils.getStringValue(R.string.eg_top_selling);
                break;
            case 7:
                title = AppUtils.getStringValue(R.string.eg_recommended_for_you);
                break;
            case 4:
                title = AppUtils.getStringValue(R.string.eg_trending_near_you);
                break;
            case 5:
                title = AppUtils.getStringValue(R.string.eg_featured_products);
                break;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.eg_frag_sub_category_brand;
    }

    /**
     * Redraws every row when the basket changes elsewhere; events arrive only while resumed, since
     * the subscription is made in onResume and dropped in onPause.
     */
    @Subscribe
    public void onCartUpdate(OnCartUpdate event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().getEventBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().getEventBus().register(this);
        ((Home) requireActivity()).showCart();
        Header.Builder builder;
        // The grocery flavour gets the store-style header, and every other flavour gets the full
        // header with search, chat, profile, logo and location.
        if (ShopperInitializer.Companion.initializeShopper().getFlavour() == ShopperInitializer.MarketType.GROCERY_SECTION) {
            builder = new Header.Builder().visibility(true).back(true).slots(true,false).storeSearchVisibility(true, "").title(false, "").retailer(true).storeChat(true).animate(true);

        } else {
            builder = new Header.Builder().visibility(true).back(true).slots(true).search(true).chat(true).profileVisibility(true).logo(true).storeSearchExtraPaddingVisibility(true).singleStoreSlot(true).location(true, false);
        }
        BusProvider.getInstance().getEventBus().post(builder.build());
        BusProvider.getInstance().getEventBus().post(new HomeNavIcons(View.VISIBLE));
        BusProvider.getInstance().getEventBus().post(new HomeRightIcons(View.VISIBLE, View.GONE));
        // title comes from setTitle in onViewCreated, or from the most recent request.
        BusProvider.getInstance().getEventBus().post(new HomeHeaderText(title, false));
        BusProvider.getInstance().getEventBus().post(new HomeLeftIcons(View.GONE, View.VISIBLE, View.GONE));
        // Only an empty list triggers a fetch, so coming back to this fragment keeps the pages
        // already loaded; the dialog is shown only if the page is visible.
        if (AppUtils.isEmpty(listProducts)) {
            getProducts(0, getUserVisibleHint());
        }
        ((Home) requireActivity()).reloadListener = this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        // Runs after init because it needs type.
        setTitle();
    }

}
