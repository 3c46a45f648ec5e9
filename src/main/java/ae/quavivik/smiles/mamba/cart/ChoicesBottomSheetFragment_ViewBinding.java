/*
 * Connects the fragment's bound fields to views in the inflated layout and routes five clicks,
 * through debouncing listeners, to the fragment's handler methods. The constructor runs when
 * ButterKnife.bind is called on the fragment. unbind reverses the work: it clears every field it
 * set and removes the click listeners. The clicked views are kept in their own fields so their
 * listeners can still be removed after the fragment's fields are nulled.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class ChoicesBottomSheetFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ChoicesBottomSheetFragment target;

    /**
     * These five fields hold the views that carry click listeners, so unbind can detach those
     * listeners.
     */
    private View cookingInstructionsClickView;
    private View removeCookingInstructionsClickView;
    private View plusClickView;
    private View minusClickView;
    private View continueButtonClickView;

    @UiThread
    public ChoicesBottomSheetFragment_ViewBinding(ChoicesBottomSheetFragment target, View source) {
        this.target = target;

        target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        View cookingInstructions = Utils.findRequiredView(source, R.id.tv_cooking_instructions, "field 'tv_cooking_instructions' and method 'onTVCookingInstructionClick'");
        target.tv_cooking_instructions = Utils.castView(cookingInstructions, R.id.tv_cooking_instructions, "field 'tv_cooking_instructions'", TextView.class);
        cookingInstructionsClickView = cookingInstructions;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls the handler
        // only once.
        cookingInstructions.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTVCookingInstructionClick();
            }
        });
        View removeCookingInstructions = Utils.findRequiredView(source, R.id.tv_remove_cooking_instructions, "field 'tv_remove_cooking_instructions' and method 'onRemoveCookingInstructions'");
        target.tv_remove_cooking_instructions = Utils.castView(removeCookingInstructions, R.id.tv_remove_cooking_instructions, "field 'tv_remove_cooking_instructions'", TextView.class);
        removeCookingInstructionsClickView = removeCookingInstructions;
        removeCookingInstructions.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemoveCookingInstructions();
            }
        });
        View plus = Utils.findRequiredView(source, R.id.iv_plus, "field 'iv_plus' and method 'onPlusClick'");
        target.iv_plus = Utils.castView(plus, R.id.iv_plus, "field 'iv_plus'", AppCompatImageView.class);
        plusClickView = plus;
        plus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlusClick();
            }
        });
        View minus = Utils.findRequiredView(source, R.id.iv_minus, "field 'iv_minus' and method 'onMinusClick'");
        target.iv_minus = Utils.castView(minus, R.id.iv_minus, "field 'iv_minus'", AppCompatImageView.class);
        minusClickView = minus;
        minus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMinusClick();
            }
        });
        target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", AppCompatTextView.class);
        View continueButton = Utils.findRequiredView(source, R.id.continue_button, "field 'continue_button' and method 'onContinueButtonClick'");
        target.continue_button = Utils.castView(continueButton, R.id.continue_button, "field 'continue_button'", TextView.class);
        continueButtonClickView = continueButton;
        // A debounced continue click keeps onContinueButtonClick from sending the item twice
        // before the dismiss takes effect.
        continueButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueButtonClick();
            }
        });
        target.imgMenuItem = Utils.findRequiredViewAsType(source, R.id.img_menu_item, "field 'imgMenuItem'", ImageView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        // Uses plain findRequiredView because viewTopHandle is typed as View, so no cast is
        // needed.
        target.viewTopHandle = Utils.findRequiredView(source, R.id.view_top_border, "field 'viewTopHandle'");
        target.cardViewImg = Utils.findRequiredViewAsType(source, R.id.cardview_img, "field 'cardViewImg'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoicesBottomSheetFragment target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvItems = null;
        target.tv_title = null;
        target.tv_subtitle = null;
        target.tv_cooking_instructions = null;
        target.tv_remove_cooking_instructions = null;
        target.iv_plus = null;
        target.iv_minus = null;
        target.tv_quantity = null;
        target.continue_button = null;
        target.imgMenuItem = null;
        target.appBarLayout = null;
        target.viewTopHandle = null;
        target.cardViewImg = null;

        cookingInstructionsClickView.setOnClickListener(null);
        cookingInstructionsClickView = null;
        removeCookingInstructionsClickView.setOnClickListener(null);
        removeCookingInstructionsClickView = null;
        plusClickView.setOnClickListener(null);
        plusClickView = null;
        minusClickView.setOnClickListener(null);
        minusClickView = null;
        continueButtonClickView.setOnClickListener(null);
        continueButtonClickView = null;
    }
}
