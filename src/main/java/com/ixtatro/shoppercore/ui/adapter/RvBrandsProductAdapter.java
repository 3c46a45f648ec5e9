/*
 * Shows one row per brand, each with a brand header, a "view all" link and a horizontal list of
 * that brand's products. Row 0 hides its header and list when its BrandProducts carries a banner.
 * Row products come straight from the preloaded BrandProducts list, or, when the configuration
 * says to fetch from Algolia, through callAlgolia. callAlgolia reuses preloaded products for the
 * first page and otherwise requests pages through RestClientManager. Each bound row attaches an
 * EndlessRecyclerViewScrollListener that asks callAlgolia for further pages while its holder's
 * hasMoreResults flag is true. The SessionManager brand-adding markers are reset in the
 * constructor and read by every child-adapter callback to decide whether to forward to
 * generalCallback.
 */
package com.ixtatro.shoppercore.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.interfaces.GeneralCallback;
import com.ixtatro.shoppercore.interfaces.HandleCallback;
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaProductResponse;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.products.brandProducts.BrandProducts;
import com.ixtatro.shoppercore.ui.activity.BaseActivity;
import com.ixtatro.shoppercore.ui.common.BaseFragment;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.EndlessRecyclerViewScrollListener;
import com.ixtatro.shoppercore.utils.LogUtil;
import com.ixtatro.shoppercore.webcalls.AlgoliaCallback;
import com.ixtatro.shoppercore.webcalls.RestClientManager;
import com.ixtatro.shoppercore.webcalls.TopSortProductsSlots;

import java.util.ArrayList;

public class RvBrandsProductAdapter extends RecyclerView.Adapter<RvBrandsProductAdapter.VHProducts> {

    /**
     * Each row's product list lives inside its BrandProducts entry and is filled in place by
     * callAlgolia.
     */
    public ArrayList<BrandProducts> listBrandProducts;
    private final BaseFragment fragment;
    /**
     * Replaced on every bind and page-1 load, so it holds only the child adapter created most
     * recently, for whichever row that was.
     */
    public ChildProductsAdapter childAdapter;
    private final HandleCallback mCallback;
    private final int category_id;
    private final int subCategoryID;
    private final int retailer_id;
    private final Context mContext;
    private GeneralCallback generalCallback;
    /**
     * Only read in onBindViewHolder; SparseBooleanArray.get returns false for positions never
     * stored.
     */
    private SparseBooleanArray loadedViews = new SparseBooleanArray();

