/*
 * Holds one recipe ingredient as Gson reads it from JSON through the @SerializedName keys: a
 * product-like record with brand, categories, price, availability flags and quantity text. Every
 * field is private and is read only through its getter. Nothing in the class assigns a field, so
 * values come from deserialization or keep their initial defaults (null, 0, 0f, false). equals,
 * hashCode and toString all read through those getters and cover the same fourteen fields, so two
 * instances with equal field values compare equal and hash alike.
 */
package com.ixtatro.shoppercore.model.recipe.detail

import com.ixtatro.shoppercore.model.products.ProductBrand
import com.ixtatro.shoppercore.model.products.ProductCategory
import com.google.gson.annotations.SerializedName

class Ingredient {


    @SerializedName("brand")
    private var brand: ProductBrand? = null
    @SerializedName("categories")
    private var categories: List<ProductCategory>? = null
    @SerializedName("id")
    private var id = 0
    @SerializedName("image_url")
    private var imageUrl: String? = null
    @SerializedName("is_available")
    private var isAvailable = false

    @SerializedName("is_published")
    private var isPublished = false
    @SerializedName("name")
    private var name: String? = null
    @SerializedName("price")
    private var price = 0f
    @SerializedName("product_id")
    private var productId = 0
    /**
     * Quantity is kept as text rather than a number, so whatever string the JSON holds is returned
     * unchanged; its unit and the size unit are separate strings.
     */
    @SerializedName("qty")
    private var quantity: String? = null
    @SerializedName("qty_unit")
    private var quantityUnit: String? = null
    @SerializedName("size_unit")
    private var sizeUnit: String? = null
    @SerializedName("subcategories")
    private var subCategories: List<ProductCategory>? = null

    /**
     * The JSON key "is_p" fills isPromotion; when the key is absent, the initial value false
     * stays.
     */
    @SerializedName("is_p")
    private var isPromotion = false

    /**
     * @return The brand
     */
    fun getBrand(): ProductBrand? {
        return brand
    }

    /**
     * @return The categories
     */
    fun getCategories(): List<ProductCategory>? {
        return categories
    }

    /**
     * @return The isPublished
     */
    fun isPublished(): Boolean {
        return isPublished
    }

    /**
     * @return The id
     */
    fun getId(): Int {
        return id
    }

    /**
     * @return The imageUrl
     */
    fun getImageUrl(): String? {
        return imageUrl
    }

    /**
     * @return The isAvailable
     */
    fun isAvailable(): Boolean {
        return isAvailable
    }

    /**
     * @return The name
     */
    fun getName(): String? {
        return name
    }

    /**
     * @return The price
     */
    fun getPrice(): Float {
        return price
    }

    /**
     * @return The productId
     */
    fun getProductId(): Int {
        return productId
    }

    /**
     * @return The quantity
     */
    fun getQuantity(): String? {
        return quantity
    }

    /**
     * @return The quantityUnit
     */
    fun getQuantityUnit(): String? {
        return quantityUnit
    }

    /**
     * @return The sizeUnit
     */
    fun getSizeUnit(): String? {
        return sizeUnit
    }

    /**
     * @return The subCategories
     */
    fun getSubCategories(): List<ProductCategory>? {
        return subCategories
    }

    /**
     * @return The isPromotion
     */
    fun isPromotion(): Boolean {
        return isPromotion
    }

    /**
     * Compares the same fourteen fields that hashCode folds in, which keeps equal objects hashing
     * alike; the list fields are equal when their elements are equal in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ingredient) return false

        if (getBrand() != other.getBrand()) return false
        if (getCategories() != other.getCategories()) return false
        if (getId() != other.getId()) return false
        if (getImageUrl() != other.getImageUrl()) return false
        if (isAvailable() != other.isAvailable()) return false
        if (isPromotion() != other.isPromotion()) return false
        if (isPublished() != other.isPublished()) return false
        if (getName() != other.getName()) return false
        if (getPrice().compareTo(other.getPrice()) != 0) return false
        if (getProductId() != other.getProductId()) return false
        if (getQuantity() != other.getQuantity()) return false
        if (getQuantityUnit() != other.getQuantityUnit()) return false
        if (getSizeUnit() != other.getSizeUnit()) return false
        if (getSubCategories() != other.getSubCategories()) return false

        return true
    }

    /**
     * Any of brand, categories, imageUrl, name, quantity, quantityUnit, sizeUnit and
     * subCategories may be null; a null one contributes 0 to the hash.
     */
    override fun hashCode(): Int {
        // Folds each field into result with the usual multiply-by-31 step, in the same field order
        // as equals. For example, with brand and categories null and id 5, result is 0, then
        // 31*0+0 = 0, then 31*0+5 = 5.
        var result = getBrand()?.hashCode() ?: 0
        result = 31 * result + (getCategories()?.hashCode() ?: 0)
        result = 31 * result + getId()
        result = 31 * result + (getImageUrl()?.hashCode() ?: 0)
        // Each boolean adds 1 when true and 0 when false before the next multiply, so an available
        // ingredient differs from an unavailable one by 31^10 in the final value, before overflow
        // wraps it.
        result = 31 * result + (if (isAvailable()) 1 else 0)
        result = 31 * result + (if (isPromotion()) 1 else 0)
        result = 31 * result + (if (isPublished()) 1 else 0)
        result = 31 * result + (getName()?.hashCode() ?: 0)
        // The price enters through Float.hashCode, so it hashes its bit pattern rather than a
        // rounded integer value.
        result = 31 * result + getPrice().hashCode()
        result = 31 * result + getProductId()
        result = 31 * result + (getQuantity()?.hashCode() ?: 0)
        result = 31 * result + (getQuantityUnit()?.hashCode() ?: 0)
        result = 31 * result + (getSizeUnit()?.hashCode() ?: 0)
        result = 31 * result + (getSubCategories()?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the same fourteen fields as equals, read through the getters; a null field prints as
     * "null".
     */
    override fun toString(): String {
        return "Ingredient(brand=${getBrand()}, categories=${getCategories()}, id=${getId()}," +
                " imageUrl=${getImageUrl()}, isAvailable=${isAvailable()}, " +
                "isPromotion=${isPromotion()}, isPublished=${isPublished()}, name=${getName()}, " +
                "price=${getPrice()}, productId=${getProductId()}, quantity=${getQuantity()}, " +
                "quantityUnit=${getQuantityUnit()}, sizeUnit=${getSizeUnit()}, subCategories=${getSubCategories()})"
    }
}
