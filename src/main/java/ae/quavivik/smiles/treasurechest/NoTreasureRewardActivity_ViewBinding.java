/*
 * Connects NoTreasureRewardActivity's fields to the views in its layout by id, after the base
 * binding has run. If a view is missing or has the wrong type, the lookup fails with the quoted
 * description. The Done button's clicks are forwarded to onDoneButtonClick.
 */
package ae.quavivik.smiles.treasurechest;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public final class NoTreasureRewardActivity_ViewBinding extends BaseActivity_ViewBinding {

    private NoTreasureRewardActivity target;
    private View buttonDoneView;

    public NoTreasureRewardActivity_ViewBinding(NoTreasureRewardActivity target, View view) {
        super(target, view);
        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(view, R.id.textview_title, "field 'textViewTitle'", TextView.class);
        target.textViewRewardMsg = Utils.findRequiredViewAsType(view, R.id.textview_reward_msg, "field 'textViewRewardMsg'", TextView.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(view, R.id.imageview_box, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.textViewDescription = Utils.findRequiredViewAsType(view, R.id.textview_description, "field 'textViewDescription'", TextView.class);
        // Looked up as a plain View first, because the same view is both cast into the field and
        // given the click listener.
        View buttonDone = Utils.findRequiredView(view, R.id.button_done, "field 'buttonDone' and method 'onDoneButtonClick'");
        target.buttonDone = Utils.castView(buttonDone, R.id.button_done, "field 'buttonDone'", Button.class);
        buttonDoneView = buttonDone;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not trigger
        // two back presses.
        buttonDone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDoneButtonClick();
            }
        });
    }
}
