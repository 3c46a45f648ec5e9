/*
 * Shows a horizontal row of products. It inflates its layout and shows a skeleton shimmer list,
 * then an inner content manager picks a request based on an integer data type and fills a
 * RecyclerView. Each response is merged into one list, deduplicated, reordered so unpublished
 * products sit last, and cached in SessionManager under the row title; an empty result and most
 * failures hide the whole row. Category rows (type 6) fetch further pages on scroll while
 * hasMoreResults holds, and while attached the view listens on the Otto bus so a cart change
 * refreshes just the matching item. No data loads until setDataTypeAndValue or
 * setCustomLandingProducts is called.
 */
package com.ixtatro.shoppercore.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.OnCartUpdate;
import com.ixtatro.shoppercore.bus.event.ShowPg18SnackBar;
import com.ixtatro.shoppercore.database.BasketManager;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.eventLogging.EventTracker;
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory;
import com.ixtatro.shoppercore.interfaces.GeneralCallback;
import com.ixtatro.shoppercore.interfaces.OnItemClickListener;
import com.ixtatro.shoppercore.interfaces.OnViewMoreClickListener;
import com.ixtatro.shoppercore.model.CustomLandingComponentModel;
import com.ixtatro.shoppercore.model.HomeItem;
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaProductResponse;
import com.ixtatro.shoppercore.model.errors.ElErrorModel;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.products.TopProductsResponse;
import com.ixtatro.shoppercore.model.userLocations.UserAddress;
import com.ixtatro.shoppercore.ui.activity.AlternateProductActivity;
import com.ixtatro.shoppercore.ui.adapter.MySkeletonAdapter;
import com.ixtatro.shoppercore.ui.adapter.ProductAdapter;
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.EndlessRecyclerViewScrollListener;
import com.ixtatro.shoppercore.utils.LogUtil;
import com.ixtatro.shoppercore.utils.OrderUtils;
import com.ixtatro.shoppercore.utils.comparator.ProductComparator;
import com.ixtatro.shoppercore.webcalls.AlgoliaCallback;
import com.ixtatro.shoppercore.webcalls.MyCallback;
import com.ixtatro.shoppercore.webcalls.RestClientManager;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

public class ViewProductList extends LinearLayout {

  private View parentView;
  private RecyclerView recyclerViewShimmer;
  private RecyclerView recyclerView;
  private TextView title;
  View viewMoreContainer;
  private View constraintLayoutParent;
  private ProductListContentManager contentManager;
  private OnViewMoreClickListener onViewMoreClickListener;
  /**
   * Written by every response handler and read by the scroll listener, so only a row whose last
   * page came back full asks for the next page.
   */
  private boolean hasMoreResults = false;


  public ViewProductList(Context context, AttributeSet attrs) {
    super(context, attrs);

    initialize();
  }

  private void initialize() {
    // Inflated without a parent, so no layout params from the layout root apply; they are set
    // explicitly below before adding it to this LinearLayout.
    View mainLayout = View.inflate(getContext(), R.layout.eg_product_list_layout, null);
    parentView = mainLayout;
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
    );
    mainLayout.setLayoutParams(lp);
    addView(mainLayout);

