/*
 * Loads recipes, categories, chefs and saved state from the repository and publishes them as
 * LiveData for a recipe screen. Loading and error states go through the base class's emitUiState.
 * The public getRecipeList resets the page counter and sends the request to either a text search
 * or a plain list fetch. Both paths hand their results to postRecipeData, which replaces or
 * extends the list depending on the page. The list, search, category and chef requests first store
 * a closure in retryMethod that repeats them, and clear it on success, so it stays set after a
 * failure.
 */
package com.ixtatro.shoppercore.ui.recipe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatro.shoppercore.R
import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.recipe.CategoriesResponse
import com.ixtatro.shoppercore.model.recipe.Chef
import com.ixtatro.shoppercore.model.recipe.ChefResponse
import com.ixtatro.shoppercore.model.recipe.RecipeCategory
import com.ixtatro.shoppercore.model.recipe.RecipeInfo
import com.ixtatro.shoppercore.model.recipe.RecipesResponse
import com.ixtatro.shoppercore.ui.common.BaseViewModel
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.ui.common.exception.EmptySearchResultException
import com.ixtatro.shoppercore.utils.AppUtils
import com.ixtatro.shoppercore.webcalls.AlgoliaCallback
import com.ixtatro.shoppercore.webcalls.BaseResponse
import com.ixtatro.shoppercore.webcalls.MyCallback
import com.hadilq.liveevent.LiveEvent

open class RecipeViewModel(protected val repository: RecipeRepository) : BaseViewModel() {

    companion object

    /**
     * Closure that repeats the last list or search request with the same arguments; it is
     * overwritten on every list or search call.
     */
    private var loadNextRecipePageMethod: (() -> Unit)? = null
    /**
     * Non-null while a list, search, category or chef request has not yet succeeded; subclasses
     * can invoke it to repeat that request.
     */
    protected var retryMethod: (() -> Unit)? = null

    /**
     * Zero means the first page. It decides whether loading is shown, whether results replace or
     * extend the list, whether failures emit an error, and the skip offset.
     */
    private var recipePage = 0

    /**
     * Holds the current recipe list; later pages are appended into this same ArrayList instance
     * rather than a copy.
     */
    protected val _recipesLiveData = MutableLiveData<ArrayList<RecipeInfo>>()
    val recipesLiveData: LiveData<ArrayList<RecipeInfo>> = _recipesLiveData

    /**
     * LiveEvent delivers each posted value once, so categories, chefs, toggles and availability
     * act as one-shot events rather than retained state.
     */
    protected val _categoriesLiveData = LiveEvent<ArrayList<RecipeCategory>>()
    val categoriesLiveData: LiveData<ArrayList<RecipeCategory>> = _categoriesLiveData

    protected val _chefsLiveData = LiveEvent<ArrayList<Chef>>()
    val chefsLiveData: LiveData<ArrayList<Chef>> = _chefsLiveData

    protected val _toggleRecipeLiveData = LiveEvent<RecipeInfo>()
    val toggleRecipeLiveData: LiveData<RecipeInfo> = _toggleRecipeLiveData

    private val _selectedChefLiveData = LiveEvent<Chef>()
    private val selectedChefLiveData: LiveData<Chef> = _selectedChefLiveData

    protected val _isRecipeAvailable = LiveEvent<Boolean>()
    val isRecipeAvailable: LiveData<Boolean> = _isRecipeAvailable

    private val recipeItemsPerPage = 200

    /**
     * Clears the list before the error so observers do not keep showing recipes from an earlier
     * request.
     */
    private fun emitErrorState(errorState: UIState.Error) {
        _recipesLiveData.postValue(arrayListOf())
        emitUiState(errorState)
    }

