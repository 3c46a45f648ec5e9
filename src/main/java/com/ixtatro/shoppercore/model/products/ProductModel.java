/*
 * Holds one catalogue product, whether read from JSON by Gson, built from an order line, or copied
 * through a JSON round trip, and works out its display and cart values from those fields. Prices
 * come from price and fullItemPrice. An optional Promotion replaces the unit price only when
 * hasPromotionObject accepts it, and that check depends on login state, the selected retailer and
 * the selected delivery slot, so the same object can give different totals at different moments.
 * Quantity limits combine the promotion limit with available stock when the retailer controls
 * inventory. Several getters fill lazy fields (fullItemPrice, productId, category, subCategory) on
 * first read, so some reads also write.
 */
package com.ixtatro.shoppercore.model.products;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.database.Repo;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.model.Retailer;
import com.ixtatro.shoppercore.model.algoliaModels.PromotionalShopModel;
import com.ixtatro.shoppercore.model.algoliaModels.ShopModel;
import com.ixtatro.shoppercore.model.orders.orderHistory.OrderPositions;
import com.ixtatro.shoppercore.utils.AppConstant;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

@SuppressWarnings("unused")
public class ProductModel implements Serializable {

    /**
     * Lists as received from JSON; getCategory, getSubCategory and save fall back to their first
     * element when the single category fields are unset.
     */
    private ArrayList<ProductCategory> categories;
    @SerializedName("subcategories")
    private ArrayList<ProductCategory> subCategories;

    /**
     * Plain ids with no link to the category or subCategory objects; nothing in this class keeps
     * them in step.
     */
    public int categoryID = 0;
    public int subCategoryID;

    @Expose
    @SerializedName("id")
    public int id;

    /**
     * setId and setProductId write both id and productId, and getProductId falls back to id while
     * productId is 0, so the two normally agree.
     */
    @Expose
    @SerializedName("product_id")
    public int productId;

    @Expose
    @SerializedName("retailer_id")
    public int retailerId;

    @Expose
    public String name;

    @Expose
    @SerializedName("brand_name_ar")
    public String brandNameAr;

    @Expose
    @SerializedName("name_ar")
    public String nameAr;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("barcode")
    public String barCode;

    @Expose
    @SerializedName("image_url")
    public String imageUrl;

    @Expose
    @SerializedName("full_image_url")
    public String fullImageUrl;

    @Expose
    @SerializedName("shelf_life")
    public int shelfLife;

    @Expose
    @SerializedName("size_unit")
    public String sizeUnit = "";

    @Expose
    @SerializedName("size_unit_ar")
    public String sizeUnitAr;

    @Expose
    public int quantity;

    @Expose
    @SerializedName("available_quantity")
    public int availableQuantity;

    @Expose
    @SerializedName("is_sponsored")
    public boolean isSponsored = false;

    @Expose
    @SerializedName("price")
    public float price;

    @Expose
    @SerializedName("unit_weight")
    private float unitWeight;

    @Expose
    @SerializedName("actual_weight")
    private float actualWeight;

    /**
     * Server flag only; prices and limits use the promotion object through hasPromotionObject, not
     * this flag.
     */
    @Expose
    @SerializedName("is_p")
    boolean isPromotion = false;

    @Expose
    @SerializedName("price_currency")
    public String currency;

    String measurementUnit = "";

    @Expose
    @SerializedName("is_published")
    private boolean isPublished = true;

    @Expose
    @SerializedName("is_available")
    private boolean isAvailable = true;
    /**
     * -1 marks an unset full price; getFullItemPrice then copies price into it on first read and
     * clamps any negative result to 0.
     */
    @Expose
    @SerializedName("full_price")
    private float fullItemPrice = -1f;

    public Promotion promotion;

    @Expose
    private ProductCategory category;
    @Expose
    @SerializedName("sub_category")
    private ProductCategory subCategory;
    @Expose
    @SerializedName("brand")
    private ProductBrand productBrand;