    recyclerViewShimmer = mainLayout.findViewById(R.id.recycler_view_shimmer);
    recyclerViewShimmer.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    // The shimmer starts here, so placeholders show before any data type has been set.
    startShimmer();
    // This replaces the inflated root stored two lines above with the child that has this id.
    parentView = findViewById(R.id.parentView);
    constraintLayoutParent = findViewById(R.id.constraintLayoutParent);
    title = mainLayout.findViewById(R.id.title_text_view);
    viewMoreContainer = mainLayout.findViewById(R.id.viewMoreContainer);
    recyclerView = mainLayout.findViewById(R.id.recycler_view);
    SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
    // Turning off change animations makes notifyItemChanged from cart updates rebind the cell in
    // place without a cross-fade.
    simpleItemAnimator.setSupportsChangeAnimations(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

    recyclerView.setOnScrollListener(new EndlessRecyclerViewScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
      @Override
      public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // hasMoreResults is tested first, which also keeps contentManager from being read while it
        // is null, because the flag only becomes true inside a manager callback.
        if (hasMoreResults && contentManager.dataType == 6) {
          contentManager.getCategoryProducts(page);
        }
      }
    });
  }

  private void startShimmer() {
    recyclerViewShimmer.setVisibility(View.VISIBLE);
    recyclerViewShimmer.setAdapter(new MySkeletonAdapter());
  }

  private void stopShimmer() {
    recyclerViewShimmer.setVisibility(View.GONE);
  }

  /**
   * Color.parseColor throws on null or unparseable input; any failure falls back to a fully
   * transparent colour (alpha 00), e.g. "#FF0000" gives opaque red and "xyz" gives the transparent
   * fallback.
   */
  public int getBackgroundColor(String color) {
    int c;
    try {
      c = Color.parseColor(color);
    } catch (Exception e) {
      c = Color.parseColor("#00fdfdfd");
    }
    return c;
  }

  /**
   * Returns the manager's own list object, so pages appended later show through it; contentManager
   * must already exist.
   */
  public ArrayList<ProductModel> getProductList(){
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
    // Registration is paired with unregister in onDetachedFromWindow, so the bus only delivers to
    // this row while it is on screen.
    BusProvider.getInstance().getEventBus().register(this);
  }

  @Subscribe
  public void onCartUpdate(OnCartUpdate onCartUpdate) {
    if (contentManager == null) return;

    final ProductAdapter productAdapter = contentManager.getProductAdapter();
    ArrayList<ProductModel> contentList = contentManager.contentList;

    int productPosition = -1;

    // Linear search by product id; only the first matching position is refreshed.
    for (int i = 0; i < contentList.size(); i++) {
      ProductModel productModel = contentList.get(i);
      if (productModel.getId() == onCartUpdate.getProductId()) {
        productPosition = i;
        break;
      }
    }
    if (productAdapter == null || productPosition == -1) return;

    int finalProductPosition = productPosition;
    // Posting to the main looper makes the adapter notification run on the UI thread whichever
    // thread delivered the event.
    new Handler(Looper.getMainLooper()).post(() -> productAdapter.notifyItemChanged(finalProductPosition));
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    BusProvider.getInstance().getEventBus().unregister(this);
  }

  protected class ProductListContentManager {
    /**
     * Chooses the request in requestDataForList: 3 makes none, 4 trending, 5 featured, 6 paged
     * category, 7 cart items, 15 custom query, anything else top selling.
     */
    private Integer dataType;
    private HomeItem item;
    private ProductAdapter productAdapter;
    private Object dataValue;
    // list of objects which are being displayed in list.
    private ArrayList<ProductModel> contentList = new ArrayList<>();
    /**
     * Read when the manager is built, which setDataTypeAndValue does only after initialize has
     * found the RecyclerView.
     */
    private final RecyclerView recyclerView = ViewProductList.this.getRecyclerView();
    /**
     * The page of a category row's last request; the other rows ask for the first page only.
     */
    private int categoryPage = 1;
    /**
     * Shared by every non-Algolia request. A full page of 20 means more may exist (20 gives true,
     * 13 gives false). categoryPage stays 1 for non-category rows, so their results always replace
     * the list.
     */
    private final MyCallback<TopProductsResponse> productsResponseMyCallback = new MyCallback<TopProductsResponse>() {
      @Override
      public void onSuccess(TopProductsResponse response) {
        ArrayList<ProductModel> productList = response.getProductList();
        hasMoreResults = productList.size() == 20;
        processSuccess(productList, categoryPage);
      }

      @Override
      public void onFail(ElErrorModel error) {
        LogUtil.info("ProductListContentManager", error.getFormattedErrorMsg());
        removeThisView();
      }
    };

    public ProductListContentManager() {
    }

    public ProductAdapter getProductAdapter() {
      return productAdapter;
    }

    private void getCategoryProducts(int page) {
      HomeItem item = (HomeItem) dataValue;
      Boolean fetchFromAlgolia = SessionManager.getInstance().getConfigurations().getFetchFromAlgolia();
      // The Algolia branch sizes pages by the first product slot's store-page limit and waits for
      // AppUtils.getSponsoredProducts to call back before processing.
      if (fetchFromAlgolia){
        AlgoliaCallback algoliaCallback = new AlgoliaCallback() {
          @Override
          public void onSuccess(Object response) {
            AlgoliaProductResponse algoliaProductResponse = (AlgoliaProductResponse) response;
            ArrayList<ProductModel> validProducts = algoliaProductResponse.getProductModels();
            GeneralCallback generalCallback = new GeneralCallback() {
              @Override
              public void actionCompleted() {
                hasMoreResults =
                        validProducts.size() ==
                                SessionManager.getInstance().getTopSortData().getProductsSlots().get(0).getAlgoliaLimitsStorePage();
                processSuccess(validProducts, page);
              }
            };
            AppUtils.getSponsoredProducts(SessionManager.getInstance().getTopSortData().getProductsSlots().
                    get(0).getSlotsOnStorePage(), validProducts, generalCallback);
          }

          @Override
          public void onFail(Object error) {
            // Only a failed first page hides the row; a failed later page keeps the products
            // already shown.
            if (page == 1){
              removeThisView();
            }
          }
        };
        ArrayList<String> filterNames = new ArrayList<>();
        ArrayList<String> filterValues = new ArrayList<>();
        RestClientManager.Companion.getInstance(getContext()).browseAlgoliaProducts(SessionManager.getInstance().getTopSortData().getProductsSlots().
                get(0).getAlgoliaLimitsStorePage(), 0, ((RetailerSubCategories) item.getData()).getId(), 0, DatabaseManager.getSelectedRetailerId(),
                page, algoliaCallback, filterNames, filterValues);
      }else {
        // Each page of 20 starts after the pages already shown.
        categoryPage = page;
        RestClientManager.Companion.getInstance(getContext()).getTopSelling(((RetailerSubCategories) item.getData()).getId(), (page - 1) * 20, productsResponseMyCallback);
      }

    }

    /**
     * Custom query rows ask for at most 10 products once and never page, so hasMoreResults is
     * forced false on success.
     */
    private void getCustomQueryProducts() {

      HomeItem homeItem = (HomeItem) dataValue;

      CustomLandingComponentModel customLandingComponentModel = (CustomLandingComponentModel) homeItem.getData();

      AlgoliaCallback algoliaCallback = new AlgoliaCallback() {
        @Override
        public void onSuccess(Object response) {
          AlgoliaProductResponse algoliaProductResponse = (AlgoliaProductResponse) response;
          ArrayList<ProductModel> validProducts = algoliaProductResponse.getProductModels();
          hasMoreResults = false;
          processSuccess(validProducts, 1);

        }

        @Override
        public void onFail(Object error) {
          removeThisView();
        }
      };

      RestClientManager.Companion.getInstance(getContext()).searchCustomQueryProducts(customLandingComponentModel.getQuery(), algoliaCallback, 10);
    }


    private void populateData() {
      // The adapter is built once around the current contentList; later calls only notify it.
      // setDataTypeAndValue resets it to null whenever the list object is swapped.
      if (productAdapter == null) {
        OnItemClickListener onItemClickListener = new OnItemClickListener() {
          @Override
          public void onItemClick(UserAddress userAddress) {
          }

          @Override
          public void onItemClick(ProductModel model, View view) {
            int viewId = view.getId();
            // Add targets add to the basket, and 18+ products also post a snackbar event first;
            // imgSub removes; the unavailable badge opens the alternates screen. Every click then
            // refreshes the whole adapter.
            if (viewId == R.id.imgAdd || viewId == R.id.txtAddCart || viewId == R.id.llContainer) {
              if (model.isProductPg18()) {
                BusProvider.getInstance().getEventBus().post(new ShowPg18SnackBar(model));
              }
              OrderUtils.addProduct(getContext(), model, view);
            } else if (viewId == R.id.imgSub) {
              BasketManager.removeItem(model);
            } else if (viewId == R.id.clItemNotAvail) {
              Intent navigateIntent = AlternateProductActivity.newInstance(ViewProductList.this.getContext(), model);
              ViewProductList.this.getContext().startActivity(navigateIntent);
            }
            productAdapter.notifyDataSetChanged();
          }


        };
        productAdapter = new ProductAdapter(getContext(), onItemClickListener, contentList, this.getClass().getName(), false);

        recyclerView.setAdapter(productAdapter);
      } else {
        productAdapter.notifyDataSetChanged();
      }

      if (!contentManager.contentList.isEmpty()) {
        stopShimmer();
        ViewProductList.this.setVisibility(View.VISIBLE);
        // Custom query rows never show view-all; setCustomLandingProducts also hides it up front.
        if (dataType != 15) {
          findViewById(R.id.viewMoreContainer).setVisibility(View.VISIBLE);
        }
        setTitle(item.getTitle());
        viewMoreContainer.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            // onViewMoreClickListener must be set before the row is clicked. Category rows log
            // both view-all events; any other data logs the previously-purchased event.
            onViewMoreClickListener.onViewMoreClicked(item, getProductList());
            if (item.getData() instanceof RetailerSubCategories) {
              EventTracker.Companion.getInstance().productViewAll(((RetailerSubCategories) item.getData()));
              RevampEventFactory.Companion.getInstance().productViewAll((RetailerSubCategories) item.getData());
            } else {
              RevampEventFactory.Companion.getInstance().previouslyPurchaseViewAll();
            }
          }
        });
      }

      // Runs even when the list is empty, so an empty result never leaves placeholders behind.
      stopShimmer();
    }

    private void processSuccess(ArrayList<ProductModel> list, int page) {
      // Page 1 replaces the list and later pages append to it. The merged list is then cached
      // under the row title, and an empty list hides the row.
      if (page == 1) {
        contentList.clear();
      }
      contentList.addAll(list);
      removeDuplicates();
      sortNAProducts();
      SessionManager.getInstance().putProductList(item.getTitle(), contentList);
      populateData();
      if (contentList.isEmpty()) {
        removeThisView();
      }

    }

    /**
     * A TreeSet keeps the first of any products the comparator calls equal, and leaves the list in
     * comparator order rather than arrival order.
     */
    private void removeDuplicates() {
      final Comparator<ProductModel> comparator = new ProductComparator();
      Set<ProductModel> set = new TreeSet<>(comparator);
      set.addAll(contentList);
      contentList.clear();
      contentList.addAll(set);
    }

    private void removeThisView() {
      ViewProductList.this.setVisibility(View.GONE);
    }

    private void requestCartItems() {
      RestClientManager.Companion.getInstance(getContext()).getTopCartItems(0, productsResponseMyCallback);
    }

    private void requestDataForList() {
      switch (dataType) {
        case 3:
          // no request is made for this type
          break;
        case 4:
          requestTrending();
          break;
        case 5:
          requestFeatured();
          break;
        case 6:
          getCategoryProducts(1);
          break;
        case 7:
          requestCartItems();
          break;
        case 15:
          getCustomQueryProducts();
          break;
        default:
          requestTopSelling();
          break;
      }
    }


    private void requestFeatured() {
      RestClientManager.Companion.getInstance(getContext()).getFeatured(0, productsResponseMyCallback);
    }

    private void requestTopSelling() {
      RestClientManager.Companion.getInstance(getContext()).getTopSelling(0, 0, productsResponseMyCallback);
    }

    private void requestTrending() {
      RestClientManager.Companion.getInstance(getContext()).getTrending(0, productsResponseMyCallback);
    }

    /**
     * Walking backwards moves each unpublished product to the end without revisiting the ones
     * already moved. Example: [A, x, B, y] with x and y unpublished gives [A, B, y, x], so
     * unpublished items end up in reverse order.
     */
    private void sortNAProducts() {
      for (int i = contentList.size() - 1; i >= 0; i--) {
        ProductModel productModel = contentList.get(i);
        if (!productModel.isPublishAvailable()) {
          productModel = contentList.remove(i);
          contentList.add(productModel);
        }
      }
    }

    /**
     * item must be a HomeItem; its title is the cache key in SessionManager.
     */
    void setDataTypeAndValue(int dataType, Object item) {
      this.dataType = dataType;
      this.dataValue = item;
      this.item = (HomeItem) item;

      ArrayList<ProductModel> productList = SessionManager.getInstance().getProductList(((HomeItem) item).getTitle());
      if (productList == null) {
        productList = contentList;
      }
      // A cached list from an earlier load is a different object, so the adapter built around the
      // old list is dropped and populateData builds a new one.
      if (productList != contentList) {
        productAdapter = null;
      }
      contentList = productList;
      // Every type except 15 clears the list here, so only custom query rows can be shown from the
      // cache without a new request.
      if (dataType != 15) {
        contentList.clear();
      }

      // An empty list brings back the shimmer and starts the request; otherwise the cached
      // products are shown directly.
      if (contentList.isEmpty()) {
        startShimmer();
        requestDataForList();
      } else {
        populateData();
      }
    }

  }


  /**
   * Applies the component's background colour, or transparent if it cannot be parsed, and loads it
   * as a type 15 row titled by its headline.
   */
  public void setCustomLandingProducts(CustomLandingComponentModel componentModel) {
    constraintLayoutParent.setBackgroundColor(getBackgroundColor(componentModel.getBgColor()));
    viewMoreContainer.setVisibility(GONE);
    hasMoreResults = false;
    setDataTypeAndValue(15, new HomeItem(componentModel.getType(), componentModel.getHeadline(), componentModel));
  }

  public void setDataTypeAndValue(int dataType, HomeItem homeItem) {
    // The manager is created once and reused, so later calls keep its list, adapter and page
    // state.
    if (contentManager == null) {
      contentManager = new ProductListContentManager();
    }
    contentManager.setDataTypeAndValue(dataType, homeItem);
  }

  public void setOnViewMoreClickListener(OnViewMoreClickListener onViewMoreClickListener) {
    this.onViewMoreClickListener = onViewMoreClickListener;
  }


  public void setTitle(String dataValue) {
    title.setText(dataValue);
    // The view-all control's content description is the title followed by " view-all".
    viewMoreContainer.setContentDescription(dataValue +" view-all");
  }

}
