/*
 * Fills the recipe tile from a RecipeInfo: title, chef line, image, and a save icon whose drawable
 * and visibility follow the saved flag. setRecipe sets dirty bit 0x1 and invalidateAll sets 0x2,
 * and each asks for a rebind. executeBindings takes and clears the bits under the lock and, when
 * either one is set, reads the recipe once and writes five views. The shadow view is held but
 * never written.
 */
package com.ixtatro.shoppercore.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtatro.shoppercore.BR;
import com.ixtatro.shoppercore.BindingAdapter;
import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.model.recipe.Chef;
import com.ixtatro.shoppercore.model.recipe.RecipeInfo;

public class EgLayoutRecipeBindingImpl extends EgLayoutRecipeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // shadowView has no bound expression, so it is located by its id into slot 5 rather than
        // by a binding tag; for the same reason its tag is not cleared below.
        sViewsWithIds.put(R.id.shadowView, 5);
    }

    public EgLayoutRecipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EgLayoutRecipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map as 0 tile root, 1 recipe image, 2 title, 3 chef name, 4 save icon and 5
        // shadow, and must line up with the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivRecipe.setTag(null);
        this.ivSaveRecipe.setTag(null);
        this.recipeTile.setTag(null);
        this.tvChefName.setTag(null);
        this.tvRecipeTitle.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty so the first pass writes every view with whatever recipe is
        // set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.recipe is accepted; any other id returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.recipe == variableId) {
            setRecipe((com.ixtatro.shoppercore.model.recipe.RecipeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecipe(@Nullable com.ixtatro.shoppercore.model.recipe.RecipeInfo Recipe) {
        this.mRecipe = Recipe;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recipe);
        super.requestRebind();
    }

    /**
     * There are no observable fields (the local field count is 0), so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets a setRecipe call made during binding set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recipeChefNameText = null;
        RecipeInfo recipe = mRecipe;
        java.lang.String recipeName = null;

        Drawable ivSaveRecipeDrawable = null;
        java.lang.String recipeChefName = null;
        int ivSaveRecipeVisibleGoneBoolean = 0;
        java.lang.String recipeImageUrl = null;

        // 0x3 covers both the recipe bit and the full-refresh bit, so either one rewrites the
        // whole tile.
        long dirtyLarge = dirtyFlags & 0x3L;
        if (dirtyLarge != 0) {
            java.lang.Boolean recipeIsSaved = null;
            Chef recipeChef = null;
            // A null recipe leaves the name, image URL, saved flag and chef all null.
            if (recipe != null) {
                recipeName = recipe.getName();
                recipeImageUrl = recipe.getImageUrl();
                recipeIsSaved = recipe.isSaved();
                recipeChef = recipe.getChef();
            }
            boolean recipeIsSavedObjectNull = (recipeIsSaved == null);
            // safeUnbox turns a null Boolean into false, so an unknown state still loads the
            // empty-circle drawable, even though the icon is then hidden.
            boolean recipeIsSavedBoolean = ViewDataBinding.safeUnbox(recipeIsSaved);
            // These bits record the branch taken and are not read again in this method.
            if (dirtyLarge != 0) {
                if (recipeIsSavedObjectNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (recipeIsSavedBoolean) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            if (recipeChef != null) {
                recipeChefName = recipeChef.getName();
            }

            // the save button is hidden while the saved state is unknown
            if (recipeIsSavedObjectNull) {
                ivSaveRecipeVisibleGoneBoolean = View.GONE;
            }
            // Worked cases: isSaved TRUE gives the filled icon, visible; FALSE gives the empty
            // icon, visible, since the default 0 is View.VISIBLE; null gives the empty icon, gone.
            ivSaveRecipeDrawable = AppCompatResources.getDrawable(ivSaveRecipe.getContext(), recipeIsSavedBoolean ? R.drawable.eg_ic_save_recipe_filled_circle : R.drawable.eg_ic_save_recipe_empty_circle);

            // Joins the eg_by string, a space and the chef's name.
            recipeChefNameText = tvChefName.getResources().getString(R.string.eg_by) + " " + recipeChefName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The project's setRecipeImage adapter loads the image from the URL, which may be
            // null.
            BindingAdapter.setRecipeImage(ivRecipe, recipeImageUrl);
            ImageViewBindingAdapter.setImageDrawable(ivSaveRecipe, ivSaveRecipeDrawable);
            this.ivSaveRecipe.setVisibility(ivSaveRecipeVisibleGoneBoolean);
            TextViewBindingAdapter.setText(tvChefName, recipeChefNameText);
            TextViewBindingAdapter.setText(tvRecipeTitle, recipeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
