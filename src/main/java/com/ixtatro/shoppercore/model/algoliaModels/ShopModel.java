/*
 * Describes one retailer's offer for a product: price, stock, and whether the offer is a promotion
 * or promotion-only. It is Serializable, so it can travel whole inside other serialized objects.
 */
package com.ixtatro.shoppercore.model.algoliaModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShopModel implements Serializable {

	@Expose
	@SerializedName("retailer_id")
	private int retailerId;

	/**
	 * Deserialized from the JSON key is_p and exposed through isPromotion().
	 */
	@Expose
	@SerializedName("is_p")
	private boolean isPromotion;

	@Expose
	@SerializedName("promotion_only")
	private boolean isPromotionOnly;

	@Expose
	@SerializedName("price")
	private float price;

	/**
	 * Unlike the other fields this one is public, so it can be written directly as well as read
	 * through getAvailableQuantity.
	 */
	@Expose
	@SerializedName("available_quantity")
	public int availableQuantity;


	public int getAvailableQuantity() {
		return availableQuantity;
	}

	public float getPrice() {
		return price;
	}

	public int getRetailerId() {
		return retailerId;
	}

	public boolean isPromotion() {
		return isPromotion;
	}

	public boolean isPromotionOnly() {
		return isPromotionOnly;
	}
}
