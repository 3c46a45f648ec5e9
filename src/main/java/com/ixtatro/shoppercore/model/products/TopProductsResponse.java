/*
 * Turns the raw "data" JSON array of a response into ProductModel objects the first time either
 * getter is called, and caches them in productList. getBasketItemList reads each element as a
 * basket entry that wraps a "product" object with a "quantity" and an "updated_at" time.
 * getProductList reads the array directly as products. Whichever getter runs first fills the
 * cache, and the other then returns that same list. Both pass through getProductModels, which
 * aligns the two id fields of every product before returning.
 */
package com.ixtatro.shoppercore.model.products;

import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.webcalls.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopProductsResponse extends BaseResponse implements Serializable
{
    @Expose
    @SerializedName("data")
    private JsonArray data;

    private ArrayList<ProductModel> productList;

    private boolean isLatestBasket;

    /**
     * Copies whichever id is set onto the other, in place, on each call. For example, id 0 and
     * productId 57 become 57 and 57, while id 12 and productId 57 become 12 and 12.
     */
    private ArrayList<ProductModel> getProductModels()
    {
        for (ProductModel productModel : productList)
        {
            if (productModel.getId() == 0)
            {
                productModel.setId(productModel.getProductId());
            }
            else
            {
                productModel.setProductId(productModel.getId());
            }
        }
        return productList;
    }

    public ArrayList<ProductModel> getBasketItemList()
    {
        if (productList == null)
        {
            // Assigned before parsing starts, so any later call skips parsing and reuses whatever
            // items were added here.
            productList = new ArrayList
                    <>();

            Gson gson = new Gson();
            JsonArray baskItemsJsonArray = data;
            long lastUpdatedTimeStamp = SessionManager.getInstance().getLastBasketUpdateTime();
            // An empty basket counts as latest. Otherwise the flag turns true at the first item
            // whose updated_at is later than the stored last update time, and the guard below then
            // stops parsing further timestamps.
            isLatestBasket = baskItemsJsonArray.size() == 0;
            for (JsonElement baskItem : baskItemsJsonArray)
            {
                JsonObject itemJsonObject = baskItem.getAsJsonObject();
                if (!isLatestBasket)
                {
                    long itemUpdatedAt = AppUtils.getMillisFromDate(itemJsonObject.get("updated_at").getAsString());
                    isLatestBasket = itemUpdatedAt > lastUpdatedTimeStamp;
                }
                // The quantity comes from the wrapping entry, not from the nested product, and is
                // copied onto the parsed product.
                int quantity = itemJsonObject.get("quantity").getAsInt();
                try
                {
                    ProductModel productObject = gson.fromJson(itemJsonObject.getAsJsonObject("product"), ProductModel.class);
                    productObject.setQuantity(quantity);
                    productList.add(productObject);
                }
                catch (ClassCastException e)
                {
                    // An entry whose product cannot be read this way is left out of the list,
                    // though its timestamp was already checked above.
                    e.printStackTrace();
                }

            }
        }
        return getProductModels();
    }

    public ArrayList<ProductModel> getProductList()
    {
        if (productList == null)
        {
            // The TypeToken keeps the element type, so Gson builds ProductModel objects rather
            // than generic maps.
            productList = new Gson().fromJson(data, (new TypeToken<List<ProductModel>>()
            {
            }).getType());
        }

        return getProductModels();
    }

    public boolean isLatestBasket()
    {
        // Called for its side effect of parsing the basket and setting the isLatestBasket field.
        getBasketItemList();
        return true;
    }
}
