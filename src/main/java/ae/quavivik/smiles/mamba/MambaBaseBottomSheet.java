/*
 * Bottom-sheet dialog that mirrors MambaBaseActivity's error-state handling, with a retry button
 * whose action subclasses supply. onMambaError ignores repeated states, shows or hides the error
 * layout, and sets the title and description for each state. It does no locale setup, view
 * resizing or event logging. Only OTHER and INTERNET change the animation view's content.
 */
package ae.quavivik.smiles.mamba;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.MambaError;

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * UI wrapper for BottomSheetDialogFragment. Manages states: error, normal, etc.
 */
public abstract class MambaBaseBottomSheet extends BottomSheetDialogFragment {

    /**
     * Nullable views that onMambaError uses without checks, so it should only be called when the
     * sheet's layout includes the error section.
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
     * Starts as null, so the first call always applies.
     */
    private MambaError mCurrentState;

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
        // Repeating the current state does nothing.
        if (mCurrentState == mambaError) {
            return;
        }

        mCurrentState = mambaError;

        // There is no default branch, so an enum value not listed here changes only the recorded
        // state.
        switch (mambaError) {

            case NONE:
                constraintLayoutMambaErrorLayout.setVisibility(View.GONE);
                break;

            // Leaves the animation view's content as the previous state left it.
            case READY_SOON:
                constraintLayoutMambaErrorLayout.setVisibility(View.VISIBLE);

                textViewErrorTitle.setText(R.string.error_ready_soon_title);

                textviewErrorDescription.setText(R.string.error_ready_soon_description);
                break;

            case OTHER:
                // Removes a drawable left by INTERNET before the raw animation is set.
                lottieAnimationView.setImageResource(0);
                lottieAnimationView.playAnimation();
                lottieAnimationView.setAnimation(R.raw.something_went_wrong);

                constraintLayoutMambaErrorLayout.setVisibility(View.VISIBLE);

                textViewErrorTitle.setText(R.string.error_something_went_wrong_title);

                textviewErrorDescription.setText(R.string.error_something_went_wrong_description);
                break;

            case INTERNET:
                lottieAnimationView.pauseAnimation();
                try {
                    // Any exception from clearing the animation is printed and ignored, so the
                    // drawable below is still set.
                    lottieAnimationView.setAnimation(0);
                }catch (Exception e){
                    e.printStackTrace();
                }
                lottieAnimationView.setImageResource(R.drawable.error_no_internet_connection);

                constraintLayoutMambaErrorLayout.setVisibility(View.VISIBLE);

                textViewErrorTitle.setText(R.string.error_no_internet_title);

                textviewErrorDescription.setText(R.string.error_no_internet_description);
                break;

            case PAYMENT:
                // Unlike the activity, this state keeps whatever the animation view already showed
                // and changes only the texts.
                constraintLayoutMambaErrorLayout.setVisibility(View.VISIBLE);

                textViewErrorTitle.setText(R.string.error_payment_failure_title);

                textviewErrorDescription.setText(R.string.error_payment_failure_description);
                break;
        }
    }
    //endregion
}
