/*
 * Holds the full detail of one recipe as Gson reads it from JSON: chef, timings, servings, steps,
 * ingredients, images, categories, and lists of retailer and store-type ids. Every list getter
 * returns a non-null list, turning a missing JSON list into an empty one, while the string and
 * chef getters pass null through. getImagesList fills a separate imagesList field on demand and
 * falls back to a single fixed image URL when the JSON gave no images. equals, hashCode and
 * toString cover all twenty-one serialized fields but not imagesList. getRecipeInfoModel copies a
 * subset into a RecipeInfo, with empty strings for missing text.
 */
package com.ixtatro.shoppercore.model.recipe.detail

import com.ixtatro.shoppercore.model.recipe.Chef
import com.ixtatro.shoppercore.model.recipe.RecipeInfo
import com.ixtatro.shoppercore.model.recipe.Step
import com.google.gson.annotations.SerializedName

class RecipeDetail {

    @SerializedName("categories")
    private var categories: List<Category>? = null

    @SerializedName("chef")
    private var chef: Chef? = null

    @SerializedName("cook_time")
    private var cookTime = 0

    @SerializedName("cooking_steps")
    private var cookingSteps: ArrayList<Step>? = null

    @SerializedName("deep_link")
    private var deepLink: String? = null

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("for_people")
    private var forPeople = 0

    @SerializedName("id")
    private var id: Int = 0

    @SerializedName("image_url")
    private var imageUrl: String? = null

    @SerializedName("images")
    private var images: ArrayList<String>? = null

    @SerializedName("ingredients")
    private var ingredients: ArrayList<Ingredient>? = null

    @SerializedName("is_saved")
    private var isSaved = false

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("prep_time")
    private var prepTime = 0

    /**
     * priority has no getter. It leaves the class only through getRecipeInfoModel, equals,
     * hashCode and toString.
     */
    @SerializedName("priority")
    private var priority = 0

    @SerializedName("retailer_groups")
    private var retailerGroups: List<Int>? = null

    @SerializedName("retailer_ids")
    private var retailerIds: List<Int>? = null

    /**
     * Filled from the JSON key "exclude_retailer_ids", not a key spelled like the field name.
     */
    @SerializedName("exclude_retailer_ids")
    private var excludedRetailerIds: List<Int>? = null

    @SerializedName("slug")
    private var slug: String? = null

    @SerializedName("store_types")
    private var storeTypes: List<Int>? = null

    @SerializedName("peltedor_slug")
    private var peltedorSlug: String? = null

    /**
     * Joins the category names with joinToString's default ", " separator, and a null name adds an
     * empty entry. For example, names "Soup" and null give "Soup, ". A null or empty list gives
     * "", and the !! is reached only after that check has ruled out null.
     */
    fun getCategoriesStr(): String {
        return if (categories.isNullOrEmpty()) "" else categories!!.joinToString { it.name ?: "" }
    }

    /**
     * @return The chef
     */
    fun getChef(): Chef? {
        return chef
    }

    /**
     * @return The cookingSteps
     */
    fun getCookingSteps(): ArrayList<Step> {
        // A null steps list yields a fresh empty list on each call that is not stored, so adding
        // to it never changes the recipe.
        return cookingSteps ?: arrayListOf()
    }

    /**
     * @return The deepLink
     */
    fun getDeepLink(): String? {
        return deepLink
    }

    /**
     * @return The description
     */
    fun getDescription(): String? {
        return description
    }

