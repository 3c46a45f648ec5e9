/*
 * Shows a single puzzle, fetching its details through the presenter and rendering the result into
 * a header, a grid of up to twelve piece slots, reward text and a participate or share button. It
 * runs in one of two modes chosen by the launch intent. In normal mode, details are refetched on
 * each resume, on registered events and on swipe refresh. In result mode, it renders only the
 * puzzle passed in the intent plus the result and winners section. Playing goes through the
 * presenter and may first require a profile update, which retries the play when the edit screen
 * returns OK. Piece taps open action-specific dialogs that navigate elsewhere.
 */
package ae.quavivik.smiles.playwin.puzzle;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.core.deeplink.helper.ProcessorUtils;
import ae.quavivik.smiles.core.models.gamification.getpuzzledetails.GetPuzzleDetailsResponse;
import ae.quavivik.smiles.core.models.gamification.getpuzzlelist.Puzzle;
import ae.quavivik.smiles.core.models.gamification.getpuzzlelist.PuzzlePiece;
import ae.quavivik.smiles.core.models.gamification.playpuzzle.PlayPuzzleResponse;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.customviews.CustomTypefaceSpan;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.NonEtisalatOffersActivity;
import ae.quavivik.smiles.invitefriends.InviteFriendsActivity;
import ae.quavivik.smiles.kt.presentation.editprofile.EditProfileActivity;
import ae.quavivik.smiles.kt.presentation.offerdetails.fragments.HowItWorksDialogFragment;
import ae.quavivik.smiles.kt.presentation.termsandconditions.TermsConditionsActivity;
import ae.quavivik.smiles.playwin.EarnedRaffleTicketsActivity;
import ae.quavivik.smiles.playwin.GamificationSummaryActivity;
import ae.quavivik.smiles.playwin.SendCouponDialogFragment;
import ae.quavivik.smiles.playwin.UpdateProfileDialogFragment;
import ae.quavivik.smiles.playwin.adapters.WinnersAdapter;
import ae.quavivik.smiles.playwin.puzzle.di.component.DaggerPuzzleDetailsComponent;
import ae.quavivik.smiles.playwin.puzzle.di.module.PuzzleDetailsMvpModule;
import ae.quavivik.smiles.playwin.puzzle.mvp.PuzzleDetailsContract;
import ae.quavivik.smiles.playwin.puzzle.mvp.PuzzleDetailsPresenter;
import ae.quavivik.smiles.util.ImageUtil;
import ae.quavivik.smiles.utils.DateValidator;
import ae.quavivik.smiles.wishlist.WishListActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.klinker.android.link_builder.LinkBuilder;

import java.util.List;
import java.util.Objects;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.apache.commons.lang3.StringUtils;

/**
 * Presenter callbacks arrive through the contract View methods below. Shared fields such as
 * puzzle, sharingReward, shareFlag and resultFlag carry state between those callbacks, the click
 * handlers and the fill methods.
 */
public class PuzzleDetailsActivity extends GamificationSummaryActivity implements PuzzleDetailsContract.View {

