/*
 * Lets the user search for an alternative to one product and confirm it as the replacement. The
 * product and an "is from basket" flag come in through the arguments; onViewCreated fills the
 * search box with the product name and starts the first search at once. Typed text is debounced by
 * a Timer, and results are paged through the scroll listener into one growing list shown by
 * AlternativesProductAdapter. The adapter reports picks back through the AlternativesListener
 * callbacks, which turn the confirm button on or off; confirming posts a SelectAlternative event
 * and finishes the host activity.
 */
package com.ixtatro.shoppercore.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.BottomNavItemSelection;
import com.ixtatro.shoppercore.bus.event.HomeCart;
import com.ixtatro.shoppercore.bus.event.HomeHeaderText;
import com.ixtatro.shoppercore.bus.event.HomeLeftIcons;
import com.ixtatro.shoppercore.bus.event.HomeNavIcons;
import com.ixtatro.shoppercore.bus.event.HomeRightIcons;
import com.ixtatro.shoppercore.bus.event.SelectAlternative;
import com.ixtatro.shoppercore.database.BasketManager;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.dialogs.ErrorBasketAdd;
import com.ixtatro.shoppercore.interfaces.AlternativesListener;
import com.ixtatro.shoppercore.interfaces.GeneralCallback;
import com.ixtatro.shoppercore.interfaces.OnItemClickListener;
import com.ixtatro.shoppercore.model.Retailer;
import com.ixtatro.shoppercore.model.algoliaModels.AlgoliaProductResponse;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.userLocations.UserAddress;
import com.ixtatro.shoppercore.ui.activity.BaseActivity;
import com.ixtatro.shoppercore.ui.adapter.AlternativesProductAdapter;
import com.ixtatro.shoppercore.ui.common.BaseFragment;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.EndlessRecyclerViewScrollListener;
import com.ixtatro.shoppercore.utils.FunctionHelper;
import com.ixtatro.shoppercore.utils.ImageLoader;
import com.ixtatro.shoppercore.webcalls.AlgoliaCallback;
import com.ixtatro.shoppercore.webcalls.RestClientManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;

public class AlternateProductsFragment extends BaseFragment implements ErrorBasketAdd.MyOnClickListener, AlternativesListener, OnItemClickListener {

    private ImageView ivCrossField, ivProduct;
    private ImageView ivCross;
    private EditText searchET;
    RecyclerView rvProducts;
    private LinearLayout llNotFound;
    private FunctionHelper functionHelper;
    /**
     * The product being replaced; it is also the product id sent with every search, and a tap on
     * an unavailable item rewrites its name and id.
     */
    private ProductModel productToAlter;
    private TextView tvProductName, tvConfirm;
    private Retailer retailer;
    private View nextItemSuggestionContainer;
    /**
     * The text of the most recent searchQuery call; onLoadMore pages with it, and the text watcher
     * skips edits that equal it.
     */
    private String lastSearchedText;
    private String queryId;
    private GridLayoutManager mLayoutManager;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Cleared when a response reports its last page or a search fails with code 101, which stops
     * onLoadMore from asking for more pages.
     */
    private boolean isNextPageAvailable = true;
    /**
     * Debounce timer for typed text; a cancelled Timer cannot schedule again, so a new one is
     * created before each schedule.
     */
    private Timer timer = new Timer();
    /**
     * All results loaded so far for the current query; page 1 clears it and later pages append to
     * it.
     */
    private ArrayList<ProductModel> arraySearchProducts;
    /**
     * Built only when the fragment is opened from the basket, holding just the product passed in.
     */
    private ArrayList<ProductModel> missingItems;
    private AlternativesProductAdapter mAdapter;
    /**
     * The result row last tapped; addItem and removeItem act on it, including when the
     * clear-basket dialog calls back later.
     */
    private ProductModel item;
    private boolean isFromBasket;
    private ErrorBasketAdd errorBasketAdd;