    /**
     * @return The forPeople
     */
    fun getForPeople(): Int {
        return forPeople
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
     * @return The imageList
     */
    fun getImagesList(): ArrayList<String> {
        // imagesList is set to the one-entry fallback list only when both the JSON images and any
        // earlier result are null or empty. For example, a recipe with no "images" key returns a
        // one-element list on every call, and the second call reuses the list built by the first.
        if (images.isNullOrEmpty() && imagesList.isNullOrEmpty())
            imagesList= arrayListOf("https://posto.co.in/wp-content/themes/neptune-by-osetin/assets/img/placeholder.jpg")
        // Non-empty JSON images always win, even over a fallback stored earlier. The returned list
        // is then the images list itself, so changes to it also change images.
        if (!images.isNullOrEmpty())
            imagesList=images
        return imagesList!!
    }

    /**
     * Written only by getImagesList and read nowhere else; it is left out of equals, hashCode and
     * toString.
     */
    private var imagesList:ArrayList<String>? = null
    /**
     * @return The ingredients
     */
    fun getIngredients(): ArrayList<Ingredient> {
        // As with the steps, a missing ingredients list gives a new, unstored empty list, so
        // callers can iterate without a null check.
        return ingredients ?: arrayListOf()
    }

    /**
     * @return The isSaved
     */
    fun isSaved(): Boolean {
        return isSaved
    }

    /**
     * @return The name
     */
    fun getName(): String? {
        return name
    }

    /**
     * @return The prepTime
     */
    fun getPrepTime(): Int {
        return prepTime
    }

    /**
     * @return The RetailerGroups
     */
    fun getRetailerGroups(): List<Int> {
        // Null becomes emptyList(), which is read-only, so callers cannot add to the result.
        return retailerGroups ?: emptyList()
    }

    /**
     * @return The RetailerIds
     */
    fun getRetailerIds(): List<Int> {
        return retailerIds ?: emptyList()
    }

    /**
     * @return The excludedRetailerIds
     */
    fun getExcludedRetailerIds(): List<Int> {
        return excludedRetailerIds ?: emptyList()
    }

    /**
     * @return The StoreTypes
     */
    fun getStoreTypes(): List<Int> {
        return storeTypes ?: emptyList()
    }

    /**
     * @return The peltedorSlug
     */
    fun getPeltedorSlug(): String? {
        return peltedorSlug
    }

    /**
     * The steps, ingredients, retailer and store-type lists are compared through their getters, so
     * a null list equals an empty one. categories and images are compared as raw fields, so there
     * null and an empty list differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RecipeDetail) return false

        if (categories != other.categories) return false
        if (getChef() != other.getChef()) return false
        if (cookTime != other.cookTime) return false
        if (getCookingSteps() != other.getCookingSteps()) return false
        if (getDeepLink() != other.getDeepLink()) return false
        if (getDescription() != other.getDescription()) return false
        if (getForPeople() != other.getForPeople()) return false
        if (getId() != other.getId()) return false
        if (getImageUrl() != other.getImageUrl()) return false
        if (images != other.images) return false
        if (getIngredients() != other.getIngredients()) return false
        if (isSaved() != other.isSaved()) return false
        if (getName() != other.getName()) return false
        if (getPrepTime() != other.getPrepTime()) return false
        if (priority != other.priority) return false
        if (getRetailerGroups() != other.getRetailerGroups()) return false
        if (getRetailerIds() != other.getRetailerIds()) return false
        if (getExcludedRetailerIds() != other.getExcludedRetailerIds()) return false
        if (slug != other.slug) return false
        if (getStoreTypes() != other.getStoreTypes()) return false
        if (getPeltedorSlug() != other.getPeltedorSlug()) return false

        return true
    }

    /**
     * A null categories, chef, deepLink, description, imageUrl, images, name, slug or
     * peltedorSlug contributes 0, e.g. for a recipe with no peltedor_slug in its JSON.
     */
    override fun hashCode(): Int {
        // This matches equals: the list getters never return null, so a null list hashes as an
        // empty list (List hash 1), the same as an empty one. Raw categories and images fall back
        // to 0 instead.
        var result = categories?.hashCode() ?: 0
        result = 31 * result + (getChef()?.hashCode() ?: 0)
        result = 31 * result + cookTime
        result = 31 * result + getCookingSteps()!!.hashCode()
        result = 31 * result + (getDeepLink()?.hashCode() ?: 0)
        result = 31 * result + (getDescription()?.hashCode() ?: 0)
        result = 31 * result + getForPeople()
        result = 31 * result + getId()
        result = 31 * result + (getImageUrl()?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + getIngredients()!!.hashCode()
        result = 31 * result + (if (isSaved()) 1 else 0)
        result = 31 * result + (getName()?.hashCode() ?: 0)
        result = 31 * result + getPrepTime()
        result = 31 * result + priority
        result = 31 * result + getRetailerGroups()!!.hashCode()
        result = 31 * result + getRetailerIds()!!.hashCode()
        result = 31 * result + getExcludedRetailerIds()!!.hashCode()
        result = 31 * result + (slug?.hashCode() ?: 0)
        result = 31 * result + getStoreTypes()!!.hashCode()
        result = 31 * result + (getPeltedorSlug()?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists read through getters print as [] when null, while categories and images print null.
     */
    override fun toString(): String {
        return "RecipeDetail(categories=${categories}, chef=${getChef()}, cookTime=${cookTime}, " +
                "cookingSteps=${getCookingSteps()}, deepLink=${getDeepLink()}, description=${getDescription()}, " +
                "forPeople=${getForPeople()}, id=${getId()}, imageUrl=${getImageUrl()}, images=${images}, " +
                "ingredients=${getIngredients()}, isSaved=${isSaved()}, name=${getName()}, prepTime=${getPrepTime()}, " +
                "priority=${priority}, retailerGroups=${getRetailerGroups()}, retailerIds=${getRetailerIds()}, " +
                "excludedRetailerIds=${getExcludedRetailerIds()}, slug=${slug}, storeTypes=${getStoreTypes()}, peltedorSlug=${getPeltedorSlug()})"
    }

    /**
     * The arguments go to RecipeInfo by position in this order, and missing strings become "".
     * chef must be non-null, or !! throws a NullPointerException, so call this only on a recipe
     * whose JSON had a chef.
     */
    fun getRecipeInfoModel() = RecipeInfo(
        id,
        description ?: "",
        imageUrl ?: "",
        name ?: "",
        priority,
        slug ?: "",
        peltedorSlug ?: "",
        isSaved,
        chef!!,
        deepLink ?: ""
    )
}