    /**
     * Never replaced, only refilled by setAlgoliaShops, so a list returned earlier by
     * getAlgoliaShops sees later changes.
     */
    private ArrayList<ShopModel> algoliaShops = new ArrayList<>();

    /**
     * -1 means no list position has been assigned.
     */
    private int productPosition = -1;

    @Expose
    public String slug;

    private int dataType;
    private String resolvedId;
    private ProductModel replacedProduct;
    private boolean isAutoAdd = false;

    @SuppressWarnings("CanBeFinal")
    @SerializedName("messages")
    private ArrayList<ErrorMessage> errorMessages = new ArrayList<>();

    private int rank = 0;

    public ProductModel() {
    }

    /**
     * itemPrice sets both price and fullItemPrice, so a product built here starts with no
     * discount. An empty currency is stored as null, which getPriceWithCurrencyStrikeThrough later
     * replaces with the default currency string.
     */
    public ProductModel(int id, int retailerId, String name, String description, String barCode,
                        String fullImage, String image, int shelfLife, String sizeUnit,
                        boolean isSponsored, float itemPrice, boolean isPromotion, String currency) {
        this.id = id;
        this.retailerId = retailerId;
        this.name = name;
        this.description = description;
        this.barCode = barCode;
        this.imageUrl = fullImage;
        this.fullImageUrl = image;
        this.shelfLife = shelfLife;
        this.sizeUnit = sizeUnit;
        this.isSponsored = isSponsored;
        this.currency = TextUtils.isEmpty(currency) ? null : currency;
        this.fullItemPrice = itemPrice;
        this.isPromotion = isPromotion;
        this.price = itemPrice;
    }

    /**
     * The retailer comes from the currently selected retailer rather than the order line, or 0
     * (reported as -1) when none is selected; Integer.parseInt throws NumberFormatException on a
     * non-numeric retailer id. A promotion is attached only for a positive promotional price, with
     * limit 0 and start 0, so Promotion.isValid accepts it for any slot.
     */
    public ProductModel(OrderPositions orderPositions) {
        id = orderPositions.getProductId();
        retailerId = DatabaseManager.getSelectedRetailer() == null ? 0 : Integer.parseInt(DatabaseManager.getSelectedRetailer().getId());
        name = orderPositions.getProductName();
        description = orderPositions.getProductDescription();
        barCode = orderPositions.getBarCode();
        imageUrl = orderPositions.getFullImage();
        fullImageUrl = orderPositions.getFullImage();
        shelfLife = 0;
        sizeUnit = orderPositions.getSizeUnit();
        fullItemPrice = orderPositions.getItemPrice();
        isPromotion = orderPositions.isPromotion();
        price = orderPositions.getItemPrice();
        quantity = orderPositions.getAmount();
        if (orderPositions.getPromotionalPrice() > 0) {
            promotion = new ProductModel.Promotion(true, orderPositions.getPromotionalPrice(), 0);
        }
    }

    /**
     * Deep copy through a JSON round trip with a default Gson, so nested objects and lists in the
     * copy are new instances rather than shared with this one.
     */
    @Override
    public ProductModel clone() {
        Gson gson = new Gson();
        String gsonString = gson.toJson(this);
        return gson.fromJson(gsonString, ProductModel.class);
    }

    public int getId() {
        return id;
    }

    public String getIdStr() {
        return String.valueOf(id);
    }

    public String getName() {
        // The Arabic name is used only when AppUtils.isArabic holds and nameAr is non-empty;
        // otherwise name, which may be null.
        if (AppUtils.isArabic() && AppUtils.isNotEmpty(nameAr)) {
            return nameAr;
        } else { return name; }
    }

    public String getSizeUnit() {
        if (AppUtils.isArabic() && AppUtils.isNotEmpty(sizeUnitAr)) {
            return sizeUnitAr;
        } else { return sizeUnit; }
    }

