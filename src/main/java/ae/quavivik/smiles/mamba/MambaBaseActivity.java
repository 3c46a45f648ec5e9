/*
 * Base activity for screens that can show a full-screen error state in place of their content,
 * with a retry button. On each start it applies the stored app language before the framework start
 * runs. onMambaError records the current state and ignores repeats. For each state it shows or
 * hides the error layout, sets the title and description, chooses between a raw animation and a
 * static drawable, resizes the animation view in dp, and logs an analytics event. Subclasses
 * supply only the retry action, and onSaveInstanceState hands the system an emptied bundle.
 */
package ae.quavivik.smiles.mamba;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.util.Util;
import ae.quavivik.smiles.utils.LocaleHelper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

/**
 * UI wrapper for BaseActivity.java. Manages states: error, normal, etc.
 */

public abstract class MambaBaseActivity extends BaseActivity {

    /**
     * These views are bound with optional lookups and may be null, but onMambaError uses them
     * without checks, so only layouts that include the error section should call it.
     */
    @Nullable
    @BindView(R.id.cl_mamba_error_layout)
    protected ConstraintLayout constraintLayoutMambaErrorLayout;

    @Nullable
    @BindView(R.id.lottie_animation_view)
    protected LottieAnimationView lottieAnimationView;

    @Nullable
    @BindView(R.id.textview_error_title)
    protected TextView textViewErrorTitle;

    @Nullable
    @BindView(R.id.textview_error_description)
    protected TextView textviewErrorDescription;

    @Nullable
    @BindView(R.id.button_mamba_error_button)
    protected Button buttonMambaError;

    @Nullable
    @BindView(R.id.guideline_top)
    protected Guideline guidelineTop;

    /**
     * Starts as null, so the first call always applies, even for NONE.
     */
    private MambaError mCurrentState;

    //region Locale
    @Override
    public void onStart() {
        // The locale is set before super.onStart so that this start already runs with the stored
        // language.
        LocaleHelper.setLocale(SharedPreferencesManager.getInstance().getAppLanguage(), this);
        super.onStart();
    }
    //endregion

    //region abstract
    /**
     * Defines body of onMambaRetryClick.
     */
    protected abstract void onMambaRetryClick();
    //endregion

    //region Listeners
    //region butterknife
    /**
     * Calls onMambaRetryClick of the concrete Mamba implementation.
     */
    @OnClick(R.id.button_mamba_error_button)
    public final void onRetryButtonClick() {
        onMambaRetryClick();
    }
    //endregion
    //endregion

    //region: Abstract class (public)
    public final void onMambaError(@NonNull MambaError mambaError) {

        // Consecutive calls with the same state do nothing, e.g. two INTERNET calls log the event
        // once.
        if (mCurrentState == mambaError) {
            return;
        }

        mCurrentState = mambaError;

            // The same empty bundle is passed to every logEvent call.
            Bundle parameters = new Bundle();
            switch (mambaError) {

                case NONE:
                    constraintLayoutMambaErrorLayout.setVisibility(View.GONE);
                    break;

                // This state leaves the animation view's content as the previous state left it and
                // changes only the texts and the size.
                case READY_SOON:

                    constraintLayoutMambaErrorLayout.setVisibility(View.VISIBLE);

                    textViewErrorTitle.setText(R.string.error_ready_soon_title);

                    textviewErrorDescription.setText(R.string.error_ready_soon_description);
                    // Sizes are in dp and are converted to pixels in setErrorViewSize.
                    setErrorViewSize(192.0f, 165.0f, getApplicationContext());
                    logEvent("FD_Error_ready_soon", parameters);
                    break;

                case OTHER:
                    // Removes a static drawable left by INTERNET or PAYMENT so the raw animation
                    // can be shown.
                    lottieAnimationView.setImageResource(0);
                    lottieAnimationView.playAnimation();
                    lottieAnimationView.setAnimation(R.raw.something_went_wrong);

                    constraintLayoutMambaErrorLayout.setVisibility(View.VISIBLE);

                    textViewErrorTitle.setText(R.string.error_something_went_wrong_title);

                    textviewErrorDescription.setText(R.string.error_something_went_wrong_description);
                    setErrorViewSize(191.0f, 177.0f, getApplicationContext());
                    logEvent("FD_Error_generic", parameters);
                    break;

                case INTERNET:
                    lottieAnimationView.pauseAnimation();
                    // Any exception from clearing the animation is printed and ignored, so the
                    // static drawable below is still set.
                    try {
                        lottieAnimationView.setAnimation(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    lottieAnimationView.setImageResource(R.drawable.error_no_internet_connection);

                    constraintLayoutMambaErrorLayout.setVisibility(View.VISIBLE);

                    textViewErrorTitle.setText(R.string.error_no_internet_title);

                    textviewErrorDescription.setText(R.string.error_no_internet_description);
                    setErrorViewSize(192.0f, 214.0f, getApplicationContext());
                    logEvent("FD_Error_no_internet", parameters);
                    break;

                case PAYMENT:
                    lottieAnimationView.pauseAnimation();
                    try {
                        lottieAnimationView.setAnimation(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    lottieAnimationView.setImageResource(R.drawable.error_payment_failed);

                    constraintLayoutMambaErrorLayout.setVisibility(View.VISIBLE);

                    textViewErrorTitle.setText(R.string.error_payment_failure_title);

                    textviewErrorDescription.setText(R.string.error_payment_failure_description);
                    setErrorViewSize(198.0f, 170.0f, getApplicationContext());
                    logEvent("FD_Error_payment_failed", parameters);
                    break;
                default:
                    break;
            }
    }
    //endregion

    //region Support functions
    public void setErrorViewSize(float desiredWidth, float desiredHeight, Context context) {
        // The converted values are truncated to whole pixels by the int cast.
        int pixelWidth = (int) Util.convertDpToPixel(desiredWidth, context);
        int pixelHeight = (int) Util.convertDpToPixel(desiredHeight, context);
        // The cast requires the animation view's parent to be a ConstraintLayout, otherwise a
        // ClassCastException is thrown.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lottieAnimationView.getLayoutParams();
        layoutParams.width = pixelWidth;
        layoutParams.height = pixelHeight;
        lottieAnimationView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards everything the framework saved, so the system keeps an
        // empty bundle and no view state is restored when the activity is recreated.
        outState.clear();
    }
    //endregion
}
