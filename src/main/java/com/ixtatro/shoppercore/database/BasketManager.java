/*
 * Keeps the shopping basket in a local Room store, reports each change to analytics and event
 * trackers, syncs it with the server when the user is logged in, and posts OnCartUpdate on the
 * event bus so screens can refresh. Single-item changes go through the chain of updateItem
 * overloads to the retailer-specific updateItem. That method adds a relative quantity change to
 * the model, saves or deletes the row, recomputes totals from storage and calls updateBasket.
 * Multi-item changes go through bulkUpdate, which writes every row locally and then sends absolute
 * quantities in one request. The public DB helpers below it are thin wrappers over
 * RoomDatabaseManager.
 */
package com.ixtatro.shoppercore.database;

import android.text.TextUtils;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.bus.BusProvider;
import com.ixtatro.shoppercore.bus.event.OnCartUpdate;
import com.ixtatro.shoppercore.bus.event.ShowPg18SnackBar;
import com.ixtatro.shoppercore.database.room.RoomDatabaseManager;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.eventLogging.EventTracker;
import com.ixtatro.shoppercore.eventLogging.ProductAction;
import com.ixtatro.shoppercore.eventLogging.RevampEventFactory;
import com.ixtatro.shoppercore.eventLogging.TopSortEvents;
import com.ixtatro.shoppercore.interfaces.GeneralCallback;
import com.ixtatro.shoppercore.model.BulkUpdateRequest;
import com.ixtatro.shoppercore.model.Retailer;
import com.ixtatro.shoppercore.model.errors.ElErrorModel;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.recipe.detail.Ingredient;
import com.ixtatro.shoppercore.model.recipe.detail.RecipeDetail;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.ixtatro.shoppercore.utils.LogUtil;
import com.ixtatro.shoppercore.webcalls.BulkUpdateResponse;
import com.ixtatro.shoppercore.webcalls.GeneralResponse;
import com.ixtatro.shoppercore.webcalls.MyCallback;
import com.ixtatro.shoppercore.webcalls.RestClientManager;
import com.ixtatro.shoppercore.webcalls.model.UpdateBasketResponse;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.json.JSONObject;

public class BasketManager {

    public static String ITEM_ADDED = "Added";
    public static String ITEM_REMOVED = "Removed";


    public static void addItem(ProductModel model) {
        addItem(model, false);

    }

    public static void addItem(ProductModel model, boolean isFromCarousel) {
        addItem(model, isFromCarousel, false);
    }

    /**
     * Adds exactly one unit through the updateItem chain with server sync and isFromCart on.
     * fromCartSource ends up as the showMessage argument of the retailer-specific updateItem, so
     * it decides whether a success snack bar is shown.
     */
    public static void addItem(ProductModel model, boolean isFromCarousel, boolean fromCartSource) {
        updateItem(model, 1, true, isFromCarousel, true, null, fromCartSource);
        ShopperCoreData.getInstance().trackProductQuickAddAction();
        if (isFromCarousel)
            ShopperCoreData.getInstance().trackProductCarouselAddAction(model.getName());
        // Posted as soon as the server request is started, not after it answers, because
        // updateBasket reports back through a callback.
        if (model.isProductPg18()) {

            BusProvider.getInstance().getEventBus().post(new ShowPg18SnackBar(model));
        }
    }

    /**
     * Uses the bulk path, which sends the model's absolute quantity, and applies quantity only
     * when the model holds none. For example, a model already at 3 called with 5 is sent as 3.
     */
    public static void addItem(ProductModel productModel, int quantity) {
        ShopperCoreData.getInstance().trackProductQuickAddAction();
        if (productModel.getQuantity() == 0)
            productModel.setQuantity(quantity);
        bulkAddSingle(productModel);
    }

    /**
     * Logs the add events and then sends the model alone through bulkUpdate with updateBasket on.
     * OnCartUpdate(true) is posted after server success, or right away when logged out.
     */
    public static void bulkAddSingle(ProductModel model) {

        EventLoggerFactory.INSTANCE.addToCart(model, true, false, null, true);
        RevampEventFactory.Companion.getInstance().updateItem(true, model);

        ArrayList<ProductModel> items = new ArrayList<>();
        items.add(model);
        bulkUpdate(items, false, true, null);
    }
    /**
     * Changes only the stored row: no events, no server call and no OnCartUpdate.
     */
    public static void decreaseQuantity(int productId) {
        RoomDatabaseManager.Companion.getInstance().decreaseQuantity(productId);
    }

    public static void removeItem(ProductModel model) {
        removeItem(model, false);
    }