    /**
     * Lets onActivityResult tell the edit-profile screen opened for a result apart from any other
     * result this activity receives.
     */
    private static final int UPDATE_PROFILE_REQUEST_CODE = 159;
    @BindView(R.id.textView7)
    TextView headerText;
    @BindView(R.id.linear_layout)
    LinearLayout totalLayout;
    @BindView(R.id.textView5)
    TextView value;
    @BindView(R.id.value)
    TextView daysLeft;
    @BindView(R.id.textView11)
    TextView subTitle;
    @BindView(R.id.rl_puzzle_pieces)
    RelativeLayout rl_puzzlePieces;
    @BindView(R.id.fl_puzzle_layout)
    FrameLayout puzzleLayout;
    /**
     * This list and the three lists below are parallel: index i in each refers to the same slot,
     * and initPuzzleLayout draws the i-th puzzle piece into the i-th slot.
     */
    @BindViews({R.id.iv_puzzle_piece1, R.id.iv_puzzle_piece2, R.id.iv_puzzle_piece3, R.id.iv_puzzle_piece4
            , R.id.iv_puzzle_piece5, R.id.iv_puzzle_piece6, R.id.iv_puzzle_piece7, R.id.iv_puzzle_piece8
            , R.id.iv_puzzle_piece9, R.id.iv_puzzle_piece10, R.id.iv_puzzle_piece11, R.id.iv_puzzle_piece12})
    List<ImageView> puzzlePiecesImagesList;
    @BindViews({R.id.iv_puzzle_piece_lock1, R.id.iv_puzzle_piece_lock2, R.id.iv_puzzle_piece_lock3
            , R.id.iv_puzzle_piece_lock4, R.id.iv_puzzle_piece_lock5, R.id.iv_puzzle_piece_lock6
            , R.id.iv_puzzle_piece_lock7, R.id.iv_puzzle_piece_lock8, R.id.iv_puzzle_piece_lock9
            , R.id.iv_puzzle_piece_lock10, R.id.iv_puzzle_piece_lock11, R.id.iv_puzzle_piece_lock12})
    List<ImageView> puzzlePiecesLockList;
    @BindViews({R.id.tv_puzzle_piece1, R.id.tv_puzzle_piece2, R.id.tv_puzzle_piece3
            , R.id.tv_puzzle_piece4, R.id.tv_puzzle_piece5, R.id.tv_puzzle_piece6
            , R.id.tv_puzzle_piece7, R.id.tv_puzzle_piece8, R.id.tv_puzzle_piece9
            , R.id.tv_puzzle_piece10, R.id.tv_puzzle_piece11, R.id.tv_puzzle_piece12})
    List<TextView> puzzlePiecesTextsList;
    /**
     * Whole-slot containers that receive the per-piece click listeners set in initPuzzleLayout.
     */
    @BindViews({R.id.ll_puzzle_piece1, R.id.ll_puzzle_piece2, R.id.ll_puzzle_piece3
            , R.id.ll_puzzle_piece4, R.id.ll_puzzle_piece5, R.id.ll_puzzle_piece6
            , R.id.ll_puzzle_piece7, R.id.ll_puzzle_piece8, R.id.ll_puzzle_piece9
            , R.id.ll_puzzle_piece10, R.id.ll_puzzle_piece11, R.id.ll_puzzle_piece12})
    List<View> puzzlePiecesClickListenersList;
    @BindView(R.id.textView12)
    TextView showMore;
    @BindView(R.id.close_plus)
    TextView termsAndConditions;
    @BindView(R.id.btn_participate)
    Button participateButton;
    @BindView(R.id.tv_what_you_will_get_text)
    TextView whatYouGetText;
    @BindView(R.id.tv_how_it_works)
    TextView howItWorks;
    @BindView(R.id.ll_ticket_earned_layout)
    View ticketEarnedLayout;
    @BindView(R.id.tv_earn_additional_raffle)
    TextView earnAdditionalRaffle;
    @BindView(R.id.tv_view_result)
    TextView viewResult;
    @BindView(R.id.view_result_flipper)
    LinearLayout resultsLayout;
    @BindView(R.id.pumpkin_orange_two)
    LinearLayout completedLayout;
    @BindView(R.id.tv_puzzle_date)
    TextView puzzleDate;
    @BindView(R.id.tv_win_message)
    TextView winMessage;
    @BindView(R.id.rv_winners)
    RecyclerView winnersRecycler;
    @BindView(R.id.konfetti_view)
    KonfettiView konfettiView;


    /**
     * Receives the play and details requests whose outcomes come back through the on...Success,
     * Failure and EmptyResponse callbacks; onDestroy disposes it when it is set.
     */
    PuzzleDetailsPresenter presenter;
    private String puzzleId;
    /**
     * Starts as the parcel from the intent (possibly null) and is replaced by the puzzle in every
     * details response, so click handlers always read the latest one rendered.
     */
    private Puzzle puzzle;
    private GetPuzzleDetailsResponse getPuzzleDetailsResponse;
    /**
     * Comes from the intent and is overwritten by each details response; when null, the
     * extra-raffle line is hidden.
     */
    private String sharingReward;
    /**
     * Kept so the parameterless showUpdateProfileDialog can read the update reward after a play
     * call.
     */
    private PlayPuzzleResponse playPuzzleResponse;
    /**
     * Set to true by fillPuzzle for puzzle statuses 1 and 2 and by showResult. While true, the
     * participate button opens sharing instead of calling playPuzzle; nothing in this class resets
     * it.
     */
    private boolean shareFlag;
    /**
     * True only when launched with RESULT_FLAG_KEY; it turns off every automatic details fetch and
     * makes fillPuzzle finish with showResult.
     */
    private boolean resultFlag;

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void disableSwipeRefresh() {
        super.disableSwipeRefresh();

    }

    @Override
    public void eventRegistered(String tag) {
        // Refetches after a registered event so the pieces reflect progress, except in result
        // mode, where the screen shows only the intent's puzzle.
        if (!resultFlag)
            presenter.getPuzzleDetails(puzzleId);
    }

    @Override
    public void loadSwipeRefresh() {
        super.loadSwipeRefresh();
    }

