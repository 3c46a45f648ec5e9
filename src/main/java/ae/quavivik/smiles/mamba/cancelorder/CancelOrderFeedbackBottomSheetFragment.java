/*
 * Shows a title and description from the arguments while a Lottie animation plays, and closes
 * itself once the animation has ended a set number of times. The fragment listens to its own
 * animation view, and each end either restarts the animation or, on the last run, tells the
 * listener and dismisses. Cancelling the dialog takes the same closing path.
 */
package ae.quavivik.smiles.mamba.cancelorder;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.interfaces.CancelOrderFeedbackListener;

import android.animation.Animator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CancelOrderFeedbackBottomSheetFragment extends BottomSheetDialogFragment implements Animator.AnimatorListener{


    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    private String title = "";
    private String description = "";
    public static String EXTRA_TITLE = "extra_reason_title";
    public static String EXTRA_DESCRIPTION = "extra_description";


    private CancelOrderFeedbackListener listener;
    /**
     * Counts finished runs for this instance; only onAnimationEnd changes it.
     */
    private int numOfTimesPlayed = 0;
    /**
     * Shared by every instance, and the check below is an equality test, so it must be at least 1
     * for the sheet to close itself.
     */
    public static int NO_OF_TIMES_PLAY_ANIMATION = 2;

    public static CancelOrderFeedbackBottomSheetFragment newInstance(String title, String description) {
        CancelOrderFeedbackBottomSheetFragment fragment = new CancelOrderFeedbackBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE  , title);
        args.putString(EXTRA_DESCRIPTION  , description);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        dimissDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_cancel_order_feedback, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    /**
     * Expects the arguments that newInstance sets; a null string leaves its text view empty.
     */
    private void initUI() {
        title = getArguments().getString(EXTRA_TITLE);
        description = getArguments().getString(EXTRA_DESCRIPTION);
        tvTitle.setText(title);
        tvDescription.setText(description);
        // Registering here lets onAnimationEnd count runs from the first one onward.
        animationView.addAnimatorListener(this);
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
       // With the limit at 2, the first end makes the count 1 and replays, and the second end
       // makes it 2 and closes the sheet.
       if(++numOfTimesPlayed == NO_OF_TIMES_PLAY_ANIMATION) {
           dimissDialog();
       }else{
           animationView.playAnimation();
       }
    }

    /**
     * The listener is optional; it is told before dismiss is called.
     */
    private void dimissDialog() {
        if(null != listener){
            listener.onFeedbackScreenDismiss();
        }
        dismiss();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    public void setListener(CancelOrderFeedbackListener listener) {
        this.listener = listener;
    }
}
