/*
 * Loads a shopper's saved recipes through the repository, showing a loading state while the
 * request runs and then either posting the recipe list or an error state.
 */
package com.ixtatro.shoppercore.ui.recipe.saved

import com.ixtatro.shoppercore.model.errors.ElErrorModel
import com.ixtatro.shoppercore.model.recipe.RecipesResponse
import com.ixtatro.shoppercore.ui.common.UIState
import com.ixtatro.shoppercore.ui.recipe.RecipeRepository
import com.ixtatro.shoppercore.ui.recipe.RecipeViewModel
import com.ixtatro.shoppercore.webcalls.MyCallback

class SavedRecipeViewModel(repository: RecipeRepository) : RecipeViewModel(repository) {

    fun getSavedRecipeList(shopperId: String, categoryId: Int?) {
        // Stored before the request and cleared only on success, so after a failure it still
        // re-runs this exact call with the same shopper and category.
        retryMethod = { getSavedRecipeList(shopperId, categoryId) }
        emitUiState(UIState.ShowLoading)
        repository.getSavedRecipes(shopperId, categoryId, object : MyCallback<RecipesResponse>() {
            override fun onSuccess(responseObject: RecipesResponse) {
                emitUiState(UIState.HideLoading)
                _recipesLiveData.postValue(responseObject.data)
                retryMethod = null
            }

            override fun onFail(failObject: ElErrorModel) {
                emitUiState(UIState.HideLoading)
                // Loading is hidden first so the error state is not shown underneath a spinner.
                emitUiState(UIState.Error(failObject.description))
            }
        })
    }
}