    @Override
    public void logOut() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A profile update finished with RESULT_OK retries the play that asked for it; a cancelled
        // edit leaves the puzzle unplayed.
        if (resultCode == RESULT_OK) {
            if (requestCode == UPDATE_PROFILE_REQUEST_CODE) {
                presenter.playPuzzle(puzzleId);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_details);
        Bundle puzzleIdBundle = getIntent().getExtras();
        // The activity cannot start without extras; a missing bundle throws a NullPointerException
        // here instead of failing later on a null puzzle id.
        Objects.requireNonNull(puzzleIdBundle);
        puzzleId = puzzleIdBundle.getString("PUZZLE_ID");
        resultFlag = getIntent().getBooleanExtra("RESULT_FLAG_KEY", false);
        puzzle = getIntent().getParcelableExtra("PUZZLE_KEY");
        sharingReward = getIntent().getStringExtra("SHARING_REWARD_KEY");
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // The component is built from the app-wide component with a module that holds this
        // activity as the view.
        DaggerPuzzleDetailsComponent.builder().puzzleDetailsMvpModule(new PuzzleDetailsMvpModule(this))
                .appComponent(appComponent).build().injectPuzzleDetailsActivity(this);
        // Binding must run before initUI, which hides totalLayout and configures winnersRecycler
        // through bound fields.
        ButterKnife.bind(this);
        initUI();
        // In result mode no fetch is made, so the layout and button are shown directly and the
        // intent's puzzle is drawn at once; with a null puzzle the screen stays empty.
        if (resultFlag) {
            disableSwipeRefresh();
            totalLayout.setVisibility(View.VISIBLE);
            participateButton.setVisibility(View.VISIBLE);
            if (puzzle != null) {
                fillPuzzle(puzzle);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter may be absent if onCreate failed before injection, so dispose is guarded.
        if (presenter != null) {
            presenter.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Home only adds finish(); every item, home included, still reaches the superclass
        // handler.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_participate)
    void onParticipateButtonClick() {
        // Once a status or the result view has switched the button to share mode, it opens the
        // share flow for the current puzzle; in share mode with no puzzle, the tap does nothing.
        if (shareFlag) {
            if (puzzle != null) {
                // The inherited achievementId is set before openShareActivity so the share flow
                // can read it.
                achievementId = puzzle.getAchievementId();
                openShareActivity(false, sharingReward,
                        puzzle.getPuzzleId(), "puzzle", puzzle.getSharingImageUrl(),
                    false, puzzle.getStatus());
            }
        } else {
            presenter.playPuzzle(puzzleId);
        }
    }

    @Override
    public void onPlayPuzzleEmptyResponse() {
        showErrorDialog(getGenericErrorMessage());

    }

    @Override
    public void onPlayPuzzleFailure(String errorMessage) {
        showErrorDialog(errorMessage);

    }

    @Override
    public void onPlayPuzzleSuccess(PlayPuzzleResponse playPuzzleResponse) {
        // The response is stored first because showUpdateProfileDialog reads its update reward.
        this.playPuzzleResponse = playPuzzleResponse;
        totalLayout.setVisibility(View.VISIBLE);
        // When a profile update is required, the details refresh waits until the edit screen
        // returns OK and the play is retried through onActivityResult.
        if (this.playPuzzleResponse.isUpdateProfileFlag()) {
            showUpdateProfileDialog();
        } else {
            presenter.getPuzzleDetails(puzzleId);
        }
    }

    @Override
    public void onPuzzleDetailsEmptyResponse() {
        showErrorDialog(getGenericErrorMessage());
    }

    @Override
    public void onPuzzleDetailsFailure(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onPuzzleDetailsSuccess(GetPuzzleDetailsResponse getPuzzleDetailsResponse) {
        this.getPuzzleDetailsResponse = getPuzzleDetailsResponse;
        // A details response is applied whether or not a puzzle came in through the intent.
        if (this.getPuzzleDetailsResponse != null) {
            totalLayout.setVisibility(View.VISIBLE);
            participateButton.setVisibility(View.VISIBLE);
            // Both fields are replaced from the response, so a later fillPuzzle call and the share
            // button use server values over intent values.
            puzzle = this.getPuzzleDetailsResponse.getPuzzle();
            sharingReward = this.getPuzzleDetailsResponse.getSharingReward();
            if (puzzle != null) {
                fillPuzzle(puzzle);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the pieces after returning from any screen opened by
        // a piece dialog.
        if (!resultFlag)
            presenter.getPuzzleDetails(puzzleId);
    }

    @OnClick(R.id.textView12)
    void onShowMoreTextClick() {
        // Does nothing until a puzzle with a non-empty subtitle is known.
        if (this.puzzle != null && this.puzzle.getSubtitle() != null && !this.puzzle.getSubtitle().isEmpty()) {
            if (this.puzzle.getSubtitle().length() > 100) {
                // The current label decides the direction: if it reads showMore
                // (case-insensitive), the full subtitle is shown and the label flips to showLess,
                // and the other way round.
                if (showMore.getText().toString().equalsIgnoreCase(getString(R.string.showMore))) {
                    showMore.setText(R.string.showLess);
                    this.whatYouGetText.setText(this.puzzle.getSubtitle());
                    // LinkBuilder is applied again after each setText because setting new text
                    // drops the links built on the old text.
                    LinkBuilder.on(this.whatYouGetText).addLinks(BaseActivity.getLinks(PuzzleDetailsActivity.this)).build();
                } else {
                    showMore.setText(R.string.showMore);
                    // Example: a 150-character subtitle collapses to its first 100 characters plus
                    // "...", 103 characters in all.
                    this.whatYouGetText.setText(String.format("%s...", this.puzzle.getSubtitle().substring(0, 100)));
                    LinkBuilder.on(this.whatYouGetText).addLinks(BaseActivity.getLinks(PuzzleDetailsActivity.this)).build();
                }
            } else {
                this.whatYouGetText.setText(this.puzzle.getSubtitle());
                LinkBuilder.on(this.whatYouGetText).addLinks(BaseActivity.getLinks(PuzzleDetailsActivity.this)).build();
                // A subtitle of 100 characters or fewer has nothing to expand, so the label is
                // hidden.
                showMore.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.close_plus)
    void onTermsAndConditionsTextClick() {
        if (this.puzzle != null) {
            // Tapping with empty or null terms does nothing; fillPuzzle shows this label only when
            // terms exist.
            if (StringUtils.isNotEmpty(this.puzzle.getTerms())) {
                Intent termsAndConditionsIntent = new Intent(PuzzleDetailsActivity.this, TermsConditionsActivity.class);
                termsAndConditionsIntent.putExtra("TERMS_CONDITION_TAG", this.puzzle.getTerms());
                startActivity(termsAndConditionsIntent);
            }
        }
    }


    @OnClick(R.id.ll_ticket_earned_layout)
    void onTicketEarnedLayoutClick() {
        Intent earnedRaffleIntent = new Intent(PuzzleDetailsActivity.this, EarnedRaffleTicketsActivity.class);
        // The raffle screen is keyed by the id this activity was launched with, not by the id
        // inside the current puzzle.
        earnedRaffleIntent.putExtra("PUZZLE_ID", puzzleId);
        startActivity(earnedRaffleIntent);
    }

    @OnClick(R.id.tv_view_result)
    void onViewResultTextClick() {
        // Opens a fresh instance of this activity in result mode, passing the current puzzle as a
        // parcel so the new screen renders without a fetch.
        Intent puzzleDetailsIntent = new Intent(PuzzleDetailsActivity.this, PuzzleDetailsActivity.class);
        puzzleDetailsIntent.putExtra("PUZZLE_ID", puzzle.getPuzzleId());
        puzzleDetailsIntent.putExtra("PUZZLE_KEY", puzzle);
        puzzleDetailsIntent.putExtra("RESULT_FLAG_KEY", true);
        startActivity(puzzleDetailsIntent);
    }

    @OnClick(R.id.tv_how_it_works)
    void showHowItWorks() {
        String[] titlesArray = getResources().getStringArray(R.array.gamification_how_it_works_texts);

        // The four raw images are paired by index with the string array above in the dialog.
        int[] imagesArray = new int[4];
        imagesArray[0] = R.raw.h1;
        imagesArray[1] = R.raw.h2;
        imagesArray[2] = R.raw.h3;
        imagesArray[3] = R.raw.h4;

        HowItWorksDialogFragment fragment = HowItWorksDialogFragment.Companion.newInstance(imagesArray, titlesArray);
        FragmentManager fm = getSupportFragmentManager();
        fragment.onPositive(v -> fragment.dismiss());
        // The dialog is shown only while the activity is alive, so a late tap on a closing screen
        // shows nothing.
        if (!isDestroyed() && !isFinishing()) {
            fragment.show(fm, HowItWorksDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Runs a confetti burst across the given width; showResult calls it once the view has a
     * measured width.
     */
    private void applyAnimation(int width) {
        // Particles spawn along a line at y = -50, from 50 px left of the view to 50 px past its
        // right edge. The stream emits 300 particles per second for 5000 ms, each living 3000 ms
        // and fading out, in all directions from 0 to 359 degrees.
        konfettiView.build()
                .addColors(ContextCompat.getColor(this, R.color.colorPrimary),
                        ContextCompat.getColor(this, R.color.pumpkinOrange),
                        ContextCompat.getColor(this, R.color.pinkyRed), ContextCompat.getColor(this, R.color.pumpkinOrangeTwo)
                        , ContextCompat.getColor(this, R.color.blueLato), ContextCompat.getColor(this, R.color.lipstick),
                        ContextCompat.getColor(this, R.color.macaroniAndCheese), ContextCompat.getColor(this, R.color.sunflowerYellow),
                        ContextCompat.getColor(this, R.color.purple))
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(3000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, width + 50f, -50f, -50f)
                .stream(300, 5000L);
    }

    /**
     * Renders a puzzle into every section. Later steps can override earlier ones: the status
     * switch adjusts visibility set by the sharingReward block, and showResult at the end
     * overrides the status switch in result mode.
     */
    private void fillPuzzle(Puzzle puzzle) {
        if (StringUtils.isNotEmpty(puzzle.getTerms())) {
            termsAndConditions.setVisibility(View.VISIBLE);
        }
        if (puzzle.getTitle() != null && !puzzle.getTitle().isEmpty()) {
            setToolBarTitle(puzzle.getTitle());
        }
        if (puzzle.getHeaderText() != null && !puzzle.getHeaderText().isEmpty()) {
            headerText.setText(puzzle.getHeaderText());
        }
        List<PuzzlePiece> puzzlePiecesList = puzzle.getPuzzlePieces();
        if (puzzlePiecesList != null) {
            // Each piece inherits the puzzle's category, so pieces with actions 5 to 7 route
            // showGoToOffersCategoryDialog to the puzzle's own category.
            for (int index = 0; index < puzzlePiecesList.size(); index++) {
                puzzlePiecesList.get(index).setCategoryId(puzzle.getCategoryId());
            }
        }
        if (sharingReward != null) {
            String plusSign = "+";
            // The reward is inserted with a leading plus sign. A reward of "5" becomes "+5" in the
            // formatted string.
            String earnAdditionalTickets = String.format(getString(R.string.earn_additional_raffle), plusSign + sharingReward);
            SpannableString earnAdditionalTicketsSpannableString =
                    new SpannableString(earnAdditionalTickets);
            // The span runs from the first '+' over the length of the plus-prefixed reward. If '+'
            // sits at index 10 and the reward is "5", it covers indices 10 to 12, the text "+5".
            int endIndex = earnAdditionalTickets.indexOf('+') + (plusSign + sharingReward).length();
            earnAdditionalTicketsSpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.charcoalGrey)),
                    earnAdditionalTickets.indexOf('+'), endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Typeface latoTypeface = ResourcesCompat.getFont(this, R.font.lato_bold);
            CustomTypefaceSpan latoTypefaceSpan = new CustomTypefaceSpan("", latoTypeface);
            // The bold face covers the same range as the colour span; only the span flags differ.
            earnAdditionalTicketsSpannableString.setSpan(latoTypefaceSpan, earnAdditionalTickets.indexOf('+'), endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            earnAdditionalRaffle.setText(earnAdditionalTicketsSpannableString);
        } else {
            earnAdditionalRaffle.setVisibility(View.GONE);
        }
        // Statuses other than 1, 2 and 3 leave these views as they were, with shareFlag and the
        // button untouched.
        switch (puzzle.getStatus()) {
            // Status 2 shows the earned-tickets row and completedLayout, hides the header, and
            // switches the button to share mode.
            case 2:
                ticketEarnedLayout.setVisibility(View.VISIBLE);
                daysLeft.setVisibility(View.GONE);
                if (sharingReward != null) {
                    earnAdditionalRaffle.setVisibility(View.VISIBLE);
                }
                completedLayout.setVisibility(View.VISIBLE);
                headerText.setVisibility(View.GONE);
                shareFlag = true;
                participateButton.setText(R.string.share);
                participateButton.setTextColor(ContextCompat.getColor(this, R.color.darkGrey));
                participateButton.setBackground(AppCompatResources.getDrawable(this, R.drawable.log_out_button_back));
                break;
            // Status 3 shows the description followed by the count only when days remain and a
            // description exists. For example, 4 days with description d gives "d4". The
            // extra-raffle line is always hidden here.
            case 3:
                ticketEarnedLayout.setVisibility(View.GONE);
                daysLeft.setVisibility(View.VISIBLE);
                if (puzzle.getDaysLeft() > 0 && puzzle.getDaysLeftDescription() != null) {
                    daysLeft.setText(String.format("%s%s", puzzle.getDaysLeftDescription(), String.valueOf(puzzle.getDaysLeft())));
                    daysLeft.setVisibility(View.VISIBLE);
                } else {
                    daysLeft.setVisibility(View.GONE);
                }
                earnAdditionalRaffle.setVisibility(View.GONE);
                break;
            // Status 1 matches status 2 except that completedLayout and the header keep their
            // visibility.
            case 1:
                ticketEarnedLayout.setVisibility(View.VISIBLE);
                daysLeft.setVisibility(View.GONE);
                if (sharingReward != null) {
                    earnAdditionalRaffle.setVisibility(View.VISIBLE);
                }
                shareFlag = true;
                participateButton.setText(R.string.share);
                participateButton.setTextColor(ContextCompat.getColor(this, R.color.darkGrey));
                participateButton.setBackground(AppCompatResources.getDrawable(this, R.drawable.log_out_button_back));
                break;
        }
        // INVISIBLE, not GONE, keeps the subtitle's space in the layout when no days remain.
        if (puzzle.getDaysLeft() > 0) {
            subTitle.setText(String.format(getString(R.string.puzzle_details_days_left), String.valueOf(puzzle.getDaysLeft())));
            subTitle.setVisibility(View.VISIBLE);
        } else {
            subTitle.setVisibility(View.INVISIBLE);
        }
        value.setText(String.valueOf(puzzle.getTicketsEarned()));
        // Piece slots are drawn only when the list has entries; otherwise both puzzle containers
        // collapse.
        if ((puzzlePiecesList != null && !puzzlePiecesList.isEmpty())) {
            puzzleLayout.setVisibility(View.VISIBLE);
            initPuzzleLayout();
        } else {
            rl_puzzlePieces.setVisibility(View.GONE);
            puzzleLayout.setVisibility(View.GONE);
        }
        // Starts collapsed at 100 characters with the show-more label, the state
        // onShowMoreTextClick toggles from.
        if (puzzle.getSubtitle() != null && !puzzle.getSubtitle().isEmpty()) {
            if (puzzle.getSubtitle().length() > 100) {
                showMore.setText(R.string.showMore);
                whatYouGetText.setText(String.format("%s...", puzzle.getSubtitle().substring(0, 100)));
                LinkBuilder.on(this.whatYouGetText).addLinks(getLinks(PuzzleDetailsActivity.this)).build();
            } else {
                whatYouGetText.setText(puzzle.getSubtitle());
                LinkBuilder.on(this.whatYouGetText).addLinks(getLinks(PuzzleDetailsActivity.this)).build();
                showMore.setVisibility(View.GONE);
            }
        }
        // Placed last so the result view's visibility changes win over everything set above.
        if (resultFlag) {
            showResult();
        }
    }

    /**
     * Reads pieces from the puzzle field, not from fillPuzzle's argument; both are the same object
     * on every shown path. Piece i goes into slot i of the four parallel view lists.
     */
    private void initPuzzleLayout() {
        for (int i = 0; i < puzzle.getPuzzlePieces().size(); i++) {
            final PuzzlePiece puzzlePiece = puzzle.getPuzzlePieces().get(i);
            if (puzzlePiece != null) {
                // The ticket text is set for every piece, but it is visible only on pieces whose
                // status is not 1.
                puzzlePiecesTextsList.get(i).setText(puzzlePiece.getTicketsString());
                // A status-1 piece shows its image with no lock or ticket text; any other status
                // shows the lock and text over the image.
                if (puzzlePiece.getStatus() == 1) {
                    puzzlePiecesLockList.get(i).setVisibility(View.GONE);
                    puzzlePiecesTextsList.get(i).setVisibility(View.GONE);
                    if (puzzlePiece.getImage() != null && !puzzlePiece.getImage().isEmpty()) {
                        ImageUtil.loadImage(this, puzzlePiece.getImage(), puzzlePiecesImagesList.get(i));
                    }
                } else {
                    puzzlePiecesLockList.get(i).setVisibility(View.VISIBLE);
                    puzzlePiecesTextsList.get(i).setVisibility(View.VISIBLE);
                    if (puzzlePiece.getImage() != null && !puzzlePiece.getImage().isEmpty()) {
                        ImageUtil.loadImage(this, puzzlePiece.getImage(), puzzlePiecesImagesList.get(i));
                    }
                }
                // Each listener captures its own piece but re-reads this.puzzle on tap, so a later
                // details response changes how an existing listener behaves.
                puzzlePiecesClickListenersList.get(i).setOnClickListener(v -> {
                    // While the puzzle has status 3, any piece tap only shows the participate
                    // message.
                    if (this.puzzle != null && this.puzzle.getStatus() == 3) {
                        showParticipateDialog();
                    } else {
                        // Actions run only for a piece with status 0 inside a puzzle with status
                        // 1; action codes not listed below do nothing.
                        if (puzzlePiece.getStatus() == 0 && this.puzzle != null && this.puzzle.getStatus() == 1) {
                            switch (puzzlePiece.getAction()) {
                                case 1:
                                case 2:
                                case 13:
                                    showSendCouponDialog(puzzlePiece);
                                    break;
                                case 3:
                                case 4:
                                    showPayBillDialog(puzzlePiece);
                                    break;
                                case 5:
                                case 6:
                                case 7:
                                    showGoToOffersCategoryDialog(puzzlePiece);
                                    break;
                                case 8:
                                case 9:
                                    showInviteFriendDialog(puzzlePiece);
                                    break;
                                case 10:
                                    showUpdateProfileDialog(puzzlePiece);
                                    break;
                                case 11:
                                    showWishListDialog(puzzlePiece);
                                    break;
                                case 12:
                                    showSmilesSubscriptionDialog(puzzlePiece);
                                    break;
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 18:
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                    // actions 14..22 map to offer categories 1..9
                                    puzzlePiece.setCategoryId(String.valueOf(puzzlePiece.getAction() - 13));
                                    // Example: action 17 sets category "4", which the dialog
                                    // parses and sends as categoryId 4. This overwrites the
                                    // category copied from the puzzle in fillPuzzle.
                                    showGoToOffersCategoryDialog(puzzlePiece);
                                    break;
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * Hides the content until data arrives. It is made visible in result mode, after a successful
     * play, or after a details response.
     */
    private void initUI() {
        initToolBar();
        if (refreshLayout != null) {
            // A pull-to-refresh always fetches details, regardless of resultFlag.
            refreshLayout.setOnRefreshListener(() -> {
                presenter.getPuzzleDetails(puzzleId);
            });
        }
        totalLayout.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Winners are listed vertically; the adapter is attached only by showResult.
        winnersRecycler.setLayoutManager(linearLayoutManager);
        winnersRecycler.setHasFixedSize(true);
    }

    /**
     * Logs the edit_profile event before either launch. Only the for-result launch leads back to
     * onActivityResult and a play retry.
     */
    private void openEditProfileActivity(boolean forResult) {
        logEvent("edit_profile", new Bundle());
        Intent intent = new Intent(this, EditProfileActivity.class);
        if (forResult)
            startActivityForResult(
                    intent,
                    UPDATE_PROFILE_REQUEST_CODE);
        else
            startActivity(intent);
    }

    /**
     * Every piece dialog below follows one pattern: build from the piece's image, title and
     * description, dismiss on negative, dismiss then navigate on positive, and show only while the
     * activity is alive.
     */
    private void showGoToOffersCategoryDialog(PuzzlePiece puzzlePiece) {
        SendCouponDialogFragment fragment = SendCouponDialogFragment.newInstance(puzzlePiece.getImage(),
                puzzlePiece.getTitle(), puzzlePiece.getDescription());
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment.onNegative(v -> {
            fragment.dismiss();
        });

        fragment.onPositive(view -> {
            fragment.dismiss();
            // Category 9 is the fallback when the piece has no category; a non-empty id is parsed
            // as an integer.
            int categoryId = 9;
            if (puzzlePiece.getCategoryId() != null && !puzzlePiece.getCategoryId().isEmpty()) {
                categoryId = Integer.parseInt(puzzlePiece.getCategoryId());
            }
            Intent intent;
            // Category 8 goes to a fallback offers screen if either feature key is marked
            // non-eligible, and otherwise to the bill payment and offers activity flagged for the
            // category. Every other category opens the categories activity.
            if (categoryId == 8) {
                if (SharedPreferencesManager.getInstance().checkNonEligibleFeatures("et_bill_recharge")
                        || SharedPreferencesManager.getInstance().checkNonEligibleFeatures("customized_etisalat_offers")) {
                    intent = new Intent(this, NonEtisalatOffersActivity.class);
                    intent.putExtra("TITLE_KEY", getString(R.string.switch_to_etisalat));
                } else {
                    intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getBillPaymentAndOffersActivity(this);
                    intent.putExtra("etisalatOffersCategory", true);
                }
            } else
                intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getCategoriesActivity(this);
            // All three targets receive the same categoryId extra.
            intent.putExtra("categoryId", categoryId);
            startActivity(intent);
        });
        if (!isDestroyed() && !isFinishing()) {
            fragment.show(fragmentManager, fragment.getClass().getSimpleName());
        }
    }

    private void showInviteFriendDialog(PuzzlePiece puzzlePiece) {

        SendCouponDialogFragment fragment = SendCouponDialogFragment.newInstance(puzzlePiece.getImage(),
                puzzlePiece.getTitle(), puzzlePiece.getDescription());
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment.onNegative(v -> {
            fragment.dismiss();
        });

        fragment.onPositive(view -> {
            fragment.dismiss();
            startActivity(new Intent(PuzzleDetailsActivity.this, InviteFriendsActivity.class));
        });
        if (!isDestroyed() && !isFinishing()) {
            fragment.show(fragmentManager, fragment.getClass().getSimpleName());
        }
    }

    /**
     * Shown for any piece tap while the puzzle has status 3; it has only an OK button and no
     * title.
     */
    private void showParticipateDialog() {
        CustomDialogModel participateDialog = new CustomDialogModel(this);
        participateDialog.setMessage(getString(R.string.participate_message));
        participateDialog.setPositiveText(getString(R.string.ok));
        participateDialog.hideNegativeButton();
        participateDialog.hideTitle();
        participateDialog.setType("PUZZLE_PARTICIPATE");
        participateDialog.show();
    }

    private void showPayBillDialog(PuzzlePiece puzzlePiece) {
        SendCouponDialogFragment fragment = SendCouponDialogFragment.newInstance(puzzlePiece.getImage(),
                puzzlePiece.getTitle(), puzzlePiece.getDescription());
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment.onNegative(v -> {
            fragment.dismiss();
        });

        fragment.onPositive(view -> {
            fragment.dismiss();
            // The positive action opens bill payment with the inherited personalization source.
            DeepLinkHelper.openNewBillPayment(this,
                    false, personalizationSource);
        });
        if (!isDestroyed() && !isFinishing()) {
            fragment.show(fragmentManager, fragment.getClass().getSimpleName());
        }
    }

    /**
     * Puts the screen into result mode: the button shares, pieces, how-it-works, tickets and days
     * left are hidden, and the results section is shown.
     */
    private void showResult() {
        shareFlag = true;
        participateButton.setText(R.string.share);
        participateButton.setTextColor(ContextCompat.getColor(this, R.color.darkGrey));
        participateButton.setBackground(AppCompatResources.getDrawable(this, R.drawable.log_out_button_back));
        puzzleLayout.setVisibility(View.GONE);
        howItWorks.setVisibility(View.GONE);
        ticketEarnedLayout.setVisibility(View.GONE);
        daysLeft.setVisibility(View.GONE);
        earnAdditionalRaffle.setVisibility(View.VISIBLE);
        headerText.setVisibility(View.GONE);
        resultsLayout.setVisibility(View.VISIBLE);
        // The heading uses the month name of the end date in the app's current language; an empty
        // end date leaves the heading as it was.
        if (puzzle.getEndDate() != null && !puzzle.getEndDate().isEmpty()) {
            puzzleDate.setText(String.format(getString(R.string.puzzle_month), DateValidator.getInstance().
                    getMonthName(puzzle.getEndDate(), SharedPreferencesManager.getInstance().getAppLanguage())));
        }
        // Result status 1 shows puzzle_won_message plus confetti, status 2 shows
        // puzzle_loss_message, and any other value leaves the message untouched.
        if (puzzle.getResultStatus() == 1) {
            winMessage.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            winMessage.setText(R.string.puzzle_won_message);
            // The confetti needs a real width, which is 0 before layout, so it waits for the first
            // global layout.
            konfettiView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the animation run once, not on every later
                    // layout pass.
                    konfettiView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    applyAnimation(konfettiView.getWidth());
                }
            });
        } else if (puzzle.getResultStatus() == 2) {
            winMessage.setTextColor(ContextCompat.getColor(this, R.color.darkGrey));
            winMessage.setText(R.string.puzzle_loss_message);
        }
        // With no winners the recycler keeps no adapter and shows nothing.
        if (puzzle.getWinners() != null && !puzzle.getWinners().isEmpty()) {
            WinnersAdapter winnersAdapter = new WinnersAdapter(this, puzzle.getWinners());
            winnersRecycler.setAdapter(winnersAdapter);
        }
    }

    private void showSendCouponDialog(PuzzlePiece puzzlePiece) {
        SendCouponDialogFragment fragment = SendCouponDialogFragment.newInstance(puzzlePiece.getImage(),
                puzzlePiece.getTitle(), puzzlePiece.getDescription());
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment.onNegative(v -> {
            fragment.dismiss();
        });

        fragment.onPositive(view -> {
            fragment.dismiss();
            // The positive action first goes home and then navigates to coupons and vouchers, in
            // that order.
            ProcessorUtils.gotoHomeActivity(this, personalizationSource);
            ProcessorUtils.navigateToCouponsVouchers(this);
        });
        if (!isDestroyed() && !isFinishing()) {
            fragment.show(fragmentManager, fragment.getClass().getSimpleName());
        }

    }

    private void showSmilesSubscriptionDialog(PuzzlePiece puzzlePiece) {
        SendCouponDialogFragment fragment = SendCouponDialogFragment.newInstance(puzzlePiece.getImage(),
                puzzlePiece.getTitle(), puzzlePiece.getDescription());
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment.onNegative(v -> {
            fragment.dismiss();
        });

        fragment.onPositive(view -> {
            fragment.dismiss();
            // The positive action opens the subscription screen through ProcessorUtils.
            ProcessorUtils.navigateToSmilesSubscription(this);
        });
        if (!isDestroyed() && !isFinishing()) {
            fragment.show(fragmentManager, fragment.getClass().getSimpleName());
        }
    }

    /**
     * Reached only after a play response asks for a profile update. Opening the editor for a
     * result lets an OK result retry playPuzzle through onActivityResult.
     */
    private void showUpdateProfileDialog() {
        UpdateProfileDialogFragment fragment = UpdateProfileDialogFragment.newInstance(playPuzzleResponse.getUpdateReward());
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment.onNegative(v -> {
            fragment.dismiss();
        });

        fragment.onPositive(view -> {
            fragment.dismiss();
            openEditProfileActivity(true);
        });
        if (!isDestroyed() && !isFinishing()) {
            fragment.show(fragmentManager, fragment.getClass().getSimpleName());
        }
    }

    /**
     * Reached from a piece with action 10. The editor opens without a result request, so no play
     * is retried; the next onResume refetches details instead.
     */
    private void showUpdateProfileDialog(PuzzlePiece puzzlePiece) {
        SendCouponDialogFragment fragment = SendCouponDialogFragment.newInstance(puzzlePiece.getImage(),
                puzzlePiece.getTitle(), puzzlePiece.getDescription());
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment.onNegative(v -> {
            fragment.dismiss();
        });

        fragment.onPositive(view -> {
            fragment.dismiss();
            openEditProfileActivity(false);
        });
        if (!isDestroyed() && !isFinishing()) {
            fragment.show(fragmentManager, fragment.getClass().getSimpleName());
        }

    }

    /**
     * The positive action opens the wish list screen.
     */
    private void showWishListDialog(PuzzlePiece puzzlePiece) {
        SendCouponDialogFragment fragment = SendCouponDialogFragment.newInstance(puzzlePiece.getImage(),
                puzzlePiece.getTitle(), puzzlePiece.getDescription());
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment.onNegative(v -> {
            fragment.dismiss();
        });

        fragment.onPositive(view -> {
            fragment.dismiss();
            Intent intent = new Intent(this, WishListActivity.class);
            startActivity(intent);
        });
        if (!isDestroyed() && !isFinishing()) {
            fragment.show(fragmentManager, fragment.getClass().getSimpleName());
        }
    }
}