    /**
     * Does nothing when the quantity is 0 or below. A quick remove passes the negated full
     * quantity so the row reaches 0 and is deleted (4 becomes 4 + -4 = 0). Otherwise one unit is
     * removed.
     */
    public static void removeItem(ProductModel model, boolean isQuickRemove) {
        if (model.getQuantity() > 0) {
            ShopperCoreData.getInstance().trackProductQuickRemoveAction();
            updateItem(model, isQuickRemove ? -model.getQuantity() : -1, true);
        }
    }

    /**
     * The removal uses oldModel's own quantity, not the stored row's. The quick-remove tracking
     * fires even when oldModel is not in the basket.
     */
    public static void replaceItem(@Nonnull ProductModel newModel, @Nonnull ProductModel oldModel) {
        ShopperCoreData.getInstance().trackProductQuickRemoveAction();
        if (getProductById(oldModel.getId()) != null) {
            removeItem(oldModel, true);
        }
        bulkAddSingle(newModel);
    }

    private static void updateItem(ProductModel model, int quantity, boolean updateOnServer) {
        updateItem(model, quantity, updateOnServer, false, false, null);
    }

    private static void updateItem(ProductModel model, int quantity, boolean updateOnServer, boolean isFromCarousel, boolean isFromCart, RecipeDetail recipeDetail) {
        updateItem(model, quantity, updateOnServer, isFromCarousel, isFromCart, recipeDetail, false);
    }

    private static void updateItem(ProductModel model, int quantity, boolean updateOnServer, boolean isFromCarousel, boolean isFromCart, RecipeDetail recipeDetail, boolean fromCartSource) {
        updateItem(model, quantity, updateOnServer, isFromCarousel, isFromCart, recipeDetail, fromCartSource, "");
    }

    /**
     * Without a selected retailer nothing happens at all, and the model's quantity is left
     * unchanged.
     */
    public static void updateItem(ProductModel model, int quantity, boolean updateOnServer, boolean isFromCarousel, boolean isFromCart, RecipeDetail recipeDetail, boolean fromCartSource, String cartSource) {
        Retailer retailer = DatabaseManager.getSelectedRetailer();
        if (retailer != null)
            updateItem(model, retailer.getIdInt(), quantity, updateOnServer, isFromCarousel, isFromCart, recipeDetail, fromCartSource, cartSource);
    }

    /**
     * Records the product-recipe link in preferences before anything else. When the product is not
     * yet in the basket, a model with quantity 0 is built from the ingredient. That build takes
     * the first category and subcategory, so both lists must be non-empty. One unit is then added
     * with the recipe attached.
     */
    public static void addIngredient(Ingredient ingredient, RecipeDetail detail) {
        AppPreferences.saveCartIngredient(ingredient.getProductId(),detail.getId());
        String sizeUnit = ingredient.getSizeUnit();
        ProductModel model = getProductById(ingredient.getProductId());
        if (model == null) {
            model = new ProductModel(ingredient.getProductId(),
                    DatabaseManager.getSelectedRetailerId(),
                    ingredient.getName(),
                    "",
                    "",
                    ingredient.getImageUrl(),
                    "",
                    0,
                    sizeUnit,
                    false,
                    ingredient.getPrice(),
                    ingredient.isPromotion(),
                    "");
            model.setPublished(ingredient.isPublished());
            model.setAvailable(ingredient.isAvailable());
            model.setCategory(ingredient.getCategories().get(0));
            model.setSubCategory(ingredient.getSubCategories().get(0));
            model.setProductBrand(ingredient.getBrand());
        }
        updateItem(model, 1, true, false, false, detail);
    }

    /**
     * Removes the product's whole quantity when it is in the basket, and does nothing otherwise.
     */
    public static void removeIngredient(Ingredient ingredient) {
        ProductModel model = getProductById(ingredient.getProductId());
        if (model != null)
            removeItem(model, true);
    }