    public String getDescription() {
        // Maps null to an empty string so callers never receive null.
        return description != null && !description.isEmpty() ? description : "";
    }

    /**
     * returns -1 when no retailer id is set
     */
    public int getRetailerId() {
        return retailerId == 0 ? -1 : retailerId;
    }

    public void setRetailerId(int retailerId) {
        this.retailerId = retailerId;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getAvailableQuantity() {
        return availableQuantity;
    }

    public float getFullItemPrice() {
        // Writes the field as a side effect. For example, fullItemPrice -1 and price 12.5 stores
        // and returns 12.5; price -3 stores and returns 0.
        if (fullItemPrice < 0) fullItemPrice = price;
        fullItemPrice = Math.max(fullItemPrice, 0);
        return fullItemPrice;
    }

    public float getActualWeight() {
        return actualWeight;
    }

    public void setQuantity(int quantity) {
        // Negative requests become 0; the public field and Gson can still set a negative quantity
        // directly.
        this.quantity = Math.max(0, quantity);
    }

    public String getPriceString() {
        return String.valueOf(price);
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }

    public int getShelfLife() {
        return shelfLife;
    }

    public String getSlug() {
        // Falls back to the localized name, whereas getEnglishSlug falls back to name.
        if (TextUtils.isEmpty(slug)) return getName();
        return slug;
    }

    public String getEnglishSlug() {
        if (TextUtils.isEmpty(slug)) return name;
        return slug;
    }

    public float getUnitWeight() {
        return unitWeight;
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    public boolean isSponsored() {
        return isSponsored;
    }

    public String getMeasurementUnit() {
        // Takes the second part of AppUtils.getRegExp's split of sizeUnit; a null, empty or
        // single-part sizeUnit gives an empty string. The measurementUnit field is not read here.
        if (sizeUnit != null && !sizeUnit.isEmpty()) {
            String unitSplit[] = AppUtils.getRegExp(sizeUnit);
            if (unitSplit.length > 1) {
                return unitSplit[1];
            } else {
                return "";
            }
        }
        return "";
    }

    public float getPromoPrice() {
        // Without an accepted promotion this is the full price, so callers can use it as the
        // effective unit price in either case.
        return hasPromotionObject() ? promotion.price : getFullItemPrice();
    }

    public String getPromoPriceString() {
        return String.valueOf(getPromoPrice());
    }

    public String getPercentageOffString() {
        // Formats with the default locale's symbols, unlike getPercentageOff, which pins
        // Locale.US.
        NumberFormat format = new DecimalFormat("#");
        double value = 0;
        if (hasPromotionObject() && fullItemPrice > 0) {
            // This reads the field directly, not getFullItemPrice; an unset or zero full price
            // gives 0. For example, a full price of 20 and a promotion price of 15 gives
            // 25. The "#" pattern rounds to a whole number.
            value = ((fullItemPrice - promotion.price) / fullItemPrice) * 100;
        }

        return format.format(value);
    }

    private boolean hasInventoryControl() {
        // With no selected retailer, stock counts as controlled, so limits fall back to
        // availableQuantity.
        Retailer retailer = DatabaseManager.getSelectedRetailer();
        return retailer == null || retailer.isInventoryControlled();
    }

    /**
     * return true if promotion
     */
    public boolean hasPromotionObject() {
        // Logged-in users get any non-null promotion. Otherwise the promotion must also be valid
        // for the selected slot's estimated delivery time, unless no retailer is selected. Most
        // price and limit methods go through this check.
        return AppPreferences.isLogin() ? promotion != null : promotion != null && (DatabaseManager.getSelectedRetailer() == null ||
                promotion.isValid(SessionManager.getInstance().getSelectedSlotEstimateDeliveryTime(DatabaseManager.getSelectedRetailer())));
    }

    public boolean isProductPg18() {
        // True if any attached category or subcategory, single or listed, is flagged; null or
        // empty lists are skipped.
        if (category != null && category.isPg18()) return true;
        if (subCategory != null && subCategory.isPg18()) return true;
        if (categories != null && !categories.isEmpty()) {
            for (ProductCategory productCategory : categories) {
                if (productCategory.isPg18()) return true;
            }
        }
        if (subCategories != null && !subCategories.isEmpty()) {
            for (ProductCategory productCategory : subCategories) {
                if (productCategory.isPg18()) return true;
            }
        }
        return false;
    }

    public SpannableString getPriceWithCurrencyStrikeThrough() {
        // When the accepted promotion price equals the stored full price, a fixed discounted-price
        // label is shown instead of a struck price. The comparison reads the raw field, not
        // getFullItemPrice.
        if (hasPromotionObject() && getPromoPrice() == fullItemPrice) {
            return SpannableString.valueOf(AppUtils.getStringValue(R.string.eg_discounted_price));
        } else {
            // A null currency is replaced by the default currency string and kept in the field, so
            // later calls reuse it.
            currency = currency == null ? AppUtils.getStringValue(R.string.
                    eg_currency_aed) : currency;
            // Float concatenation keeps one decimal: currency C and full price 20 gives "C 20.0",
            // and the whole text is struck through.
            SpannableString spanString = SpannableString.valueOf(currency
                    + " " + getFullItemPrice());
            spanString.setSpan(new StrikethroughSpan(), 0, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spanString;
        }
    }

    public float getTotalAmount() {
        // getPromoPrice already falls back to the full price, so both branches give the same
        // value. For example, quantity 3 at promotion price 4.5 gives 13.5.
        float itemPrice = hasPromotionObject() ? getPromoPrice() : getFullItemPrice();
        return getQuantity() * itemPrice;
    }

    public float getSavedAmount() {
        // Reads fullItemPrice directly, so it relies on the field having been set or filled by
        // getFullItemPrice. For example, full price 20, promotion price 15 and quantity 2 give 10.
        return hasPromotionObject() ? (fullItemPrice - promotion.price) * getQuantity() : 0;
    }

    /**
     * Copies the first listed category and subcategory into the single fields before persisting,
     * so the stored row carries them; returns the value from repoActive.create.
     */
    public int save() {
        Repo<ProductModel> repoProduct = new Repo<>(ProductModel.class);
        if (category == null && this.categories != null && this.categories.size() > 0) {
            this.category = this.categories.get(0);
        }
        if (subCategory == null && this.subCategories != null && this.subCategories.size() > 0) {
            this.subCategory = this.subCategories.get(0);
        }
        return repoProduct.repoActive.create(this);
    }

    /**
     * Server message attached to a product; messageCode defaults to 0 when the JSON has none.
     */
    public class ErrorMessage implements Serializable {
        public ErrorMessage() {
        }

        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("message_code")
        @Expose
        public Integer messageCode = 0;

        public String getMessage() {
            return message;
        }

        public Integer getMessageCode() {
            return messageCode;
        }
    }

    public String getPercentageOff(boolean isMultiLineText) {
        // Returns empty only when there is no promotion object at all. A promotion that
        // hasPromotionObject rejects yields "0" formatted into the label, not an empty string.
        if (promotion == null) return "";
        if (this.fullItemPrice == promotion.price)
            return AppUtils.getStringValue(R.string.eg_discounted_price);

        // Locale.US keeps the digits ASCII whatever the device locale is. For example, full price
        // 20 and promotion price 15 gives "25", placed in the multi-line or single-line string
        // resource.
        NumberFormat format = new DecimalFormat("#", new DecimalFormatSymbols(Locale.US));

        double value = 0;
        if (hasPromotionObject() && fullItemPrice > 0) {
            value = ((fullItemPrice - promotion.price) / fullItemPrice) * 100;
        }
        String percentageOff = format.format(value);

        return ShopperCoreData.getContext().getResources().getString(isMultiLineText ?
                R.string.eg_percentage_off :
                R.string.eg_percentage_off_single_line, percentageOff);
    }


    public void setCategory(ProductCategory category) {
        this.category = category;
    }

    public ProductCategory getCategory() {
        // Lazily copies the first listed category into the field on the first read.
        if (this.category == null && this.categories != null && this.categories.size() > 0) {
            this.category = this.categories.get(0);
        }
        return category;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public void setSubCategoryID(int subCategoryID) {
        this.subCategoryID = subCategoryID;
    }

    public int getSubCategoryID() {
        return subCategoryID;
    }

    public void setSubCategory(ProductCategory subCategory) {
        this.subCategory = subCategory;
    }

    public ProductCategory getSubCategory() {
        if (this.subCategory == null && this.subCategories != null && this.subCategories.size() > 0) {
            this.subCategory = this.subCategories.get(0);
        }
        return subCategory;
    }

    public void setProductBrand(ProductBrand productBrand) {
        this.productBrand = productBrand;
    }

    public ProductBrand getProductBrand() {
        return productBrand;
    }

    public int getProductId() {
        // Lazily copies id into productId while productId is still 0.
        if (productId == 0) {
            productId = id;
        }
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
        this.id = productId;
    }

    public void setId(int id) {
        this.id = id;
        this.productId = id;
    }

    @SuppressWarnings("PatternVariableCanBeUsed")
    @Override
    public boolean equals(Object object) {
        // Identity rests on id alone, and hashCode returns id to match, so two models of the same
        // product with different quantities or prices are equal and collide in sets and maps;
        // instances of a subclass never equal a plain ProductModel.
        if (this == object)
            return true;

        if (object == null || getClass() != object.getClass())
            return false;

        ProductModel that = (ProductModel) object;
        return this.id == that.getId();
    }

    @Override
    public int hashCode() {
        return id;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setAvailableQuantity(int availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductPosition(int productPosition) {
        this.productPosition = productPosition;
    }

    public int getProductPosition() {
        return productPosition;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setFullImageUrl(String fullImageUrl) {
        this.fullImageUrl = fullImageUrl;
    }

    public void setShelfLife(int shelfLife) {
        this.shelfLife = shelfLife;
    }

    public void setSizeUnit(String sizeUnit) {
        this.sizeUnit = sizeUnit;
    }

    public void setUnitWeight(float unitWeight) {
        this.unitWeight = unitWeight;
    }

    public void setActualWeight(float actualWeight) {
        this.actualWeight = actualWeight;
    }

    /**
     * Sets only the boolean flag; the overload that takes a Promotion sets the object that prices
     * and limits actually use.
     */
    public void setPromotion(boolean promotion) {
        isPromotion = promotion;
    }

    public Promotion getPromotion() {
        return promotion;
    }

    public void setMeasurementUnit(String measurementUnit) {
        this.measurementUnit = measurementUnit;
    }

    public ArrayList<ProductCategory> getCategories() {
        return categories;
    }

    public ArrayList<ProductCategory> getSubCategories() {
        return subCategories;
    }

    /**
     * True only when the product is both published and available; both default to true when the
     * JSON omits them.
     */
    public boolean isPublishAvailable() {
        return (isPublished && isAvailable);
    }

    public boolean isPublished() {
        return isPublished;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setPublished(boolean published) {
        isPublished = published;
    }

    /**
     * A negative value acts as unset: the next getFullItemPrice replaces it with price.
     */
    public void setFullItemPrice(float fullItemPrice) {
        this.fullItemPrice = fullItemPrice;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    /**
     * Promotion price, optional time window and per-order limit; the limit is compared against
     * AppConstant.PRODUCT_PROMOTION_UNLIMITED to tell limited promotions apart.
     */
    public static class Promotion implements Serializable {
        @Expose
        @SerializedName("is_p")
        public boolean isPromotion;

        @Expose
        @SerializedName("price")
        public float price;

        @Expose
        @SerializedName("start_time")
        public long start;

        @Expose
        @SerializedName("end_time")
        public long end;

        @Expose
        @SerializedName("product_limit")
        public Integer limit;

        /**
         * The quantity argument becomes the limit; start and end stay 0, so isValid accepts any
         * slot.
         */
        public Promotion(boolean isPromotion, float price, Integer quantity) {
            this.isPromotion = isPromotion;
            this.price = price;
            this.limit = quantity;
        }

        public Promotion(PromotionalShopModel promotionalShopModel) {
            this.isPromotion = true;
            this.price = promotionalShopModel.getPrice();
            this.start = promotionalShopModel.getStartTime();
            this.end = promotionalShopModel.getEndTime();
            this.limit = promotionalShopModel.getLimit();
        }

        public float getPrice() {
            return this.price;
        }

        public boolean isValid(long selectedSlotTime) {
            // A start of 0 means no window. Otherwise the range is inclusive: start 100 and end
            // 200 accept 100 and 200 but reject 201. With start set and end 0, every slot after 0
            // is rejected.
            if (start == 0) return true;
            return start <= selectedSlotTime && end >= selectedSlotTime;
        }
    }

    public boolean isShowLimitedStock() {
        // An accepted limited promotion always shows the label. Otherwise the label appears only
        // under inventory control, for stock that is not the unlimited marker and is below 3: 2
        // shows, 3 does not.
        if (!hasPromotionObject() || promotion.limit == AppConstant.PRODUCT_PROMOTION_UNLIMITED) {
            return hasInventoryControl() && availableQuantity != AppConstant.PRODUCT_UNLIMITED && availableQuantity < 3;
        } else {
            return true;
        }
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Default values (-1, NO_LIMIT, -1) mean no limit was hit; when set, limitMessage holds a
     * string resource id.
     */
    public class LimitExceedModel implements Serializable {

        public LimitExceedModel() {
            this.limit = -1;
            this.limitType = LimitTypes.NO_LIMIT;
            this.limitMessage = -1;
        }

        private int limit;
        private int limitType;
        private int limitMessage;

        public int getLimit() {
            return limit;
        }

        public int getLimitType() {
            return limitType;
        }

        public int getLimitMessage() {
            return limitMessage;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setLimitType(int limitType) {
            this.limitType = limitType;
        }

        public void setLimitMessage(int limitMessage) {
            this.limitMessage = limitMessage;
        }
    }

    public int getPromoItemLimit() {
        // Effective maximum orderable quantity. With an accepted limited promotion it is the
        // smaller of the limit and controlled stock, otherwise it is controlled stock, and
        // otherwise Integer.MAX_VALUE. For example, limit 5 with 3 available gives 3, and limit 2
        // with 3 available gives 2.
        if (hasPromotionObject() && promotion.limit != AppConstant.PRODUCT_PROMOTION_UNLIMITED) {
            if (hasInventoryControl() && availableQuantity != AppConstant.PRODUCT_UNLIMITED && promotion.limit > availableQuantity) {
                return availableQuantity;
            } else {
                return promotion.limit;
            }
        } else {
            if (hasInventoryControl() && availableQuantity != AppConstant.PRODUCT_UNLIMITED)
                return availableQuantity;
            else
                return Integer.MAX_VALUE;
        }
    }

    /**
     * @param isCheckOut when true, only a quantity above the limit is reported;
     *                   otherwise reaching the limit is reported as well.
     */
    public LimitExceedModel getLimitExceedModel(boolean isCheckOut) {
        LimitExceedModel response = new LimitExceedModel();
        // Chooses the binding limit in the same order as getPromoItemLimit, then reports it only
        // when the quantity hits it. For example, with 3 available and quantity 3, the cart
        // reports INVENTORY_LIMIT and checkout reports nothing; quantity 4 is reported by both.
        if (hasPromotionObject() && promotion.limit != AppConstant.PRODUCT_PROMOTION_UNLIMITED) {
            if (hasInventoryControl() && availableQuantity != AppConstant.PRODUCT_UNLIMITED && promotion.limit > availableQuantity) {
                if (isCheckOut) {
                    if (getQuantity() > availableQuantity) {
                        response.setLimit(availableQuantity);
                        response.setLimitType(LimitTypes.INVENTORY_LIMIT);
                        response.setLimitMessage(R.string.eg_product_has_inventory_limit);
                    }
                } else {
                    if (getQuantity() >= availableQuantity) {
                        response.setLimit(availableQuantity);
                        response.setLimitType(LimitTypes.INVENTORY_LIMIT);
                        response.setLimitMessage(R.string.eg_product_has_inventory_limit);
                    }
                }
            } else {
                if (isCheckOut) {
                    if (getQuantity() > promotion.limit) {
                        response.setLimit(promotion.limit);
                        response.setLimitType(LimitTypes.PROMOTION_LIMIT);
                        response.setLimitMessage(R.string.eg_product_has_limit);
                    }
                } else {
                    if (getQuantity() >= promotion.limit) {
                        response.setLimit(promotion.limit);
                        response.setLimitType(LimitTypes.PROMOTION_LIMIT);
                        response.setLimitMessage(R.string.eg_product_has_limit);
                    }
                }
            }
        } else if (hasInventoryControl() && availableQuantity != AppConstant.PRODUCT_UNLIMITED) {
            if (isCheckOut) {
                if (getQuantity() > availableQuantity) {
                    response.setLimit(availableQuantity);
                    response.setLimitType(LimitTypes.INVENTORY_LIMIT);
                    response.setLimitMessage(R.string.eg_product_has_inventory_limit);
                }
            } else {
                if (getQuantity() >= availableQuantity) {
                    response.setLimit(availableQuantity);
                    response.setLimitType(LimitTypes.INVENTORY_LIMIT);
                    response.setLimitMessage(R.string.eg_product_has_inventory_limit);
                }
            }
        }
        return response;
    }

    /**
     * Defaults to the cart check, where reaching the limit already counts.
     */
    public LimitExceedModel getLimitExceedModel() {
        return getLimitExceedModel(false);
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    public void setReplacedProduct(ProductModel replacedProduct) {
        this.replacedProduct = replacedProduct;
    }

    public ProductModel getReplacedProduct() {
        return replacedProduct;
    }

    public boolean isAutoAdd() {
        return isAutoAdd;
    }

    public void setAutoAdd(boolean autoAdd) {
        isAutoAdd = autoAdd;
    }

    public String getResolvedId() {
        return resolvedId;
    }

    public void setResolvedId(String resolvedId) {
        this.resolvedId = resolvedId;
    }

    public ArrayList<ErrorMessage> getErrorMessages() {
        return errorMessages;
    }

    public String getBrandName() {
        // The Arabic brand name is stored on the product itself; otherwise the brand object's
        // name, or "" when there is no brand.
        if (AppUtils.isArabic() && AppUtils.isNotEmpty(brandNameAr))
            return brandNameAr;
        return getProductBrand() == null ? "" : getProductBrand().getBrandName();
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public ArrayList<ShopModel> getAlgoliaShops() {
        return algoliaShops;
    }

    public void setAlgoliaShops(ArrayList<ShopModel> algoliaShops) {
        // Copies into the list this object owns rather than keeping the caller's list; a null
        // argument makes addAll throw NullPointerException after the clear.
        this.algoliaShops.clear();
        this.algoliaShops.addAll(algoliaShops);
    }

    /**
     * Values stored in LimitExceedModel.limitType.
     */
    public interface LimitTypes {
        int PROMOTION_LIMIT = 1;
        int INVENTORY_LIMIT = 2;
        int NO_LIMIT = 3;
    }
}
