/*
 * Holds one ordered product line as read by Gson from snake_case JSON keys, plus a substitution
 * picked on the client that has no JSON mapping. Prices arrive either as a float price or as
 * separate dollar and cent integers, and getPrice and getItemPrice prefer the float price whenever
 * it is non-zero. The promotion helpers compare the promotional price with that float price to
 * work out a saved total and a localized percentage-off label drawn from Android string resources.
 * The name, description and size-unit getters return "" instead of null, so callers can display
 * them without checks.
 */
package com.ixtatro.shoppercore.model.orders.orderHistory;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.model.substitutables.receivableObjects.OrderSubstitution;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DoubleRoundUtil;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class OrderPositions implements Serializable {

	private OrderSubstitution selectedSubstitution = null;

	@Expose
	@SerializedName("product_size_unit")
	private String sizeUnit;

	@Expose
	@SerializedName("shop_id")
	private int shopId;

	/**
	 * Cents half of the fallback price; getPrice and getItemPrice combine it with dollars only
	 * when mPrice is 0.
	 */
	@Expose
	@SerializedName("shop_price_cents")
	private int cents;

	@Expose
	@SerializedName("product_id")
	private int productId;

	@Expose
	@SerializedName("product_brand_id")
	private int brandId;

	@Expose
	@SerializedName("product_subcategory_id")
	private int subcategoryId;

	@Expose
	@SerializedName("product_category_name")
	private String categoryName;

	@Expose
	@SerializedName("product_country_alpha2")
	private String countryAlpha;

	@Expose
	@SerializedName("full_image_url")
	private String productFullImage;

	@Expose
	@SerializedName("product_name")
	private String productName;

	@Expose
	@SerializedName("product_subcategory_name")
	private String subcategoryName;

	@Expose
	@SerializedName("shop_price_currency")
	private String currency;

	@Expose
	@SerializedName("product_description")
	private String productDescription;

	@Expose
	@SerializedName("amount")
	private int amount;

	@Expose
	@SerializedName("id")
	private int orderId;

	@Expose
	@SerializedName("shop_price_dollars")
	private int dollars;

	@Expose
	@SerializedName("image_url")
	private String productImage;

	@Expose
	@SerializedName("product_shelf_life")
	private String productLife;

	@Expose
	@SerializedName("product_brand_name")
	private String brandName;

	@Expose
	@SerializedName("product_barcode")
	private String barCode;

	@Expose
	@SerializedName("was_in_shop")
	private boolean isInShop;

	@Expose
	@SerializedName("order_substitutions")
	private ArrayList<OrderSubstitution> orderSubstitutions;

    /**
     * Direct unit price; any non-zero value wins over dollars and cents in getPrice and
     * getItemPrice, and getSavedAmount and getPercentageOff compare promotionalPrice against it.
     */
    @Expose
    @SerializedName("price")
    private float mPrice;

	/**
	 * Promotional unit price; a value of 0 or less counts as no discount in getSavedAmount and
	 * getPercentageOff.
	 */
	@Expose
	@SerializedName("promotional_price")
	private float promotionalPrice;

	@Expose
	@SerializedName("is_p")
	private boolean isPromotion;

	@Expose
	@SerializedName("unit_weight")
	private float unit_weight;

	/**
	 * Read from the JSON key actual_weight; getActualUnitWeight divides a positive value by
	 * amount, and otherwise falls back to unit_weight.
	 */
	@Expose
	@SerializedName("actual_weight")
	private float actual_price;

	/**
	 * Builds a field-by-field copy of obj, sharing the immutable String references;
	 * orderSubstitutions and selectedSubstitution are not copied and stay null, and a null obj
	 * throws NullPointerException.
	 */
	public OrderPositions(OrderPositions obj) {
		this.sizeUnit = obj.sizeUnit;
		this.shopId = obj.shopId;
		this.cents = obj.cents;
		this.productId = obj.productId;
		this.brandId = obj.brandId;
		this.subcategoryId = obj.subcategoryId;
		this.categoryName = obj.categoryName;
		this.countryAlpha = obj.countryAlpha;
		this.productFullImage = obj.productFullImage;
		this.productName = obj.productName;
		this.subcategoryName = obj.subcategoryName;
		this.currency = obj.currency;
		this.productDescription = obj.productDescription;
		this.amount = obj.amount;
		this.orderId = obj.orderId;
		this.dollars = obj.dollars;
		this.productImage = obj.productImage;
		this.productLife = obj.productLife;
		this.brandName = obj.brandName;
		this.barCode = obj.barCode;
		this.isInShop = obj.isInShop;
		this.isPromotion = obj.isPromotion;
		this.mPrice = obj.mPrice;
		this.unit_weight = obj.unit_weight;
		this.actual_price = obj.actual_price;
	}

	public float getActualPrice() {
		return actual_price;
	}

	/**
	 * Per-unit weight as two-decimal text in US format: actual_price 1.5 with amount 3 gives
	 * "0.50", while an actual_price of 0 or less formats unit_weight directly, so 0.25 gives
	 * "0.25".
	 */
	public String getActualUnitWeight() {
		return actual_price > 0.0f ? String.format(Locale.US, "%.2f", (actual_price / getAmount())) : String.format(Locale.US, "%.2f", unit_weight);
	}

	public int getAmount() {
		return amount;
	}

	public String getBarCode() {
		return barCode;
	}

	public int getBrandId() {
		return brandId;
	}

	/**
	 * Returns brandName, or "" when it is null or empty; the category, description, name,
	 * size-unit and subcategory getters follow the same pattern.
	 */
	public String getBrandName() {
		try {
			if (brandName != null && !brandName.isEmpty()) {
				return brandName;
			} else {
				return "";
			}
		} catch (Exception e) {
			return "";
		}
	}

	public String getCategoryName() {
		try {
			if (categoryName != null && !categoryName.isEmpty()) {
				return categoryName;
			} else {
				return "";
			}
		} catch (Exception e) {
			return "";
		}
	}

	public int getCents() {
		return cents;
	}

	public String getCountryAlpha() {
		return countryAlpha;
	}

	public String getCurrency() {
		return currency;
	}

	public int getDollars() {
		return dollars;
	}

	public String getFullImage() {
		return productFullImage;
	}

	/**
	 * Float price: mPrice when non-zero, else the text "dollars.cents" parsed back to a float, so
	 * dollars 3 and cents 5 give "3.05" and 3.05f.
	 */
	public float getItemPrice() {
		if (this.mPrice != 0) {
			return this.mPrice;
		} else {
			// cents are padded to two digits so that 5 cents reads as .05
			return Float.parseFloat(getDollars() + "." + String.format(Locale.US, "%02d", getCents()));
		}
	}

	public int getOrderId() {
		return orderId;
	}

	public ArrayList<OrderSubstitution> getOrderSubstitutions() {
		return orderSubstitutions;
	}
	/**
	 * Picks the discount label. When promotionalPrice and mPrice are exactly equal as floats,
	 * including both being 0, it returns the fixed eg_discounted_price string; otherwise the
	 * percentage below getPrice is inserted into eg_percentage_off_single_line.
	 */
	public String getPercentageOff() {
		if(this.promotionalPrice==this.mPrice){
			return AppUtils.getStringValue(R.string.eg_discounted_price);
		}else {
			// The "#" pattern prints a whole number without grouping and rounds with
			// DecimalFormat's default HALF_EVEN mode, so 12.5 becomes "12"; US symbols keep the
			// output independent of the device locale.
			NumberFormat format = new DecimalFormat("#", new DecimalFormatSymbols(Locale.US));
			double basePrice = getPrice();
			// Falls back to 0 when either price is not positive, which also keeps a zero base out
			// of the divisor; base 4.00 and promotional 3.00 give (4.00 - 3.00) / 4.00 * 100 = 25.
			double percentage = this.promotionalPrice > 0.0f && basePrice > 0.0 ? (basePrice - this.promotionalPrice) / basePrice * 100 : 0.0;
			String Percentage=format.format(percentage);
			return ShopperCoreData.getContext().getResources().getString(R.string.eg_percentage_off_single_line, Percentage);
		}
	}



	/**
	 * Double price: mPrice when non-zero, else dollars + cents / 100.0 (3 and 5 give 3.05) passed
	 * through DoubleRoundUtil.round with 2 places; unlike getItemPrice, no string parsing is
	 * involved.
	 */
	public double getPrice() {
		if (this.mPrice != 0) {
			return this.mPrice;
		} else {
			return DoubleRoundUtil.round(dollars + (cents / 100.0), 2);
		}
	}

	public String getProductDescription() {
		try {
			if (productDescription != null && !productDescription.isEmpty()) {
				return productDescription;
			} else {
				return "";
			}
		} catch (Exception e) {
			return "";
		}
	}

	public int getProductId() {
		return productId;
	}

	public String getProductImage() {
		return productImage;
	}

	public String getProductLife() {
		return productLife;
	}

	public String getProductName() {
		try {
			if (productName != null && !productName.isEmpty()) {
				return productName;
			} else {
				return "";
			}
		} catch (Exception e) {
			return "";
		}
	}

	public float getPromotionalPrice() {
		return promotionalPrice;
	}

	/**
	 * Total saving for the line, amount * (mPrice - promotionalPrice), or 0 when there is no
	 * positive promotional price; amount 2, mPrice 4.0 and promotional 3.0 give 2.0. It reads
	 * mPrice directly, so the dollars and cents fallback plays no part here.
	 */
	public float getSavedAmount() {
		float currentPrice = this.mPrice,discountedPrice=promotionalPrice > 0.0f ? promotionalPrice : mPrice;
		return amount * (currentPrice-discountedPrice);
	}

	public OrderSubstitution getSelectedSubstitution() {
		return selectedSubstitution;
	}

	public int getShopId() {
		return shopId;
	}

	public String getSizeUnit() {
		try {
			if (sizeUnit != null && !sizeUnit.isEmpty()) {
				return sizeUnit;
			} else {
				return "";
			}
		} catch (Exception e) {
			return "";
		}
	}

	public int getSubcategoryId() {
		return subcategoryId;
	}

	public String getSubcategoryName() {
		try {
			if (subcategoryName != null && !subcategoryName.isEmpty()) {
				return subcategoryName;
			} else {
				return "";
			}
		} catch (Exception e) {
			return "";
		}
	}

	public float getUnit_weight() {
		return unit_weight;
	}

	public boolean isInShop() {
		return isInShop;
	}

	/**
	 * Comes straight from the JSON flag is_p; getPercentageOff and getSavedAmount decide from the
	 * prices alone and never consult it.
	 */
	public boolean isPromotion() {
		return this.isPromotion;
	}

	public void setActualPrice(float price) {
		this.actual_price = price;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setCents(int cents) {
		this.cents = cents;
	}

	public void setCountryAlpha(String countryAlpha) {
		this.countryAlpha = countryAlpha;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDollars(int dollars) {
		this.dollars = dollars;
	}

	public void setFullImage(String productFullImage) {
		this.productFullImage = productFullImage;
	}

	public void setIsInShop(boolean isInShop) {
		this.isInShop = isInShop;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setProductImage(String productImage) {
		this.productImage = productImage;
	}

	public void setProductLife(String productLife) {
		this.productLife = productLife;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setSelectedSubstitution(OrderSubstitution selectedSubstitution) {
		this.selectedSubstitution = selectedSubstitution;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public void setSizeUnit(String sizeUnit) {
		this.sizeUnit = sizeUnit;
	}

	public void setSubcategoryName(String subcategoryName) {
		this.subcategoryName = subcategoryName;
	}

	public void setUnit_weight(float unit_weight) {
		this.unit_weight = unit_weight;
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