    /**
     * itemQuantityDifference is relative to the model's current quantity. A difference of 0 skips
     * the analytics block but still saves or deletes the row and still posts OnCartUpdate.
     */
    public static void updateItem(ProductModel item, int retailerId, int itemQuantityDifference, boolean updateOnServer, boolean isFromCarousel, boolean isFromCart, RecipeDetail recipeDetail, boolean showMessage, String cartSource) {
        // The caller's model is changed in place, so later steps and the server request use the
        // new quantity.
        item.setQuantity(item.getQuantity() + itemQuantityDifference);
        if (itemQuantityDifference != 0) {
            AppPreferences.saveCarouselAddToCart(isFromCarousel, item, itemQuantityDifference);

            EventLoggerFactory.INSTANCE.addToCart(item, itemQuantityDifference > 0, isFromCarousel, recipeDetail, isFromCart, cartSource);
            RevampEventFactory.Companion.getInstance().updateItem(itemQuantityDifference > 0, item);

            if (itemQuantityDifference > 0 && item.isSponsored()) {
                TopSortEvents.Companion.getInstance().productEvent(item, "clicks");
            }
        }
        final Retailer retailer = DatabaseManager.getRetailerFromIndex(retailerId);

        // The basket is read before this change is saved, so an empty result means this addition
        // creates the cart. A removal on an empty basket logs nothing here.
        if (AppUtils.isEmpty(getRetailerBasket())) {
            if (itemQuantityDifference > 0) {
                EventTracker.Companion.getInstance().cartCreated(retailer.getId(), retailer.getRetailerType(), retailer.getCompanyName());
                EventTracker.Companion.getInstance().cartUpdated(item, recipeDetail, retailer.getId(), retailer.getRetailerType(), retailer.getCompanyName(), ProductAction.Added.INSTANCE, cartSource);
            }
        } else if (itemQuantityDifference > 0) {
            EventTracker.Companion.getInstance().cartUpdated(item, recipeDetail, retailer.getId(), retailer.getRetailerType(), retailer.getCompanyName(), ProductAction.Added.INSTANCE, cartSource);
        } else if (itemQuantityDifference != 0 && getCount() > Math.abs(itemQuantityDifference)) {
            EventTracker.Companion.getInstance().cartUpdated(item, recipeDetail, retailer.getId(), retailer.getRetailerType(), retailer.getCompanyName(), ProductAction.Removed.INSTANCE, cartSource);
        }
        // A row whose quantity falls to 0 is deleted rather than stored with 0.
        if (item.getQuantity() == 0)
            BasketManager.deleteProduct(item, retailerId);
        else
            BasketManager.saveProduct(item);
        LogUtil.info("Basket", "total items " + item.getQuantity());
        // Checked after the write. It fires whenever the basket ends up empty, including after a
        // zero difference.
        if (getCount() == 0) {
            EventTracker.Companion.getInstance().cartDeleted(retailer.getId(), retailer.getCompanyName(), retailer.getRetailerType());
            EventTracker.Companion.getInstance().cartUpdated(item, recipeDetail, retailer.getId(), retailer.getRetailerType(), retailer.getCompanyName(), ProductAction.Removed.INSTANCE, cartSource);
        }

        // Totals come from the stored basket after the write. For example, rows with quantities 2
        // and 3 and totals 4.0 and 7.5 give 5 items and 11.5.
        List<ProductModel> products = getRetailerBasket();
        LogUtil.info("Basket", "total basket items " + products.size());

        int totalItem = 0;
        double amount = 0.0;
        for (ProductModel productModel : products) {
            totalItem = totalItem + productModel.getQuantity();
            amount += productModel.getTotalAmount();
        }

        // When not logged in, or when updateOnServer is false, the else branch posts the local
        // totals right away instead.
        if (updateOnServer && AppPreferences.isLogin()) {
            final int finalTotalItem = totalItem;
            final double finalAmount = amount;
            SessionManager.getInstance().setLastBasketUpdateTime(System.currentTimeMillis());
            // Sends the absolute quantity, not the difference: a row at 2 with +1 is sent as 3.
            RestClientManager.Companion.getInstance(null).updateBasket(item.getId(), retailerId, item.getQuantity(), new MyCallback<UpdateBasketResponse>() {
                @Override
                public void onSuccess(UpdateBasketResponse response) {
                    // On success the OnCartUpdate carries the totals computed before the request.
                    // A zero difference selects the removed message.
                    if (retailer != null) {
                        if (showMessage)
                            AppUtils.showHeaderSnackBar(AppUtils.getStringValue(itemQuantityDifference > 0 ? R.string.eg_product_added_success : R.string.eg_product_removed), R.drawable.eg_ic_cart_added_ingredient);
                        OnCartUpdate onCartUpdate = new OnCartUpdate(finalTotalItem, retailer.getMinBasketValue(), finalAmount, retailer.getIdInt(), updateOnServer, item.getId());
                        BusProvider.getInstance().getEventBus().post(onCartUpdate);
                    }
                    // Copies the server's available quantity into the stored row whenever it
                    // differs from the model's.
                    if (item.getAvailableQuantity() != response.getData().getAvailableQuantity())
                        BasketManager.updateAvailableQuantity(response.getData().getAvailableQuantity(), item.getId());
                }

                @Override
                public void onFail(ElErrorModel model) {
                    // the server refused the quantity: store what is available and undo the local change
                    if (TextUtils.equals(model.getCode(), "4068")) {
                        // These defaults stay in place when the error body lacks the fields or
                        // fails to parse, and they are still passed to updateAvailableQuantity
                        // below.
                        int productId = 0;
                        int availableQuantity = -1;
                        try {
                            JSONObject messages = new JSONObject(model.getRaw()).getJSONObject("messages");
                            if(messages.has("product_id"))
                                productId = messages.getInt("product_id");

                            if(messages.has("available_quantity"))
                                availableQuantity = messages.getInt("available_quantity");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        EventLoggerFactory.INSTANCE.addItemFailure(item, availableQuantity, model.getDescription());

                        BasketManager.updateAvailableQuantity(availableQuantity, productId);
                        // The rollback takes off one unit whatever itemQuantityDifference was. It
                        // deletes the row when one unit remains.
                        if (item.getQuantity() == 1)
                            BasketManager.deleteProduct(item, retailerId);
                        else
                            BasketManager.decreaseQuantity(item.getId());

                        // The server's description is shown only for additions.
                        if(itemQuantityDifference > 0)
                            AppUtils.showHeaderSnackBar(model.getDescription(), R.drawable.eg_ic_cart_added_ingredient);

                        // Unlike the success path, the totals are recomputed from storage after
                        // the rollback. Failures with other codes keep the local change and post
                        // nothing.
                        int storedTotalItem = 0;
                        double storedAmount = 0.0;
                        for (ProductModel productModel : getRetailerBasket()) {
                            storedTotalItem = storedTotalItem + productModel.getQuantity();
                            storedAmount += productModel.getTotalAmount();
                        }
                        OnCartUpdate onCartUpdate = new OnCartUpdate(storedTotalItem, retailer.getMinBasketValue(), storedAmount, retailer.getIdInt(), updateOnServer, item.getId());
                        BusProvider.getInstance().getEventBus().post(onCartUpdate);
                    }
                }
            });
        } else if (retailer != null) {
            OnCartUpdate onCartUpdate = new OnCartUpdate(totalItem, retailer.getMinBasketValue(), amount, retailer.getIdInt(), updateOnServer, item.getId());
            BusProvider.getInstance().getEventBus().post(onCartUpdate);
        }
    }

    /**
     * Stores a model taken from the server basket with a zero difference and no server call. The
     * row is saved or deleted by the model's own quantity, and no add or remove analytics fire.
     */
    public static void addServerBasketItem(ProductModel model) {
        updateItem(model, 0, false);
    }

    //DB Apis
    public static void clearItems() {
        // Clears only local storage. The server basket is cleared separately by
        // clearBasketFromServer.
        RoomDatabaseManager.Companion.getInstance().clearBasket();
    }

    public static void saveProduct(ProductModel productModel) {
        RoomDatabaseManager.Companion.getInstance().saveProduct(productModel);
    }

    /**
     * After the bulk save, totals are summed from the selected retailer's basket and posted with
     * updateOnServer false and product id -1. Nothing is posted when no retailer is selected.
     */
    public static void insertAllProducts(ArrayList<ProductModel> productModels) {
        RoomDatabaseManager.Companion.getInstance().saveAllProducts(productModels);

        List<ProductModel> products = getRetailerBasket();
        LogUtil.info("Basket", "total basket items " + products.size());

        int totalItem = 0;
        double amount = 0.0;
        for (ProductModel productModel : products) {
            totalItem = totalItem + productModel.getQuantity();
            amount += productModel.getTotalAmount();
        }

        Retailer retailer = DatabaseManager.getSelectedRetailer();
        if (retailer != null) {
            OnCartUpdate onCartUpdate = new OnCartUpdate(totalItem, retailer.getMinBasketValue(), amount, retailer.getIdInt(), false, -1);
            BusProvider.getInstance().getEventBus().post(onCartUpdate);
        }
    }

    /**
     * Deletes by product id and the given retailer. The overload below uses the selected retailer
     * instead, or 0 when none is selected.
     */
    public static void deleteProduct(ProductModel model, int retailerId) {
        RoomDatabaseManager.Companion.getInstance().deleteProduct(model.getId(), retailerId);
    }

    /**
     * Matches rows by product id only.
     */
    public static void updateAvailableQuantity(int availableQuantity, int productId) {
        RoomDatabaseManager.Companion.getInstance().updateAvailableQuantity(availableQuantity, productId);
    }

    public static void deleteProduct(ProductModel mode) {
        int mRetailerId;
        mRetailerId = (DatabaseManager.getSelectedRetailer() == null) ? 0 : DatabaseManager.getSelectedRetailer().getIdInt();
        RoomDatabaseManager.Companion.getInstance().deleteProduct(mode.getId(), mRetailerId);
    }

    public static int getCount() {
        return RoomDatabaseManager.Companion.getInstance().getSelectedStoreBasketCount();
    }

    /**
     * The cast requires RoomDatabaseManager to return an ArrayList; any other List type throws
     * ClassCastException here.
     */
    public static ArrayList<ProductModel> getRetailerBasket() {
        return (ArrayList<ProductModel>) RoomDatabaseManager.Companion.getInstance().getRetailerBasket();
    }

    public static ArrayList<ProductModel> getAllBasket() {
        return (ArrayList<ProductModel>) RoomDatabaseManager.Companion.getInstance().getAllBasket();
    }

    /**
     * Looks up by product id alone. getProductByIdAndRetailer adds the retailer filter.
     */
    public static ProductModel getProductById(int productId) {
        return RoomDatabaseManager.Companion.getInstance().getBasketProduct(productId);
    }

    public static ProductModel getProductByIdAndRetailer(int productId, int merchantId) {
        return RoomDatabaseManager.Companion.getInstance().getBasketProductByRetailerId(productId, merchantId);
    }

    /**
     * Failures are ignored, and the local basket is never touched here.
     */
    public static void clearBasketFromServer() {
        RestClientManager.Companion.getInstance(null).clearBasket(new MyCallback<GeneralResponse>() {
            @Override
            public void onSuccess(GeneralResponse response) {
                LogUtil.info("Basket", " Cleared from server");
            }

            @Override
            public void onFail(ElErrorModel model) {

            }
        });
    }

    /**
     * Iterates from the end so that removing index i does not shift entries not yet visited. It
     * returns the selected retailer's rows whose isPublishAvailable is false.
     */
    public static ArrayList<ProductModel> getNotAvailableItems() {
        ArrayList<ProductModel> items = getRetailerBasket();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).isPublishAvailable())
                items.remove(i);
        }
        return items;
    }

    /**
     * Quantity is set to 0 before a zero-difference update, so each such row is deleted without
     * analytics. When logged in, each row sends its own server request with quantity 0.
     */
    public static void removeAllNaProducts() {
        ArrayList<ProductModel> items = getRetailerBasket();

        for (ProductModel productModel : items) {
            if (!productModel.isPublishAvailable()) {
                productModel.setQuantity(0);
                updateItem(productModel, 0, true);
            }
        }
    }

    public static void bulkUpdate(ArrayList<ProductModel> items, GeneralCallback generalCallback) {
        bulkUpdate(items, false, false, generalCallback);
    }

    /**
     * Local rows are written before the request is sent. With clearBasket, each row is deleted and
     * quantity 0 is sent. Otherwise each row is saved and its own quantity is sent.
     * generalCallback runs only on server success or for null or empty input, and server failures
     * are ignored.
     */
    public static void bulkUpdate(ArrayList<ProductModel> items, boolean clearBasket, boolean updateBasket, GeneralCallback generalCallback) {
        if (items != null && !items.isEmpty()) {
            BulkUpdateRequest request = new BulkUpdateRequest();
            // Every product in one request is sent under the selected retailer, whatever retailer
            // its model holds.
            request.setRetailerId(DatabaseManager.getSelectedRetailerId());
            ArrayList<BulkUpdateRequest.BulkUpdateProduct> updateProducts = new ArrayList<>();
            for (ProductModel productModel : items) {
                updateProducts.add(new BulkUpdateRequest.BulkUpdateProduct(productModel.getId(), clearBasket ? 0 : productModel.getQuantity()));
                if (clearBasket)
                    deleteProduct(productModel);
                else
                    saveProduct(productModel);
            }
            request.setProducts(updateProducts);
            if (AppPreferences.isLogin()) {
                RestClientManager.Companion.getInstance(null).bulkUpdate(request, new MyCallback<BulkUpdateResponse>() {
                    @Override
                    public void onSuccess(BulkUpdateResponse response) {
                        if (generalCallback != null) {
                            generalCallback.actionCompleted();
                        }
                        if (updateBasket)
                            BusProvider.getInstance().getEventBus().post(new OnCartUpdate(true));
                    }

                    @Override
                    public void onFail(ElErrorModel model) {

                    }
                });
            } else {
                if (updateBasket)
                    BusProvider.getInstance().getEventBus().post(new OnCartUpdate(true));
            }

        } else {
            if (generalCallback != null) {
                generalCallback.actionCompleted();
            }
        }
    }

    public static ProductModel getFirstProduct() {
        return RoomDatabaseManager.Companion.getInstance().getFirstProduct();
    }
}
