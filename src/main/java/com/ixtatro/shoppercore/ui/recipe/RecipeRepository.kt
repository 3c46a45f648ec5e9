/*
 * Wraps the recipe endpoints of RestService. It turns id lists into joined strings, fills in the
 * shopper id where needed and enqueues each call with the caller's MyCallback, so results arrive
 * asynchronously. Recipe search goes through RestClientManager instead. The companion holds a
 * shared instance built from the application context's API endpoints.
 */
package com.ixtatro.shoppercore.ui.recipe

import com.ixtatro.shoppercore.application.ShopperCoreData
import com.ixtatro.shoppercore.model.recipe.CategoriesResponse
import com.ixtatro.shoppercore.model.recipe.ChefResponse
import com.ixtatro.shoppercore.model.recipe.RecipesResponse
import com.ixtatro.shoppercore.utils.AppPreferences
import com.ixtatro.shoppercore.webcalls.AlgoliaCallback
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.ixtatro.shoppercore.webcalls.RestClientManager
import com.ixtatro.shoppercore.webcalls.RestService

class RecipeRepository(private val api: RestService) {
	fun getCategories(
		retailerIds: ArrayList<Int>?,
		shopperId: String?,
		chefId: Int?,
		callback: MyCallback<CategoriesResponse>
	) {
		// joinToString uses ", ", so the list [4, 7] is sent as "4, 7". A null list is sent as
		// null, and a null shopper id becomes an empty string.
		api
			.getRecipesCategories(
				retailerIds = retailerIds?.joinToString(),
				shopperID = shopperId ?: "",
				chefID = chefId
			).enqueue(callback)
	}

	fun getChefs(retailerIds: ArrayList<Int>, chefId: Int?, callback: MyCallback<ChefResponse>) {
		api
			.getChefs(
				chefID = chefId,
				retailerIds = retailerIds.joinToString()
			).enqueue(callback)
	}

	fun getRecipes(
		retailerIds: ArrayList<Int>,
		chefId: Int?,
		categoryId: Int?,
		offset: Int?,
		limit: Int?,
		callback: MyCallback<RecipesResponse>
	) {
		// A shopper who is not logged in is sent as an empty id.
		val shopperId = if (AppPreferences.isLogin()) AppPreferences.getUserId() else ""
		api
			.getRecipes(
				chefID = chefId,
				categoryID = categoryId,
				retailerIds = retailerIds.joinToString(),
				shopperID = shopperId,
				offset = offset,
				limit = limit
			).enqueue(callback)
	}

	fun getSavedRecipes(
		shopperId: String,
		categoryId: Int?,
		callback: MyCallback<RecipesResponse>
	) {
		api.getSavedRecipes(shopperId, categoryId).enqueue(callback)
	}

	/**
	 * Asks for just the first recipe, from offset 0 with limit 1, for a single retailer. Whether
	 * recipes are available is left to the caller to judge from the response.
	 */
	fun isRecipeAvailable(retailerId: Int, callback: MyCallback<RecipesResponse>) {
		val shopperId = if (AppPreferences.isLogin()) AppPreferences.getUserId() else ""
		api
			.getRecipes(
				chefID = null,
				categoryID = null,
				retailerIds = retailerId.toString(),
				shopperID = shopperId,
				offset = 0,
				limit = 1
			).enqueue(callback)
	}

	fun saveRecipe(
		recipeId: Int,
		isSaved: Boolean,
		callback: MyCallback<BaseResponse>
	) {
		// toInt throws NumberFormatException when the stored user id is not a decimal integer, for
		// example when it is empty.
		api.saveRecipe(recipeId, isSaved, AppPreferences.getUserId().toInt()).enqueue(callback)
	}

	fun searchRecipe(
		input: String,
		retailerIds: ArrayList<Int>,
		categoryId: Int?,
		chefId: Int,
		isFromHome: Boolean,
		callback: AlgoliaCallback
	) {
		RestClientManager.getInstance(ShopperCoreData.getContext()).searchRecipe(
			input,
			retailerIds,
			categoryId,
			chefId,
			isFromHome,
			callback
		)
	}

	companion object {
		/**
		 * Created when the class first loads, so ShopperCoreData's context must already be
		 * available at that point.
		 */
		val instance: RecipeRepository =
			RecipeRepository(RestClientManager.getInstance(ShopperCoreData.getContext()).apiEndpoints)
	}
}
