/*
 * Shows a dialog built from seven strings: an image URL, a title, a description, a reward line, a
 * share-reward amount and type, and sharing text. newInstance stores them in the arguments bundle;
 * onCreateView reads them back into fields, binds the views with ButterKnife, and then initUI
 * fills, shows or hides each view. The share and later handlers arrive through onPositive and
 * onNegative and are attached only inside initUI, so they take effect only if set before the view
 * is created. A null or empty string leaves that view as the layout defines it or hides its
 * section.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.util.ImageUtil;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

public class NotificationShareDialogFragment extends DialogFragment {
    /**
     * The key strings name the arguments bundle entries; PlayWinFragment reads intent extras under
     * the same literal names.
     */
    private static final String IMAGE_URL_KEY             = "IMAGE_URL_KEY";
    private static final String TITLE_KEY                 = "TITLE_KEY";
    private static final String DESCRIPTION_KEY           = "DESCRIPTION_KEY";
    private static final String REWARD_KEY                = "REWARD_KEY";
    private static final String SHARE_REWARDS_AMOUNT_KEY  = "SHARE_REWARDS_AMOUNT_KEY";
    private static final String SHARE_REWARDS_TYPE_KEY    = "SHARE_REWARDS_TYPE_KEY";
    private static final String SHARING_TEXT_KEY          = "SHARING_TEXT_KEY";

    /**
     * Filled by ButterKnife.bind in onCreateView, looked up by id; null until then.
     */
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.reward_header)
    TextView rewardHeader;
    @BindView(R.id.reward_layout)
    LinearLayout rewardLayout;
    @BindView(R.id.reward_value)
    TextView rewardValue;
    @BindView(R.id.reward_footer)
    TextView rewardFooter;
    @BindView(R.id.share_message)
    TextView shareMessage;
    @BindView(R.id.earn_points)
    TextView earnPoints;
    @BindView(R.id.later_button)
    Button laterButton;
    @BindView(R.id.share_button)
    Button shareButton;

    /**
     * Listeners are held only in fields, not in the arguments. A fragment recreated by the system
     * therefore starts with both null: its later button then only closes it, and its share button
     * gets no click handler.
     */
    private View.OnClickListener onPositive , onNegative;
    /**
     * Copied from the arguments in onCreateView just before initUI reads them; any of them may be
     * null.
     */
    private String imageUrl, titleS, descriptionS, rewards, shareRewardsAmount, shareRewardsType, sharingText;



    /**
     * Needs bound views and loaded fields, so it runs last in onCreateView.
     */
    private void initUI(){
        // A supplied negative handler replaces the default dismiss, so it must close the dialog
        // itself if the dialog should close.
        laterButton.setOnClickListener(onNegative != null ? onNegative : v -> dismiss());
        if(onPositive != null)
            shareButton.setOnClickListener(onPositive);
        // requireNonNull throws here if the fragment has no activity when the image is requested.
        if(imageUrl != null && !imageUrl.isEmpty())
            ImageUtil.loadImage(Objects.requireNonNull(getActivity()), imageUrl, imageView);

        if(titleS != null && !titleS.isEmpty())
            title.setText(titleS);

        if(descriptionS != null && !descriptionS.isEmpty())
            description.setText(descriptionS);

        // Example: "Win +50 points" has '+' at 4. The header is substring(0, 3) = "Win", dropping
        // the character before '+'. The value runs from '+' to the next space at 7, giving "+50",
        // and the footer from 8 is "points". Normally there is a character before '+' and a space after the
        // value; without them the header is empty, and the value runs to the end with an empty footer.
        if(rewards != null && !rewards.isEmpty() && rewards.contains("+")){
            int plus = rewards.indexOf('+');
            int space = rewards.indexOf(' ', plus);
            if(space < 0)
                space = rewards.length();
            rewardHeader.setText(rewards.substring(0, Math.max(0, plus - 1)));
            rewardValue.setText(rewards.substring(plus, space));
            rewardFooter.setText(rewards.substring(Math.min(space + 1, rewards.length())));
        }else
            rewardLayout.setVisibility(View.GONE);

        // The earn line needs both amount and type; missing either one hides the earn line and the
        // share message, whatever sharingText holds.
        if(shareRewardsAmount == null || shareRewardsAmount.isEmpty() || shareRewardsType == null || shareRewardsType.isEmpty()){
            shareMessage.setVisibility(View.GONE);
            earnPoints.setVisibility(View.GONE);
        }else{
            earnPoints.setVisibility(View.VISIBLE);
            // The amount fills the format string's first argument and the type its second.
            earnPoints.setText(String.format(getString(R.string.notification_share_earn), shareRewardsAmount, shareRewardsType));

            // Without sharing text, the share message keeps the visibility the layout gives it.
            if(sharingText != null && !sharingText.isEmpty()){
                shareMessage.setText(sharingText);
                shareMessage.setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * The strings go into the arguments, which the system restores on re-creation, unlike the
     * listeners; a null string is stored and read back as null.
     */
    public static NotificationShareDialogFragment newInstance(String imageUrl, String title, String description, String rewards,
                                                              String shareRewardsAmount, String shareRewardsType, String sharingText){
        NotificationShareDialogFragment dialogFragment = new NotificationShareDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(IMAGE_URL_KEY, imageUrl);
        bundle.putString(TITLE_KEY, title);
        bundle.putString(DESCRIPTION_KEY, description);
        bundle.putString(REWARD_KEY, rewards);
        bundle.putString(SHARE_REWARDS_AMOUNT_KEY, shareRewardsAmount);
        bundle.putString(SHARE_REWARDS_TYPE_KEY, shareRewardsType);
        bundle.putString(SHARING_TEXT_KEY, sharingText);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Android requires window features to be requested before the dialog's content is set, so
        // this runs here, before the view is attached; it removes the title bar.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_notification_share, container);
        // Relies on arguments set as newInstance does; without them getArguments() returns null
        // and this line throws.
        imageUrl                = getArguments().getString(IMAGE_URL_KEY);
        titleS                  = getArguments().getString(TITLE_KEY);
        descriptionS            = getArguments().getString(DESCRIPTION_KEY);
        rewards                 = getArguments().getString(REWARD_KEY);
        shareRewardsAmount      = getArguments().getString(SHARE_REWARDS_AMOUNT_KEY);
        shareRewardsType        = getArguments().getString(SHARE_REWARDS_TYPE_KEY);
        sharingText             = getArguments().getString(SHARING_TEXT_KEY);
        // Binding must precede initUI, which writes to every bound view.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }



    /**
     * Only stores the listener; it reaches the button when initUI runs at view creation.
     */
    public void onPositive(View.OnClickListener onPositive) {
        this.onPositive = onPositive;
    }
    public void onNegative(View.OnClickListener onNegative) {
        this.onNegative = onNegative;
    }
}