    @Override
    protected int getFragmentLayout() {
        return R.layout.eg_frag_alternate_search;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        retailer = DatabaseManager.getSelectedRetailer();
        // Both keys must match those written by newInstance; getArguments() is null if the
        // fragment was built without it.
        productToAlter = (ProductModel) getArguments().getSerializable("PRODUCT");
        isFromBasket = getArguments().getBoolean("IS_FROM_BASKET");
        AppPreferences.setBackFromHelpShift(false);
        initViews(view);
        // With no selected retailer no listeners are attached, and searchQuery returns at once, so
        // the screen shows only the error toast.
        if(retailer!=null){
            setListeners();
        } else {
            Toast.makeText(getActivity(),R.string.eg_error_something_went_wrong,Toast.LENGTH_SHORT).show();
        }
        ivCross.setOnClickListener(v -> requireActivity().onBackPressed());
        ivCrossField.setOnClickListener(v -> searchET.setText(""));
        // Confirm works only once the adapter holds a replaced item; the event is posted 600 ms
        // later on the main looper, after finish() has already been called.
        tvConfirm.setOnClickListener(v -> {
            if(mAdapter.getReplacedItem() != null) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> BusProvider.getInstance().getEventBus().post(new SelectAlternative(productToAlter, mAdapter.getReplacedItem())),600);
                requireActivity().finish();
            }
        });
        // Both branches run the same search on the product name; only the basket path also fills
        // missingItems.
        if (isFromBasket) {
            missingItems = new ArrayList<>();
            missingItems.add(productToAlter);
            String text = productToAlter.getName();
            // The text watcher is already attached here, so this setText schedules a debounced
            // search, and the direct searchQuery call below cancels that timer.
            searchET.setText(text);
            searchET.setSelection(text.length());
            searchQuery(text, 1);
        } else {
            String text = productToAlter.getName();
            searchET.setText(text);
            searchET.setSelection(text.length());
            searchQuery(text, 1);
        }
    }

    /**
     * Stores the product as a Serializable under "PRODUCT" and the flag under "IS_FROM_BASKET",
     * the keys onViewCreated reads back.
     */
    public static AlternateProductsFragment newInstance(@Nonnull ProductModel productToAlter, boolean isFromBasket) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRODUCT", productToAlter);
        bundle.putBoolean("IS_FROM_BASKET", isFromBasket);
        AlternateProductsFragment fragment = new AlternateProductsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews(View view) {
        ivCrossField = view.findViewById(R.id.ivCrossField);
        rvProducts = view.findViewById(R.id.rvProducts);
        llNotFound = view.findViewById(R.id.llNotFound);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        // Confirm starts disabled and is turned on only by the replaceItem callback.
        tvConfirm.setEnabled(false);
        tvConfirm.setClickable(false);
        nextItemSuggestionContainer = view.findViewById(R.id.cardProduct);
        ivProduct = view.findViewById(R.id.ivProduct);
        ivCross = view.findViewById(R.id.ivCross);
        tvProductName = view.findViewById(R.id.tvProdName);

        TextView txtTitleNotFound = view.findViewById(R.id.txtTitleNotFound);
        TextView txtDescNotFound = view.findViewById(R.id.txtDescNotFound);
        searchET = view.findViewById(R.id.editSearch);
        fontActivity.getFontOpenSansRegular(getActivity(), txtTitleNotFound, txtDescNotFound);
        fontActivity.getFontOpenSansSemiBold(getActivity(), searchET);


        functionHelper = new FunctionHelper(getActivity());
        // Two-column grid; the endless scroll listener is built on this same manager.
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvProducts.setLayoutManager(mLayoutManager);
        setDefaultView();
    }

    private void setListeners() {
        searchET.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                AppUtils.showKeyboard(getActivity(), searchET);
            } else {
                AppUtils.hideKeyBoard(getContext(), searchET);
            }
        });

        searchET.requestFocus();

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean isEqual = searchET.getText().toString().equals(lastSearchedText);
                // Edits are ignored while the field carries a tag or when the text equals the last
                // search, for example after setText of an already searched name.
                if (searchET.getTag() == null && !isEqual) {
                    // Fewer than two characters cancels any pending search and hides the results
                    // and the not-found view.
                    if (editable.length() < 2) {
                        timer.cancel();
                        setDefaultView();
                    } else {
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    // TimerTask runs on the timer thread, so the search is moved
                                    // to the UI thread and skipped if the fragment is already
                                    // detached.
                                    getActivity().runOnUiThread(() -> searchQuery(searchET.getText().toString(), 1));
                                }
                            }
                        }, 1000);
                    }
                }
            }
        });

        // Pressing the keyboard action searches at once, bypassing the one-second debounce, and
        // returning true consumes the action.
        searchET.setOnEditorActionListener((v, actionId, event) -> {
            if (AppUtils.isNotEmpty(searchET.getText().toString())) {
                searchQuery(searchET.getText().toString(), 1);
            } else {
                Toast.makeText(getActivity(), R.string.eg_message_enter_word_to_search, Toast.LENGTH_SHORT).show();
            }
            return true;
        });

        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Page numbers come from EndlessRecyclerViewScrollListener; loading stops once
                // isNextPageAvailable is false.
                if (isNextPageAvailable) {
                    searchQuery(lastSearchedText, page);
                }
            }
        };
        rvProducts.addOnScrollListener(scrollListener);

        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AppUtils.hideKeyboard(getActivity());
                }
            }
        };
        rvProducts.addOnScrollListener(onScrollListener);

        nextItemSuggestionContainer.setOnClickListener(v -> {
            loadNextUnavailableItem();
        });
    }

    /**
     * Finds productToAlter in missingItems and moves to the next entry. The search uses the name
     * of the product before the move. With missingItems holding only the first product, index
     * becomes 1, equal to the size, so the suggestion card is hidden.
     */
    private void loadNextUnavailableItem(){
        if(isFromBasket) {
            int index = -1;
            for (int i = 0; i < missingItems.size(); i++) {
                if (missingItems.get(i).getId() == productToAlter.getId()) {
                    index = i;
                    break;
                }
            }
            index++;
            String text = productToAlter.getName();
            searchET.setText(text);
            searchET.setSelection(text.length());
            searchQuery(text,1);
            if(missingItems.size() > index) {
                productToAlter = missingItems.get(index);
                nextItemSuggestionContainer.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(productToAlter.getImageUrl(), ivProduct, false, false, R.drawable.eg_product_placeholder);
                tvProductName.setText(productToAlter.getName());
            } else {
                nextItemSuggestionContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * If the basket holds items from another retailer, the clear-basket dialog is shown instead of
     * adding. The static flag keeps a second dialog from opening, and the tapped view id is passed
     * to the dialog so onButtonClick can replay the action.
     */
    private void addProduct(View v) {
        AppUtils.hideKeyboard(getActivity());
        List<ProductModel> model = BasketManager.getRetailerBasket();
        if (model.size() > 0) {
            if (retailer.getIdInt() == model.get(0).getRetailerId())
                addItem();
            else if (!BaseActivity.isClearBasketDialogOpen) {
                BaseActivity.isClearBasketDialogOpen = true;
                errorBasketAdd = new ErrorBasketAdd(getActivity(), this, v.getId());
                errorBasketAdd.show();
            }
        } else {
            addItem();
        }
    }

    /**
     * Swaps productToAlter for the tapped item in the basket, refreshes that row, and records the
     * item in SessionManager as the altered product.
     */
    private void addItem(){
        int itemIndex = arraySearchProducts.indexOf(item);
        BasketManager.replaceItem(item,productToAlter);
        mAdapter.notifyItemChanged(itemIndex);
        SessionManager.getInstance().setAlteredProduct(item);
    }

    private void removeItem(){
        int itemIndex = arraySearchProducts.indexOf(item);
        BasketManager.removeItem(item);
        mAdapter.notifyItemChanged(itemIndex);
    }

    /**
     * Blank queries and a missing retailer are ignored. Page 1 shows the progress dialog, and
     * later pages load without it. Any pending debounce timer is cancelled, so a direct call wins
     * over a scheduled one.
     */
    public void searchQuery(String q, int page) {
        if (q.trim().isEmpty() || retailer == null) return;
        AppUtils.hideKeyboard(getActivity());
        if (timer != null)
            timer.cancel();
        lastSearchedText = q;
        llNotFound.setVisibility(View.GONE);
        if (page == 1) {
            serviceHelper.showDialog(getContext());
        }
        RestClientManager.Companion.getInstance(getContext()).searchAlternateProductAlgolia(q, retailer.getId(), productToAlter.getIdStr(), page, false, new AlgoliaCallback() {
            @Override
            public void onFail(Object data) {
                // Callbacks that arrive after the fragment has detached are dropped before any
                // view is touched.
                if (getActivity() == null) return;
                // A String failure equal to "101" shows the not-found view and stops paging; on
                // page 1 the list is also hidden. Any other failure shows the generic error toast.
                if (data instanceof String && data.toString().matches("101")) {
                    llNotFound.setVisibility(View.VISIBLE);
                    if (page == 1) {
                        rvProducts.setVisibility(View.GONE);
                    }
                    isNextPageAvailable = false;
                } else
                    functionHelper.showErrorToast();
                serviceHelper.dismiss();
            }

            @Override
            public void onSuccess(Object response) {
                if (getActivity() == null) return;
                serviceHelper.dismiss();
                // A new first page clears the old results, drops the adapter so
                // configSearchProduct builds a new one, and resets the scroll listener's page
                // count.
                if (page == 1) {
                    if (arraySearchProducts != null) {
                        arraySearchProducts.clear();
                        mAdapter = null;
                        scrollListener.resetState();
                    }
                }
                AlgoliaProductResponse algoliaProductResponse = (AlgoliaProductResponse) response;
                queryId = algoliaProductResponse.getQueryID();
                // Paging continues until currentPage + 1 equals numberOfPages; for example,
                // currentPage 2 with numberOfPages 3 gives false.
                isNextPageAvailable = (algoliaProductResponse.getCurrentPage() + 1) != algoliaProductResponse.getNumberOfPages();
                ArrayList<ProductModel> validProducts = algoliaProductResponse.getProductModels(true);
                // Sponsored products are merged using the store-search slots of the first product
                // slot, and the list is shown only once that work calls actionCompleted.
                AppUtils.getSponsoredProducts(SessionManager.getInstance().getTopSortData().getProductsSlots().get(0).getSlotsOnStoreSearch(), validProducts, new GeneralCallback() {
                    @Override
                    public void actionCompleted() {
                        configSearchProduct(validProducts);
                    }
                });

            }
        });
    }

    /**
     * Appends to the shared list; when a new adapter is needed it receives that same list, and
     * otherwise the existing one is refreshed and handed the latest queryId.
     */
    private void configSearchProduct(List<ProductModel> products) {
        rvProducts.setVisibility(View.VISIBLE);
        if (arraySearchProducts == null) {
            arraySearchProducts = new ArrayList<>();
        }
        arraySearchProducts.addAll(products);
        if (mAdapter == null) {
            mAdapter = new AlternativesProductAdapter(getActivity(), queryId, arraySearchProducts, this, true);
            rvProducts.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
            mAdapter.setQueryId(queryId);
        }
    }

    /**
     * Each time the fragment resumes it sets the host screen's cart, icons, header title and
     * bottom-nav selection through bus events.
     */
    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().getEventBus().post(new HomeCart());
        BusProvider.getInstance().getEventBus().post(new HomeRightIcons(0, View.GONE));
        BusProvider.getInstance().getEventBus().post(new HomeHeaderText(getString(R.string.eg_search_title), false));
        BusProvider.getInstance().getEventBus().post(new HomeNavIcons(0));
        BusProvider.getInstance().getEventBus().post(new BottomNavItemSelection(R.id.llStore));
        BusProvider.getInstance().getEventBus().post(new HomeLeftIcons(View.GONE, 0, View.GONE));
    }

    public void setDefaultView() {
        llNotFound.setVisibility(View.GONE);
        rvProducts.setVisibility(View.GONE);
        ivCrossField.setVisibility(View.GONE);
    }

    /**
     * Callback from the clear-basket dialog: the basket is emptied first, then the add or remove
     * tied to the dialog's view id is replayed on the stored item.
     */
    @Override
    public void onButtonClick(int id) {
        BasketManager.clearItems();
        if (id == R.id.txtAddCart || id == R.id.imgAdd || id == R.id.llContainer) {
            addItem();
        } else if (id == R.id.imgSub) {
            removeItem();
        }
    }

    /**
     * When the fragment restarts with results already loaded, a fresh adapter is bound to the kept
     * list and queryId.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (arraySearchProducts != null) {
            mAdapter = new AlternativesProductAdapter(getActivity(), queryId, arraySearchProducts, this, true);
            rvProducts.setAdapter(mAdapter);
        }
    }

    @Override
    public void onItemClick(UserAddress address) {
        // Do nothing
    }

    /**
     * The adapter calls this when the user picks a replacement, which makes confirm usable.
     */
    @Override
    public void replaceItem(ProductModel oldProduct, ProductModel newProduct) {
        tvConfirm.setEnabled(true);
        tvConfirm.setClickable(true);
    }

    @Override
    public void addItem(ProductModel oldProduct, ProductModel newProduct) {
        // Don't do anything
    }

    /**
     * Confirm is disabled again only when the adapter no longer holds any replaced item.
     */
    @Override
    public void removeItem(ProductModel oldProduct, ProductModel newProduct) {
        if(mAdapter.getReplacedItem() == null) {
            tvConfirm.setEnabled(false);
            tvConfirm.setClickable(false);
        }
    }

    @Override
    public void deleteItem(ProductModel product) {
        // Do Nothing
    }

    @Override
    public void viewMoreClicked(ProductModel productItem) {
        // do nothing
    }

    /**
     * Add-type taps go through addProduct's retailer check, while imgSub removes directly with no
     * check.
     */
    @Override
    public void onItemClick(ProductModel item, View view) {
        this.item=item;
        int id=view.getId();
        if (id == R.id.txtAddCart) {
            addProduct(view);
        } else if (id == R.id.llContainer) {
            addProduct(view);
        }  else if (id == R.id.imgAdd) {
            addProduct(view);
        }  else if (id == R.id.imgSub) {
            removeItem();
        } else if(id == R.id.clItemNotAvail){
            productToAlter.setName(item.getName());
            productToAlter.setId(item.getId());
            String text = productToAlter.getName();
            searchET.setText(text);
            searchET.setSelection(text.length());
            searchQuery(text, 1);
        }

    }
}
