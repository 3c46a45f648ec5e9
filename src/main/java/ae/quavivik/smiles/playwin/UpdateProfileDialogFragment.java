/*
 * Shows a titleless dialog that asks the user to update their profile, with a highlighted reward
 * count inside the message. newInstance stores the count in the arguments; onCreateView reads it,
 * binds the views and calls initUI, which wires the two button listeners and builds the styled
 * text. Both listeners must be set through onNegative and onPositive before the view is created,
 * because initUI reads them only at that point.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.customviews.CustomTypefaceSpan;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

public class UpdateProfileDialogFragment extends DialogFragment {

    private int updateReward;

    @BindView(R.id.profile_update_message)
    TextView profileUpdateMessage;

    @BindView(R.id.later_button)
    Button laterButton;

    @BindView(R.id.update_now_button)
    Button updateNowButton;

    private View.OnClickListener onNegative;

    private View.OnClickListener onPositive;

    private void initUI() {

        // A listener that was never set leaves its button without a click handler from this class.
        if (onNegative != null) {
            laterButton.setOnClickListener(onNegative);
        }

        if (onPositive != null) {
            updateNowButton.setOnClickListener(onPositive);
        }

        // Example: with a reward of 10, rewardsString is profile_update_raffle_tickets filled with
        // "10", and that string is then inserted into profile_update_message.
        final String rewardsString = String.format(getString(R.string.profile_update_raffle_tickets), String.valueOf(updateReward));
        final String messageString = String.format(getString(R.string.profile_update_message), rewardsString);
        SpannableString spannableString = new SpannableString(messageString);

        // requireNonNull throws if the fragment is not attached to an activity.
        int textColor = ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.darkGrey);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);

        // The span starts at the first occurrence of the number in the message and covers
        // rewardsString's length. This assumes rewardsString begins with the number and that no
        // earlier text contains it.
        spannableString.setSpan(foregroundColorSpan, messageString.indexOf(String.valueOf(updateReward)), messageString.indexOf(String.valueOf(updateReward)) + rewardsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Typeface font = ResourcesCompat.getFont(getActivity(), R.font.lato_bold);
        // Bolds the same range; the inclusive end means text inserted at the end of the range
        // would also be bold.
        spannableString.setSpan(new CustomTypefaceSpan("", font), messageString.indexOf(String.valueOf(updateReward)), messageString.indexOf(String.valueOf(updateReward)) + rewardsString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        profileUpdateMessage.setText(spannableString);
    }

    public static UpdateProfileDialogFragment newInstance(int rewards) {

        Bundle args = new Bundle();

        args.putInt("UPDATE_REWARD", rewards);

        UpdateProfileDialogFragment fragment = new UpdateProfileDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Throws if the dialog has no window; the title bar must be removed before the content is
        // set.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_update_profile, container);

        // Throws NullPointerException if the fragment was created without arguments; a missing key
        // reads as 0.
        updateReward = Objects.requireNonNull(getArguments()).getInt("UPDATE_REWARD");

        ButterKnife.bind(this, rootView);
        initUI();
        return rootView;
    }

    public void onNegative(View.OnClickListener value) {
        onNegative = value;
    }

    public void onPositive(View.OnClickListener value) {
        onPositive = value;
    }
}
