/*
 * Shows an error bottom sheet whose look depends on an error type, passed with a title and a
 * description through the fragment arguments. getInstance packs the three strings, and
 * onCreateView binds the views and then reads the strings back. setMambaError turns the type into
 * a MambaError state, and onMambaError picks the picture and fallback texts for that state. The
 * retry button tells the registered listener and then closes the sheet.
 */
package ae.quavivik.smiles.mamba;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.interfaces.OnMambaErrorListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.apache.commons.lang3.StringUtils;

public class MambaErrorBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.lottie_animation_image_view)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.error_title_textview)
    AppCompatTextView textViewErrorTitle;
    @BindView(R.id.error_description_textview)
    AppCompatTextView textviewErrorDescription;
    @BindView(R.id.mamba_error_button)
    public AppCompatButton buttonMambaError;
    /**
     * Raw type string from the arguments; setMambaError reads this field, so it must be assigned
     * before that call.
     */
    private String mambaErrorType;
    private String mambaErrorTitle;
    private String mambaErrorDesc;
    /**
     * Starts as NONE in initUI and decides which branch of onMambaError runs.
     */
    private MambaError mCurrentState;
    /**
     * Held only in this field and not in the arguments, so a recreated instance has no listener
     * until setMambaErrorListener is called again.
     */
    private OnMambaErrorListener listener;

    /**
     * A null title or description is allowed, and onMambaError then falls back to the state's
     * default strings. A null type becomes NONE, because getString with a default returns the
     * default for a null value.
     */
    public static MambaErrorBottomSheet getInstance(String mambaErrorType, String mambaErrorTitle, String mambaErrorDesc) {
        MambaErrorBottomSheet mambaErrorBottomSheet = new MambaErrorBottomSheet();

        Bundle bundle = new Bundle();
        bundle.putString("MAMBA_ERROR_TYPE_KEY", mambaErrorType);
        bundle.putString("MAMBA_ERROR_TITLE_KEY", mambaErrorTitle);
        bundle.putString("MAMBA_ERROR_DESC_KEY", mambaErrorDesc);
        mambaErrorBottomSheet.setArguments(bundle);

        return mambaErrorBottomSheet;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_mamba_error_bottom_sheet, container, false);
        // Views must be bound before initUI, which writes into them.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void initUI() {

        // Reset before the arguments are read, so a sheet without arguments shows as NONE.
        mCurrentState = MambaError.NONE;

        if (getArguments() != null) {
            mambaErrorType = getArguments().getString("MAMBA_ERROR_TYPE_KEY", MambaError.NONE.name());
            setMambaError(mambaErrorType);
            mambaErrorTitle = getArguments().getString("MAMBA_ERROR_TITLE_KEY");
            mambaErrorDesc = getArguments().getString("MAMBA_ERROR_DESC_KEY");
        }

        onMambaError();
    }

    private void onMambaError() {

        // The caller's texts are set first, and each case below replaces one with its own string
        // resource only where StringUtils.isEmpty holds, that is for null or "". For example,
        // INTERNET with title "Offline" and a null description keeps "Offline" and shows
        // error_no_internet_description.
        textViewErrorTitle.setText(mambaErrorTitle);
        textviewErrorDescription.setText(mambaErrorDesc);

        switch (mCurrentState) {
            case OTHER:
                // Clearing the static image lets the raw animation show in the same view.
                lottieAnimationView.setImageResource(0);
                lottieAnimationView.playAnimation();
                lottieAnimationView.setAnimation(R.raw.something_went_wrong);
                if (StringUtils.isEmpty(mambaErrorTitle)) {
                    textViewErrorTitle.setText(R.string.error_something_went_wrong_title);
                }

                if (StringUtils.isEmpty(mambaErrorDesc)) {
                    textviewErrorDescription.setText(R.string.error_something_went_wrong_description);
                }
                break;
            case INTERNET:
                lottieAnimationView.pauseAnimation();
                // The call that clears the animation is guarded, so an exception here still lets
                // the static drawable below be set.
                try {
                    lottieAnimationView.setAnimation(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lottieAnimationView.setImageResource(R.drawable.error_no_internet_connection);
                if (StringUtils.isEmpty(mambaErrorTitle)) {
                    textViewErrorTitle.setText(R.string.error_no_internet_title);
                }

                if (StringUtils.isEmpty(mambaErrorDesc)) {
                    textviewErrorDescription.setText(R.string.error_no_internet_description);
                }
                break;
            case PAYMENT:
                lottieAnimationView.pauseAnimation();
                try {
                    lottieAnimationView.setAnimation(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lottieAnimationView.setImageResource(R.drawable.error_payment_failed);
                if (StringUtils.isEmpty(mambaErrorTitle)) {
                    textViewErrorTitle.setText(R.string.error_payment_failure_title);
                }

                if (StringUtils.isEmpty(mambaErrorDesc)) {
                    textviewErrorDescription.setText(R.string.error_payment_failure_description);
                }
                break;
            // This case leaves the animation view as the layout set it and changes only the texts.
            case READY_SOON:
                if (StringUtils.isEmpty(mambaErrorTitle)) {
                    textViewErrorTitle.setText(R.string.error_ready_soon_title);
                }

                if (StringUtils.isEmpty(mambaErrorDesc)) {
                    textviewErrorDescription.setText(R.string.error_ready_soon_description);
                }
                break;
            // NONE shows only the caller's texts, which may be empty.
            case NONE:
            default:
                break;

        }

    }

    @OnClick(R.id.mamba_error_button)
    public final void onRetryButtonClick() {
        onMambaRetryClick();
    }


    /**
     * Matching ignores case, so "payment" maps to PAYMENT. Any other value maps to NONE.
     */
    private void setMambaError(String mambaError) {
        if (mambaErrorType.equalsIgnoreCase(MambaError.PAYMENT.name())) {
            mCurrentState = MambaError.PAYMENT;
        } else if (mambaErrorType.equalsIgnoreCase(MambaError.INTERNET.name())) {
            mCurrentState = MambaError.INTERNET;
        } else if (mambaErrorType.equalsIgnoreCase(MambaError.OTHER.name())) {
            mCurrentState = MambaError.OTHER;
        } else if (mambaErrorType.equalsIgnoreCase(MambaError.READY_SOON.name())) {
            mCurrentState = MambaError.READY_SOON;
        } else {
            mCurrentState = MambaError.NONE;
        }
    }

    /**
     * The listener is optional; dismissAllowingStateLoss lets the sheet close even after the host
     * has saved its state.
     */
    protected void onMambaRetryClick() {
        if (null != listener) {
            listener.onMambaErrorRetryButtonClick();
        }
        dismissAllowingStateLoss();
    }

    public void setMambaErrorListener(OnMambaErrorListener listener) {
        this.listener = listener;
    }

}
