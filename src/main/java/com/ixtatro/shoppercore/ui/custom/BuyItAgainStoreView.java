/*
 * Horizontal carousel of previously purchased products, shown on a skeleton placeholder until data
 * arrives. The constructor inflates the layout and starts the placeholder. fetchData then requests
 * the top cart items, refills one shared list and stores it in the session under the carousel's
 * title. The view hides itself when the result is empty or the request fails; otherwise it builds
 * or refreshes the adapter and swaps the placeholder for the product row. While attached to a
 * window it listens on the event bus, and each cart update redraws the matching row.
 */
package com.ixtatro.shoppercore.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory;
import com.ixtatro.shoppercore.interfaces.OnItemClickListener;
import com.ixtatro.shoppercore.interfaces.OnViewMoreClickListener;
import com.ixtatro.shoppercore.model.HomeItem;
import com.ixtatro.shoppercore.model.errors.ElErrorModel;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.products.TopProductsResponse;
import com.ixtatro.shoppercore.model.userLocations.UserAddress;
import com.ixtatro.shoppercore.ui.activity.AlternateProductActivity;
import com.ixtatro.shoppercore.ui.adapter.MySkeletonAdapter;
import com.ixtatro.shoppercore.ui.adapter.ProductAdapter;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.OrderUtils;
import com.ixtatro.shoppercore.webcalls.MyCallback;
import com.ixtatro.shoppercore.webcalls.RestClientManager;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class BuyItAgainStoreView extends LinearLayout {
    private RecyclerView recyclerViewShimmer;
    View viewMoreContainer;
    private View parentView;
    private TextView title;
    private RecyclerView recyclerView;
    private ProductAdapter adapter;
    /**
     * One instance is shared by the adapter and the view-more listener; it is cleared and refilled
     * in place, so the adapter sees new data without being recreated.
     */
    private ArrayList<ProductModel> list = new ArrayList<>();
    private OnViewMoreClickListener onViewMoreClickListener;
    private ImageView ivBanner;

    /**
     * Order matters: parentView is looked up on this only after addView, and startShimmer needs
     * both the placeholder list and parentView already found.
     */
    private void initialize() {
        View inflate = View.inflate(getContext(), R.layout.eg_buy_it_again_carousal_layout, null);
        inflate.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(inflate);

        parentView = findViewById(R.id.rlProducts);
        recyclerViewShimmer = (RecyclerView) inflate.findViewById(R.id.recycler_view_shimmer);
        recyclerViewShimmer.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        startShimmer();
        title = (TextView) inflate.findViewById(R.id.tvTitle);
        viewMoreContainer = inflate.findViewById(R.id.viewMoreContainer);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.rvProducts);
        ivBanner = (ImageView) inflate.findViewById(R.id.ivBanner);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    private void populateData() {
        // The adapter is created on the first successful fetch only; later fetches just notify it
        // of the refilled list.
        if (adapter == null) {
            OnItemClickListener productAddListener = new OnItemClickListener() {
                @Override
                public void onItemClick(ProductModel productModel, View view) {
                    int id = view.getId();

                    // Any of these three views adds the product. An age-restricted product first
                    // posts the snackbar event and is then still added.
                    if (id == R.id.txtAddCart
                            || id == R.id.imgAdd
                            || id == R.id.llContainer) {

                        if(productModel.isProductPg18()) {
                            BusProvider.getInstance().getEventBus().post(new ShowPg18SnackBar(productModel));
                        }
                        OrderUtils.addProduct(getContext(), productModel, view);
                    } else if (id == R.id.imgSub) {
                        BasketManager.removeItem(productModel);
                    }else if (id == R.id.clItemNotAvail) {
                        Intent intent = AlternateProductActivity.newInstance(getContext(), productModel);
                        getContext().startActivity(intent);
                    }

                    // Runs after every click, including ones that matched no branch, and redraws
                    // the whole list.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onItemClick(UserAddress userAddress) {

                }
            };
            adapter = new ProductAdapter(getContext(), productAddListener, list, getClass().getName(), false);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Re-shows the view in case an earlier empty or failed fetch hid it.
        setVisibility(VISIBLE);
        findViewById(R.id.viewMoreContainer).setVisibility(VISIBLE);

        setTitle(AppUtils.getStringValue(R.string.eg_previously_purchased_products));

        // Re-set on each populate. onViewMoreClickListener is assigned in fetchData, the only path
        // that reaches populateData, so it is set by the time this can be clicked.
        viewMoreContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewMoreClickListener.onViewMoreClicked(new HomeItem(7, R.string.eg_previously_purchased_products, 0), list);
                RevampEventFactory.Companion.getInstance().previouslyPurchaseViewAll();

            }
        });
        // Called last so the product row appears only after the adapter and title are ready.
        stopShimmer();
    }

    private void processSuccess() {
        String stringValue = AppUtils.getStringValue(R.string.eg_previously_purchased_products);
        // The list is stored under the localized title text as its key, even when it is empty.
        SessionManager.getInstance().putProductList(stringValue, list);
        if (list.isEmpty()) {
            removeThisView();
        } else {
            populateData();
        }
    }

    /**
     * The view is only hidden and stays in its parent, so a later successful fetch can show it
     * again.
     */
    private void removeThisView() {
        setVisibility(GONE);
    }

    private void startShimmer() {
        recyclerViewShimmer.setVisibility(VISIBLE);
        recyclerViewShimmer.setAdapter(new MySkeletonAdapter());
        parentView.setVisibility(GONE);
    }

    private void stopShimmer() {
        recyclerViewShimmer.setVisibility(GONE);
        parentView.setVisibility(VISIBLE);
    }

    public BuyItAgainStoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TextView getTitle() {
        return title;
    }


    /**
     * The listener is stored before the request so it is in place when populateData wires the
     * view-more click.
     */
    public void fetchData(final OnViewMoreClickListener onViewMoreClickListener) {
        this.onViewMoreClickListener = onViewMoreClickListener;
        final RestClientManager restClientManager = RestClientManager.Companion.getInstance(getContext());
        restClientManager.getTopCartItems(0, new MyCallback<TopProductsResponse>() {
            @Override
            public void onSuccess(TopProductsResponse response) {
                // Cleared and refilled in place to keep the adapter's reference to the list valid.
                list.clear();
                list.addAll(response.getProductList());

                processSuccess();
            }

            @Override
            public void onFail(ElErrorModel error) {
                // Hiding the whole view also covers the placeholder, which is never stopped on
                // this path.
                removeThisView();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow, so cart events arrive only while the
        // view is on screen.
        BusProvider.getInstance().getEventBus().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BusProvider.getInstance().getEventBus().unregister(this);
    }

    @Subscribe
    public void onCartUpdate(OnCartUpdate cartUpdate) {
        // Finds the first row whose product id matches. For example, with ids [5, 9, 12] an update
        // for 9 gives position 1 and redraws row 1. No match leaves -1, and nothing is redrawn.
        int currentPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == cartUpdate.getProductId()) {
                currentPosition = i;
                break;
            }
        }
        if (null != adapter && currentPosition != -1) {
            final int finalCurrentPosition = currentPosition;
            // Posted to the main looper so the adapter change runs on the UI thread, whichever
            // thread posted the bus event.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemChanged(finalCurrentPosition);
                }
            });

        }
    }

    /**
     * The view-more content description is the title plus " view-all", so screen readers name the
     * carousel it belongs to.
     */
    public void setTitle(String title) {
        this.title.setText(title);
        this.viewMoreContainer.setContentDescription(title + " view-all");
    }
}