    /**
     * On the first page the data replaces the list, even when empty; on later pages an empty
     * result is ignored.
     */
    private fun postRecipeData(data: ArrayList<RecipeInfo>) {
        if (isRecipeFirstPage()) {
            _recipesLiveData.postValue(data)
        } else if (data.isNotEmpty()) {
            // If no list has been posted yet, a later page is dropped because there is nothing to
            // append to.
            _recipesLiveData.value?.let {
                it.addAll(data)
                _recipesLiveData.postValue(it)
            }
        }
    }

    private fun searchRecipes(input: String, retailerIds: ArrayList<Int>, chefId: Int?, categoryId: Int?, isFromHome: Boolean) {
        retryMethod = { searchRecipes(input, retailerIds, chefId, categoryId, isFromHome) }
        loadNextRecipePageMethod = { searchRecipes(input, retailerIds, chefId, categoryId, isFromHome) }
        if (isRecipeFirstPage()) {
            emitUiState(UIState.ShowLoading)
        }
        // A null chefId is sent to the repository as 0.
        repository.searchRecipe(input, retailerIds, categoryId, chefId ?: 0, isFromHome, object : AlgoliaCallback {
            override fun onFail(error: Any?) {
                emitUiState(UIState.HideLoading)
                // Steps the page back so a retry asks for the same page; failures on later pages
                // only hide the loading state.
                reverseRecipePage()
                if (isRecipeFirstPage()) {
                    // Only a String error equal to this exact code becomes the exception message;
                    // every other failure gets a message-less EmptySearchResultException.
                    if (error is String)
                        if (error.toString() == "101")
                            emitErrorState(UIState.Error(EmptySearchResultException(error.toString())))
                        else
                            emitErrorState(UIState.Error(EmptySearchResultException()))
                    else
                        emitErrorState(UIState.Error(EmptySearchResultException()))
                }
            }

            override fun onSuccess(result: Any?) {
                emitUiState(UIState.HideLoading)
                // Unchecked cast: the callback result must be an ArrayList of RecipeInfo.
                postRecipeData(result as ArrayList<RecipeInfo>)
                retryMethod = null
            }
        })
    }

    fun getCategories(retailerIds: ArrayList<Int>? = null, shopperId: String? = null, chefId: Int? = null) {
        retryMethod = { getCategories(retailerIds, shopperId) }
        emitUiState(UIState.ShowLoading)
        repository.getCategories( retailerIds, shopperId, chefId, object : MyCallback<CategoriesResponse>() {
            override fun onFail(error: ElErrorModel) {
                emitUiState(UIState.HideLoading)
                emitUiState(UIState.Error(error.description))
            }

            override fun onSuccess(response: CategoriesResponse) {
                emitUiState(UIState.HideLoading)
                // A synthetic "all recipes" entry with id 0 is put first only when there are at
                // least two categories. For example, 3 categories are posted as 4, while a single
                // category is posted as an empty list.
                if (response.data.size > 1) {
                    val recipeCategory = RecipeCategory(0, AppUtils.getStringValue(R.string.eg_all_recipies), "")
                    response.data.add(0, recipeCategory)
                } else {
                    response.data.clear()
                }
                _categoriesLiveData.postValue(response.data)
                retryMethod = null
            }
        })
    }

    fun getChefs(retailerIds: ArrayList<Int>, chefId: Int? = null, callback: ((chef: Chef?) -> Unit)? = null) {
        retryMethod = { getChefs( retailerIds, chefId) }
        emitUiState(UIState.ShowLoading)
        repository.getChefs(retailerIds, chefId, object : MyCallback<ChefResponse>() {
            override fun onFail(error: ElErrorModel) {
                emitUiState(UIState.HideLoading)
                emitUiState(UIState.Error(error.description))
            }

            override fun onSuccess(response: ChefResponse) {
                emitUiState(UIState.HideLoading)
                // The callback receives the first chef, or null for an empty response, before the
                // full list is posted.
                callback?.invoke(response.data.firstOrNull())
                _chefsLiveData.postValue(response.data)
                retryMethod = null
            }
        })
    }

