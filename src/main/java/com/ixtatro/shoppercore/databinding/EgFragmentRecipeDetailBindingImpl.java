/*
 * Binds a recipe detail and two list adapters to the recipe detail screen. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits in one step and updates only the views whose bits are set. The
 * recipe detail fills the images and the text fields, some through formatted string resources,
 * while each adapter goes straight to its RecyclerView. invalidateAll sets a bit that every branch
 * of executeBindings tests, so it forces every view to refresh.
 */
package com.ixtatro.shoppercore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.BindingAdapter;
import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.model.recipe.Chef;
import com.ixtatro.shoppercore.model.recipe.detail.Ingredient;
import com.ixtatro.shoppercore.model.recipe.detail.RecipeDetail;
import com.ixtatro.shoppercore.ui.adapter.IngredientAdapter;
import com.ixtatro.shoppercore.ui.adapter.StepAdapter;
import com.ixtatro.shoppercore.utils.AspectRatioImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rd.PageIndicatorView;

import java.util.ArrayList;

public class EgFragmentRecipeDetailBindingImpl extends EgFragmentRecipeDetailBinding {

    /**
     * There are no included layouts, so mapBindings only has to place plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 11 to 28 of the bindings array; slots 0 to 10 hold the views
        // whose tags are cleared in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.ivBack, 14);
        sViewsWithIds.put(R.id.btnShare, 15);
        sViewsWithIds.put(R.id.btnSave, 16);
        sViewsWithIds.put(R.id.pageIndicatorView, 17);
        sViewsWithIds.put(R.id.recipeNameSeparator, 18);
        sViewsWithIds.put(R.id.llRecipeValues, 19);
        sViewsWithIds.put(R.id.recipeValuesSeparator, 20);
        sViewsWithIds.put(R.id.tvIngredientTitle, 21);
        sViewsWithIds.put(R.id.btnAddAll, 22);
        sViewsWithIds.put(R.id.ingredientsSeparator, 23);
        sViewsWithIds.put(R.id.tvHowTo, 24);
        sViewsWithIds.put(R.id.layoutAddToBasket, 25);
        sViewsWithIds.put(R.id.btnOpenBasketContainer, 26);
        sViewsWithIds.put(R.id.btnOpenBasket, 27);
        sViewsWithIds.put(R.id.tvTotalItems, 28);
    }

    public EgFragmentRecipeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 29 is one past the highest slot used, 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private EgFragmentRecipeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero matches onFieldChange, which observes nothing. Each cast
        // relies on the slot numbering above, so the argument order must follow the parent
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[11]
            , (TextView) bindings[22]
            , (TextView) bindings[27]
            , (FrameLayout) bindings[26]
            , (AppCompatButton) bindings[16]
            , (AppCompatButton) bindings[15]
            , (View) bindings[23]
            , (ImageView) bindings[14]
            , (RoundedImageView) bindings[1]
            , (AspectRatioImageView) bindings[10]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[19]
            , (PageIndicatorView) bindings[17]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[18]
            , (View) bindings[20]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[9]
            , (Toolbar) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[24]
            , (TextView) bindings[6]
            , (TextView) bindings[21]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[28]
            , (ViewPager) bindings[12]
            );
        // Clears the tag of each view taken from slots 0 to 10, leaving those views untagged once
        // they have been located.
        this.ivChef.setTag(null);
        this.ivRecipe.setTag(null);
        this.parentLayout.setTag(null);
        this.recyclerViewIngredients.setTag(null);
        this.recyclerViewSteps.setTag(null);
        this.tvCategory.setTag(null);
        this.tvIngredientCount.setTag(null);
        this.tvPrepTime.setTag(null);
        this.tvRecipeDescription.setTag(null);
        this.tvRecipeTitle.setTag(null);
        this.tvServing.setTag(null);
        // Links this binding to the root view so the binding can later be retrieved from it.
        setRootTag(root);
        // Schedules the first full bind even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 8 is flag 3, which no setter uses; each mask tested in executeBindings
                // (0xa, 0x9, 0xc) contains it, so every view is refreshed. Assigning rather than
                // OR-ing is enough because this one bit covers all branches.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll or any setter until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by the BR identifier; an unknown id returns false, and a value of the wrong type
        // for a known id throws ClassCastException at the cast.
        if (BR.recipeIngredientsAdapter == variableId) {
            setRecipeIngredientsAdapter((IngredientAdapter) variable);
        }
        else if (BR.recipeDetails == variableId) {
            setRecipeDetails((RecipeDetail) variable);
        }
        else if (BR.recipeStepsAdapter == variableId) {
            setRecipeStepsAdapter((StepAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecipeIngredientsAdapter(@Nullable IngredientAdapter RecipeIngredientsAdapter) {
        // The value is stored first, then bit 0x1 is set under the lock; the view is not touched
        // here but on the rebind requested below.
        this.mRecipeIngredientsAdapter = RecipeIngredientsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recipeIngredientsAdapter);
        super.requestRebind();
    }
    @Override
    public void setRecipeDetails(@Nullable RecipeDetail recipeDetails) {
        // Bit 0x2 reaches both the value-gathering block and the view-updating block of
        // executeBindings.
        this.mRecipeDetails = recipeDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recipeDetails);
        super.requestRebind();
    }
    @Override
    public void setRecipeStepsAdapter(@Nullable StepAdapter recipeStepsAdapter) {
        // Bit 0x4 reaches only the steps list.
        this.mRecipeStepsAdapter = recipeStepsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.recipeStepsAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so there are never field changes to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so any setter called while views are
            // updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IngredientAdapter recipeIngredientsAdapter = mRecipeIngredientsAdapter;
        StepAdapter recipeStepsAdapter = mRecipeStepsAdapter;
        String recipeImageUrl = null;
        Chef recipeDetailsChef = null;
        RecipeDetail recipeDetails = mRecipeDetails;
        int recipeDetailsForPeople = 0;
        String recipeDetailsDescription = null;
        String recipeDetailsServingText = null;
        ArrayList<Ingredient> recipeDetailsIngredients = null;
        String recipeDetailsCategoriesStr = null;
        String recipeDetailsIngredientCountText = null;
        String recipeDetailsName = null;
        String recipeDetailsPrepTimeText = null;
        int recipeDetailsPrepTime = 0;
        int recipeDetailsIngredientsSize = 0;
        String recipeDetailsImageUrl = null;

        // 0xa means recipe details (0x2) or a full invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null recipe detail the strings stay null and the numbers stay 0, yet the
                // three formatted texts below are still built; for example, servings is formatted
                // with 0.
                if (recipeDetails != null) {
                    recipeDetailsChef = recipeDetails.getChef();
                    recipeDetailsForPeople = recipeDetails.getForPeople();
                    recipeDetailsDescription = recipeDetails.getDescription();
                    recipeDetailsCategoriesStr = recipeDetails.getCategoriesStr();
                    recipeDetailsName = recipeDetails.getName();
                    recipeDetailsPrepTime = recipeDetails.getPrepTime();
                    recipeDetailsImageUrl = recipeDetails.getImageUrl();
                    recipeDetailsIngredients = recipeDetails.getIngredients();
                }

                // A recipe without a chef leaves the chef image URL null.
                if (recipeDetailsChef != null) {
                    recipeImageUrl = recipeDetailsChef.getImageUrl();
                }
                // Resources come from each target view, so formatting uses that view's context.
                recipeDetailsServingText = tvServing.getResources().getString(R.string.eg_servings, recipeDetailsForPeople);
                recipeDetailsPrepTimeText = tvPrepTime.getResources().getString(R.string.eg_prep_time, recipeDetailsPrepTime);
                // Ingredient count is the list size; a list of 5 ingredients formats
                // eg_no_ingredients with 5, and a null list gives 0.
                if (recipeDetailsIngredients != null) {
                    recipeDetailsIngredientsSize = recipeDetailsIngredients.size();
                }
                recipeDetailsIngredientCountText = tvIngredientCount.getResources().getString(R.string.eg_no_ingredients, recipeDetailsIngredientsSize);
        }
        // Same mask as the block above, so the values computed there are applied here in one go.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapter.setRecipeImage(this.ivChef, recipeImageUrl);
            BindingAdapter.setRecipeImage(this.ivRecipe, recipeDetailsImageUrl);
            TextViewBindingAdapter.setText(this.tvCategory, recipeDetailsCategoriesStr);
            TextViewBindingAdapter.setText(this.tvIngredientCount, recipeDetailsIngredientCountText);
            TextViewBindingAdapter.setText(this.tvPrepTime, recipeDetailsPrepTimeText);
            TextViewBindingAdapter.setText(this.tvRecipeDescription, recipeDetailsDescription);
            TextViewBindingAdapter.setText(this.tvRecipeTitle, recipeDetailsName);
            TextViewBindingAdapter.setText(this.tvServing, recipeDetailsServingText);
        }
        // 0x9 means the ingredients adapter bit (0x1) or a full invalidate; setting a null adapter
        // removes the list's adapter.
        if ((dirtyFlags & 0x9L) != 0) {

            this.recyclerViewIngredients.setAdapter(recipeIngredientsAdapter);
        }
        // 0xc means the steps adapter bit (0x4) or a full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {

            this.recyclerViewSteps.setAdapter(recipeStepsAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recipeIngredientsAdapter
        flag 1 (0x2L): recipeDetails
        flag 2 (0x4L): recipeStepsAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
