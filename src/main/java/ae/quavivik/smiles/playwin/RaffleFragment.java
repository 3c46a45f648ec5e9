/*
 * Shows a single raffle offer inside a parent fragment. The raffle comes either from a ScratchCard
 * stored in the parent fragment's arguments under "SCRATCH_CARD_KEY", or, when that card is
 * absent, from the presenter, which answers through onGetRaffleDetailsSuccess or
 * onGetRaffleDetailsFailure. onCreateView reads the card, injects the presenter, binds the views
 * and only then calls initUI, so the views exist before anything is filled in. fillRaffleDetails
 * renders the offer, and showShare switches to the purchased-tickets view once tickets exist. The
 * redeem, share, terms and show-more handlers all read the shared scratchCard and mSharingReward
 * fields.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.gamification.getraffledetails.GetRaffleDetailsResponse;
import ae.quavivik.smiles.core.models.gamification.playdailyscratchcard.ScratchCard;
import ae.quavivik.smiles.customviews.CustomTypefaceSpan;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.kt.presentation.offerdetails.fragments.HowItWorksDialogFragment;
import ae.quavivik.smiles.kt.presentation.termsandconditions.TermsConditionsActivity;
import ae.quavivik.smiles.playwin.di.component.DaggerRaffleComponent;
import ae.quavivik.smiles.playwin.di.module.RaffleMvpModule;
import ae.quavivik.smiles.playwin.mvp.RaffleContract;
import ae.quavivik.smiles.playwin.mvp.RafflePresenter;
import ae.quavivik.smiles.util.ImageUtil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.klinker.android.link_builder.LinkBuilder;

import javax.inject.Inject;

public class RaffleFragment extends BaseFragment implements RaffleContract.View {

    @BindView(R.id.total_layout)
    View totalLayout;

    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;

    @BindView(R.id.noResultText)
    TextView noResultText;

    @BindView(R.id.raffle_layout)
    View raffleLayout;

    @BindView(R.id.subTitle)
    TextView subTitle;

    @BindView(R.id.value)
    TextView value;

    @BindView(R.id.points)
    TextView points;

    @BindView(R.id.share_button)
    Button shareButton;

    @BindView(R.id.tv_whatYouGet)
    TextView tv_whatYouGet;

    @BindView(R.id.tv_descriptionTitle)
    TextView tv_descriptionTitle;

    @BindView(R.id.description_layout)
    LinearLayout descriptionLayout;

    @BindView(R.id.tv_description)
    TextView tv_description;

    @BindView(R.id.showMore)
    TextView showMore;

    @BindView(R.id.tv_OfferTitle)
    TextView tv_OfferTitle;

    @BindView(R.id.tv_OfferDesc)
    TextView tv_OfferDesc;

    @BindView(R.id.ll_offerValidDate)
    LinearLayout ll_offerValidDate;

    @BindView(R.id.offerValidDate)
    TextView offerValidDate;

    @BindView(R.id.img_offer)
    ImageView img_offer;

    @BindView(R.id.earn_message)
    TextView earnMessage;

    @BindView(R.id.redeem_now_button)
    Button redeemNowButton;

    /**
     * Set by initDagger; it stays null when no activity was attached at injection time, which is
     * why every use checks for null first.
     */
    @Inject
    RafflePresenter rafflePresenter;

    /**
     * Null until it is read from the parent's arguments or returned in a successful response; a
     * later response replaces it.
     */
    private ScratchCard scratchCard;
    /**
     * Only onGetRaffleDetailsSuccess sets this, so it stays null when the card came from
     * arguments; in that case no earn message is shown and sharing passes an empty reward.
     */
    private String mSharingReward;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_raffle, container, false);
        // The card is read from the parent fragment's arguments, not from this fragment's own
        // arguments.
        if (getParentFragment() != null && getParentFragment().getArguments() != null) {
            scratchCard = getParentFragment().getArguments().getParcelable("SCRATCH_CARD_KEY");
        }
        initDagger();
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }


    /**
     * Disposes a presenter left from an earlier view creation before injecting a new one bound to
     * this view; without an activity nothing is injected and loadRaffleDetails does nothing.
     */
    private void initDagger() {
        if (getActivity() != null) {
            if (rafflePresenter != null)
                rafflePresenter.dispose();
            AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();
            DaggerRaffleComponent.builder()
                    .raffleMvpModule(new RaffleMvpModule(this))
                    .appComponent(appComponent)
                    .build().injectRaffleFragment(this);
        }
    }

    private void initUI() {

        // refreshLayout belongs to the base class; pull-to-refresh is turned off for this screen.
        if (refreshLayout != null)
            refreshLayout.setEnabled(false);
        noResultText.setText(R.string.no_lucky_raffle);
        // A card passed in by the parent is shown at once with no request; otherwise the presenter
        // is asked and the empty or filled state is chosen in its callbacks.
        if (scratchCard != null) {
            totalLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            fillRaffleDetails();
        } else
            loadRaffleDetails();
    }

    private void fillRaffleDetails() {
        // Only the days-left value is passed to the analytics call; every other argument is zero
        // or false.
        FenraNexHelper.logPlayAndWin(0, false, 0, 0, scratchCard.getDaysLeft(), 0, 0, 0, 0);

        offerValidDate.setText(String.format(getString(R.string.winner_days_left), String.valueOf(scratchCard.getDaysLeft())));
        offerValidDate.setVisibility(View.VISIBLE);
        ll_offerValidDate.setVisibility(View.VISIBLE);

        // A null or empty image, title, subtitle or prize text leaves that view as the layout
        // defines it.
        if (scratchCard.getImage() != null && !scratchCard.getImage().isEmpty())
            if (getActivity() != null)
                ImageUtil.loadImage(getActivity(), scratchCard.getImage(), img_offer);
        if (scratchCard.getTitle() != null && !scratchCard.getTitle().isEmpty())
            tv_OfferTitle.setText(scratchCard.getTitle());

        if (scratchCard.getSubtitle() != null && !scratchCard.getSubtitle().isEmpty())
            tv_OfferDesc.setText(scratchCard.getSubtitle());

        if (scratchCard.getWhatYouWin() != null && !scratchCard.getWhatYouWin().isEmpty())
            tv_whatYouGet.setText(scratchCard.getWhatYouWin());

        // Unlike the offer title above, this one is set even when the title is empty.
        if (scratchCard.getTitle() != null)
            tv_descriptionTitle.setText(scratchCard.getTitle());
        points.setText(ValidationHelper.formatNumber(scratchCard.getStartPrice()));

        if (scratchCard.getDescription() != null && !scratchCard.getDescription().isEmpty()) {
            // Long descriptions are cut to their first 100 characters plus "...", so a
            // 150-character text shows 103 characters, and the toggle label is set to showMore so
            // onShowMoreTextClick knows the text is collapsed. Links are applied again after every
            // setText because they are attached to the text just set.
            if (scratchCard.getDescription().length() > 100) {
                showMore.setText(R.string.showMore);
                tv_description.setText(String.format("%s...", scratchCard.getDescription().substring(0, 100)));
                LinkBuilder.on(tv_description).addLinks(BaseActivity.getLinks(getActivity())).build();
            } else {
                tv_description.setText(scratchCard.getDescription());
                LinkBuilder.on(tv_description).addLinks(BaseActivity.getLinks(getActivity())).build();
                showMore.setVisibility(View.GONE);
            }
        }

        // The tickets view replaces the offer view only once at least one ticket has been bought.
        if (scratchCard.getTicketsPurchased() > 0)
            showShare();
    }

    @OnClick({R.id.redeem_now_button})
    void redeemNow() {
        // The card travels to the redeem screen, and request code 132 is the one onActivityResult
        // matches.
        Intent intent = new Intent(getActivity(), RedeemPointsActivity.class);
        intent.putExtra("SCRATCH_CARD_KEY", scratchCard);
        // result is handled in onActivityResult
        startActivityForResult(intent, 132);
    }

    @OnClick({R.id.how_it_works})
    void showHowItWorks() {
        // The four images pair with the texts in the string array; the dialog is shown only while
        // the fragment is added and its activity is neither finishing nor destroyed.
        String[] text = getResources().getStringArray(R.array.gamification_how_it_works_texts);
        int[] images = new int[]{
                R.raw.h1,
                R.raw.h2,
                R.raw.h3,
                R.raw.h4};
        HowItWorksDialogFragment howItWorksDialogFragment = HowItWorksDialogFragment.Companion.newInstance(images, text);
        FragmentManager fr = getChildFragmentManager();
        howItWorksDialogFragment.onPositive(view -> howItWorksDialogFragment.dismiss());
        if (isAdded() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
            howItWorksDialogFragment.show(fr, HowItWorksDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Public so other callers can trigger a reload; it does nothing while the presenter is not
     * injected.
     */
    public void loadRaffleDetails() {
        if (rafflePresenter != null)
            rafflePresenter.getRaffleDetails();
    }

    /**
     * Hides the validity row and the description, shows the ticket count with the days left, and
     * relabels the redeem button, all from the card currently held.
     */
    private void showShare() {
        if (scratchCard != null) {
            shareButton.setVisibility(View.VISIBLE);
            subTitle.setText(String.format(getString(R.string.raffle_days_left), String.valueOf(scratchCard.getDaysLeft())));
            value.setText(String.valueOf(scratchCard.getTicketsPurchased()));
            raffleLayout.setVisibility(View.VISIBLE);
            ll_offerValidDate.setVisibility(View.GONE);
            descriptionLayout.setVisibility(View.GONE);
            redeemNowButton.setText(R.string.redeem_more);

            if (!TextUtils.isEmpty(mSharingReward)) {
                // With a reward of "50" the word is "+50"; the highlight runs from the first '+'
                // in the formatted message to that index plus the word's length, so it covers
                // exactly the reward only when the format text has no earlier '+'.
                String word = "+" + mSharingReward;
                String message = String.format(getString(R.string.raffle_purchase_earn_message), word);
                SpannableString spannableString = new SpannableString(message);
                int end = message.indexOf('+') + word.length();

                if (getActivity() != null) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.charcoalGrey)), message.indexOf('+'), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.lato_bold);
                spannableString.setSpan(new CustomTypefaceSpan("", typeface), message.indexOf('+'), end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                earnMessage.setText(spannableString);
                earnMessage.setVisibility(View.VISIBLE);
            }
        }
    }


    @OnClick(R.id.share_button)
    void onShareButtonClick() {
        // The parent must be a PlayWinFragment for this cast to succeed; an empty string is sent
        // in place of a missing sharing reward.
        if (getParentFragment() != null) {
            if (!TextUtils.isEmpty(mSharingReward))
                ((PlayWinFragment) getParentFragment()).openShareActivity(false, mSharingReward, scratchCard.getRaffleId(),
                        "special raffle", scratchCard.getSharingImageUrl(), false, -1);
            else
                ((PlayWinFragment) getParentFragment()).openShareActivity(false, "", scratchCard.getRaffleId(),
                        "special raffle", scratchCard.getSharingImageUrl(), false, -1);
        }
    }

    @OnClick(R.id.termsAndConditions)
    void onTermsAndConditionsTextClick() {
        // The card's terms reach the terms screen under the "TERMS_CONDITION_TAG" extra.
        if (scratchCard != null) {
            Intent intent = new Intent(getActivity(), TermsConditionsActivity.class);
            intent.putExtra("TERMS_CONDITION_TAG", scratchCard.getTerms());
            startActivity(intent);
        }
    }

    /**
     * Toggles by comparing the current label with the showMore string, ignoring case: a match
     * expands to the full text and sets the label to showLess, and anything else collapses back to
     * 100 characters. Descriptions of 100 characters or fewer are shown whole and the toggle is
     * hidden.
     */
    @OnClick(R.id.showMore)
    void onShowMoreTextClick() {
        if (scratchCard != null && scratchCard.getDescription() != null
                && !scratchCard.getDescription().isEmpty()) {
            if (scratchCard.getDescription().length() > 100) {
                if (showMore.getText().toString().equalsIgnoreCase(getString(R.string.showMore))) {
                    showMore.setText(R.string.showLess);
                    tv_description.setText(scratchCard.getDescription());
                    LinkBuilder.on(tv_description).addLinks(BaseActivity.getLinks(getActivity())).build();

                } else {
                    showMore.setText(R.string.showMore);
                    tv_description.setText(String.format("%s...", scratchCard.getDescription().substring(0, 100)));
                    LinkBuilder.on(tv_description).addLinks(BaseActivity.getLinks(getActivity())).build();
                }
            } else {
                tv_description.setText(scratchCard.getDescription());
                LinkBuilder.on(tv_description).addLinks(BaseActivity.getLinks(getActivity())).build();
                showMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. showShare switches layouts at once using the card already
        // held, and the reload then replaces that card with the presenter's answer.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // request code used by redeemNow
                case 132:
                    showShare();
                    loadRaffleDetails();
                    break;
            }
        }
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void logOut() {

    }

    @Override
    public void onGetRaffleDetailsSuccess(GetRaffleDetailsResponse response) {
        // A response without a card is handled as a failure with the generic message; the failure
        // handler ignores the message text.
        scratchCard = response.getScratchCard();
        mSharingReward = response.getSharingReward();
        if (scratchCard != null) {
            totalLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            fillRaffleDetails();
        } else
            onGetRaffleDetailsFailure(getGenericErrorMessage());
    }

    @Override
    public void onGetRaffleDetailsFailure(String message) {
        // Both failure paths show the empty layout, whose text was set to no_lucky_raffle in
        // initUI.
        totalLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rafflePresenter != null)
            rafflePresenter.dispose();
    }
}