    fun getRecipeAvailability(retailerId: Int) {
        repository.isRecipeAvailable(retailerId, object : MyCallback<RecipesResponse>() {
            override fun onFail(error: ElErrorModel) {
                _isRecipeAvailable.postValue(false)
            }

            override fun onSuccess(response: RecipesResponse) {
                // The check only reports availability, with no loading or error state, and any
                // failure counts as unavailable.
                _isRecipeAvailable.postValue(response.data.isNotEmpty())
            }
        })
    }

    fun getRecipeList(
        searchText: String,
        retailerIds: ArrayList<Int>,
        categoryId: Int? = null,
        chefId: Int? = null,
        isFromHome: Boolean,
        limit: Int? = null
    ) {
        // Every new query starts again from the first page, so its results replace the old list.
        recipePage = 0
        // Empty text uses the plain list fetch, which ignores isFromHome; a search ignores limit.
        if (searchText.isEmpty()) {
            getRecipeList(retailerIds, chefId, categoryId, limit)
        } else {
            searchRecipes(searchText, retailerIds, chefId, categoryId, isFromHome)
        }
    }

    fun isRecipeFirstPage(): Boolean {
        return recipePage == 0
    }

    /**
     * Never lets the page go below zero.
     */
    fun reverseRecipePage() {
        if (recipePage > 0) {
            recipePage -= 1
        }
    }

    /**
     * Posting null clears the pending toggle event.
     */
    fun stopSaveToggle() {
        _toggleRecipeLiveData.postValue(null)
    }

    /**
     * Looks up the recipe in the current list; an unknown id or an empty list does nothing.
     */
    fun toggleRecipeSave(recipeId: Int) {
        val recipes = _recipesLiveData.value
        recipes?.find { it.id == recipeId }?.let { toggleRecipeSave(it) }
    }

    private fun getRecipeList(retailerIds: ArrayList<Int>, chefId: Int? = null, categoryId: Int? = null, limit: Int? = null) {
        retryMethod = { getRecipeList( retailerIds, chefId, categoryId) }
        loadNextRecipePageMethod = { getRecipeList( retailerIds, chefId, categoryId) }

        if (isRecipeFirstPage()) {
            emitUiState(UIState.ShowLoading)
        }

        var skip : Int? = null
        // skip is only set when a limit is given, e.g. page 2 with limit 20 gives skip 40.
        limit?.let { skip =  recipePage * it }

        repository.getRecipes(retailerIds, chefId, categoryId, skip, limit,
            object : MyCallback<RecipesResponse>() {
                override fun onFail(error: ElErrorModel) {
                    emitUiState(UIState.HideLoading)
                    // Only first-page failures clear the list and show an error.
                    if (isRecipeFirstPage()) {
                        emitErrorState(UIState.Error(error.description))
                    }
                }

                override fun onSuccess(response: RecipesResponse) {
                    emitUiState(UIState.HideLoading)
                    postRecipeData(response.data)
                    retryMethod = null
                }
            })
    }

    fun toggleRecipeSave(recipe: RecipeInfo) {
        emitUiState(UIState.ShowLoading)
        // Requires isSaved to be non-null; the requested state is the opposite of the current one.
        val recipeSaved = !recipe.isSaved!!
        repository.saveRecipe(recipe.id, recipeSaved, object : MyCallback<BaseResponse>() {
            override fun onFail(error: ElErrorModel) {
                emitUiState(UIState.HideLoading)
                emitUiState(UIState.Error(error.description))
            }

            override fun onSuccess(response: BaseResponse) {
                emitUiState(UIState.HideLoading)
                // Local state changes only after the server accepts the change.
                recipe.isSaved = recipeSaved
                // Also updates the matching list entry, which may be a different object with the
                // same id.
                recipesLiveData.value?.find { it.id == recipe.id }?.isSaved = recipeSaved
                _toggleRecipeLiveData.postValue(recipe)
            }
        })
    }
}
