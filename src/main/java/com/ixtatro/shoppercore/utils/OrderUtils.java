/*
 * Decides whether a product may join the current basket, based on the retailer of the items
 * already in it, and rebuilds the basket from a past order's positions. When the product may not
 * join, a dialog offers to clear the basket. A shared flag in BaseActivity keeps a second dialog
 * from opening while one is marked open.
 */
package com.ixtatro.shoppercore.utils;

import android.content.Context;
import android.view.View;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.database.BasketManager;
import com.ixtatro.shoppercore.dialogs.ErrorBasketAdd;
import com.ixtatro.shoppercore.model.orders.orderHistory.OrderPositions;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.ui.activity.BaseActivity;

import java.util.ArrayList;

public class OrderUtils {

    private final static OrderUtils ourInstance = new OrderUtils();
    private OrderUtils() {
    }


    public static void addProduct(Context context, ProductModel product, View view){
        ProductModel retailerId = BasketManager.getFirstProduct();
        // Adds straight away when the user is logged in, when the basket is empty, or when the
        // selected retailer matches the retailer of the first basket item.
        if (AppPreferences.isLogin() || retailerId == null ||
                DatabaseManager.getSelectedRetailerId() == retailerId.getRetailerId()) {
            BasketManager.addItem(product);
        } else {
            if (BaseActivity.isClearBasketDialogOpen) {
                return;
            }
            BaseActivity.isClearBasketDialogOpen = true;

            ErrorBasketAdd errorBasketAdd = new ErrorBasketAdd(context, viewId -> {
                BasketManager.clearItems();
                // The basket is cleared for any reply that reaches this callback. The product is
                // added again only when the id handed to the callback is one of these three add
                // controls.
                if (viewId == R.id.txtAddCart || viewId == R.id.imgAdd ||
                        viewId == R.id.llContainer) {
                    BasketManager.addItem(product);
                }
            }, view.getId());

            errorBasketAdd.setProduct(product);
            errorBasketAdd.show();
        }
    }

    public static void editOrder(ArrayList<OrderPositions> positions){
        ArrayList<ProductModel> products = new ArrayList<>();

        for (int posIndex = 0; posIndex < positions.size(); posIndex++){
            OrderPositions position = positions.get(posIndex);
            products.add(new ProductModel(position));
        }

        // Each order position becomes one ProductModel, and all of them go to the basket in a
        // single bulk call; an empty position list still makes that call.
        BasketManager.bulkUpdate(products, null);
    }

}