    /**
     * Shared across rows and overwritten by whichever row computed it last; onLoadMore reads the
     * per-holder flag instead.
     */
    private Boolean hasMoreResults;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    public RvBrandsProductAdapter(BaseFragment fragment, ArrayList<BrandProducts> listBrandProducts, int category_id, int subCategoryID, int retailer_id, HandleCallback listener, GeneralCallback generalCallback) {
        mContext = fragment.getContext();
        this.listBrandProducts = listBrandProducts;
        this.fragment = fragment;
        this.mCallback = listener;
        this.category_id = category_id;
        this.retailer_id = retailer_id;
        this.subCategoryID = subCategoryID;
        this.generalCallback = generalCallback;

        // With the parent position reset to -1, no row matches it at first, so the first child
        // action from any row is forwarded to generalCallback.
        SessionManager.getInstance().setBrandAdapterProductAdding(0, -1);
        SessionManager.getInstance().setBrandAdapterProductAddingParentPosition(-1);
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so RecyclerView only
        // hands a pooled holder back to the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if (listBrandProducts != null && listBrandProducts.size() > 0) {
            return listBrandProducts.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public VHProducts onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eg_row_subcategory_brand_products_pager, parent, false);
        return new VHProducts(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VHProducts holder, @SuppressLint("RecyclerView") int position) {
      if(!loadedViews.get(position)) {
          BrandProducts data = listBrandProducts.get(position);
          // The banner row shows neither the brand header nor the product list.
          if (position == 0 && data.getBanner() != null) {
              holder.getRvChildProducts().setVisibility(View.GONE);
              holder.getTopLayout().setVisibility(View.GONE);

          } else {
              holder.getRvChildProducts().setVisibility(View.VISIBLE);
              holder.getTopLayout().setVisibility(View.VISIBLE);
              holder.brandNameTextView.setText(data.getBrandName());
              holder.tvBrandViewAll.setOnClickListener(view -> openAllProducts(data,position));
              // Algolia mode shows the skeleton until callAlgolia fills the row, either at once
              // from preloaded products or when the network response arrives.
              if(SessionManager.getInstance().getConfigurations().getFetchFromAlgolia()){
                  holder.startShimmer();
                  callAlgolia(1, holder, position, data);
              }else {
                  // Without Algolia there is only the preloaded list, so the scroll listener below
                  // returns at once on every load-more.
                  hasMoreResults = holder.hasMoreResults = false;
                  ArrayList<ProductModel> childProducts = data.getBrandProducts();
                  // The callback forwards to generalCallback only when the SessionManager parent
                  // position is not this row.
                  childAdapter = new ChildProductsAdapter(mContext, fragment, childProducts, data, category_id, subCategoryID, position, retailer_id + "", mCallback, new GeneralCallback() {
                      @Override
                      public void actionCompleted() {
                          int currentPos = SessionManager.getInstance().getBrandAdapterProductAddingParentPosition();
                          if (currentPos != position)
                              generalCallback.actionCompleted();
                      }
                  });
                  holder.getRvChildProducts().setAdapter(childAdapter);
              }

              // The holder keeps the listener created at its own last bind. Removing it here
              // keeps a rebind of this list from carrying two listeners that would both request
              // the next page.
              if (holder.scrollListener != null)
                  holder.getRvChildProducts().removeOnScrollListener(holder.scrollListener);

              // The cast holds because the holder constructor always gives rvChildProducts a
              // LinearLayoutManager.
              endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener((LinearLayoutManager) holder.getRvChildProducts().getLayoutManager()) {
                  @Override
                  public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                      if (!holder.hasMoreResults)
                          return;
                      LogUtil.debug("BRAND_API", "calling for page : " + page + " itemCount: " + listBrandProducts.size());
                      // Pages arrive through the listener's page counter; page 1 was already
                      // handled at bind, so these calls reach the network branch.
                      callAlgolia(page, holder, position, data);
                  }
              };
              holder.scrollListener = endlessRecyclerViewScrollListener;
              holder.getRvChildProducts().addOnScrollListener(endlessRecyclerViewScrollListener);
          }
      }
    }

    /**
     * The page size is the brand limit from the first TopSort slot, so the slot list must hold at
     * least one entry.
     */
    private void callAlgolia(int page, VHProducts holder, int position, BrandProducts data) {
        ArrayList<TopSortProductsSlots> slots = SessionManager.getInstance().getTopSortData().getProductsSlots();
        int limits = slots.get(0).getAlgoliaLimitsBrand();
        // A first page with preloaded products skips the network: with a limit of 20, 20 preloaded
        // products leave paging on, while 14 turn it off.
        if(page <= 1 && !AppUtils.isEmpty(data.getBrandProducts())){
            hasMoreResults = holder.hasMoreResults = data.getBrandProducts().size() == limits;
            holder.stopShimmer();
            // Unlike the other child callbacks, this one first records this row as the parent
            // position, so a second action from the same row is not forwarded until the marker
            // changes.
            childAdapter = new ChildProductsAdapter(mContext, fragment, data.getBrandProducts(), data, category_id, subCategoryID, position, retailer_id + "", mCallback, new GeneralCallback() {
                @Override
                public void actionCompleted() {
                    int currentPos = SessionManager.getInstance().getBrandAdapterProductAddingParentPosition();
                    if (currentPos != position){
                        SessionManager.getInstance().setBrandAdapterProductAddingParentPosition(position);
                        generalCallback.actionCompleted();
                    }
                }
            });
            holder.getRvChildProducts().setAdapter(childAdapter);
        }else{
            // Requests one page for this brand within the subcategory and the selected retailer,
            // passing two empty lists as the final arguments.
            RestClientManager.Companion.getInstance(mContext).browseAlgoliaProducts(limits, subCategoryID, 0, data.getBrandId(), DatabaseManager.getSelectedRetailerId(), page, new AlgoliaCallback() {
                @Override
                public void onSuccess(Object object) {
                    AlgoliaProductResponse response = (AlgoliaProductResponse) object;
                    ArrayList<ProductModel> productModels = response.getProductModels();
                    ArrayList<TopSortProductsSlots> slots = SessionManager.getInstance().getTopSortData().getProductsSlots();
                    int sponsoredListOnPage = slots.get(0).getSlotsOnBrand();
                    // The page and the brand slot count go through AppUtils.getSponsoredProducts,
                    // and the row is only updated in its completion callback.
                    AppUtils.getSponsoredProducts(sponsoredListOnPage, productModels, new GeneralCallback() {
                        @Override
                        public void actionCompleted() {
                            // A page as long as the limit suggests more may follow; a shorter page
                            // ends paging for this row.
                            hasMoreResults = holder.hasMoreResults = productModels.size() == limits;
                            holder.stopShimmer();
                            // A network page 1 replaces the row's products: the list is cleared
                            // and a fresh child adapter is built on it before the addAll below
                            // fills it.
                            if(page == 1) {
                                data.getBrandProducts().clear();
                                childAdapter = new ChildProductsAdapter(mContext, fragment, data.getBrandProducts(), data, category_id, subCategoryID, position, retailer_id + "", mCallback, new GeneralCallback() {
                                    @Override
                                    public void actionCompleted() {
                                        int currentPos = SessionManager.getInstance().getBrandAdapterProductAddingParentPosition();
                                        if (currentPos != position)
                                            generalCallback.actionCompleted();
                                    }
                                });
                                holder.getRvChildProducts().setAdapter(childAdapter);
                            }
                            // Later pages are appended to the same BrandProducts list that was
                            // handed to the child adapter.
                            data.getBrandProducts().addAll(productModels);
                            // Notifies the adapter set on this row's list.
                            holder.getRvChildProducts().getAdapter().notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onFail(Object object) {
                }
            }, new ArrayList<String>(), new ArrayList<String>());
        }
    }


    /**
     * Non-static so it can use the adapter's mContext for its layout managers.
     */
    class VHProducts extends RecyclerView.ViewHolder {
        TextView brandNameTextView;
        private final RecyclerView rvChildProducts;
        private final ConstraintLayout topLayout;
        public ArrayList<ProductModel> products = new ArrayList<>();
        private final RecyclerView recyclerViewShimmer;
        TextView tvBrandViewAll;
        /**
         * Per-row paging flag checked by that row's scroll listener.
         */
        boolean hasMoreResults;
        /**
         * Kept so the next bind of this holder can detach it.
         */
        EndlessRecyclerViewScrollListener scrollListener;

        VHProducts(View view) {
            super(view);
            topLayout = view.findViewById(R.id.topLayout);
            brandNameTextView = view.findViewById(R.id.brandNameTextView);
            tvBrandViewAll = view.findViewById(R.id.tvBrandViewAll);
            rvChildProducts = view.findViewById(R.id.rvChildProducts);
            rvChildProducts.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recyclerViewShimmer = view.findViewById(R.id.rvSkeleton);
            recyclerViewShimmer.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        }

        RecyclerView getRvChildProducts() {
            return rvChildProducts;
        }


        ConstraintLayout getTopLayout() {
            return topLayout;
        }

        /**
         * Swaps the real product list for a skeleton list until stopShimmer reverses the
         * visibility.
         */
        private void startShimmer(){
            rvChildProducts.setVisibility(View.GONE);
            recyclerViewShimmer.setVisibility(View.VISIBLE);
            recyclerViewShimmer.setAdapter(new MySkeletonAdapter());
        }

        private void stopShimmer(){
            recyclerViewShimmer.setVisibility(View.GONE);
            rvChildProducts.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only acts when the brand has products, because the image URL is read from the first
     * product's brand.
     */
    private void openAllProducts(BrandProducts products, int position){
        if (!products.getBrandProducts().isEmpty()) {
            BaseActivity.instance.isFromBrandDetail = true;
            // Assumes the fragment's context is an Activity, as the cast requires.
            AppUtils.hideKeyboard((Activity) mContext);
            Bundle bundle = new Bundle();
            bundle.putInt("brandId", products.getBrandId());
            bundle.putString("brandName", products.getBrandName());
            bundle.putString("brandSlug", products.getBrandSlug());
            bundle.putString("imageUrl", products.getBrandProducts().get(0).getProductBrand().getImageUrl());
            bundle.putBoolean("isShowBrand", true);
            bundle.putString("category_id", category_id + "");
            bundle.putString("retailer_id", retailer_id + "");
            bundle.putInt("sub_category_id", subCategoryID);
            bundle.putInt("brandPosition", position);
            // The bundle goes to the host through HandleCallback under action code 28.
            mCallback.onHandle(28, bundle);
        }
    }

}
