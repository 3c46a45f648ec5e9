/*
 * Shows a daily scratch card in a dialog and reports the outcome. On the first touch of the
 * scratch image, it logs a "user_scratched" event and, three seconds later, asks the presenter to
 * play the card whose id came from newInstance's arguments. The presenter answers through
 * onPlayDailyScratchCardSuccess, which stores the response and lays out the message, image and
 * buttons by the card's result type. The not-now listener, the countdown in updateEndTime and the
 * view button handler all read that stored response and branch on the same result type.
 * onCreateView must bind the views and inject the presenter before initUI attaches the touch and
 * not-now listeners.
 */
package ae.quavivik.smiles.home;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.core.models.gamification.playdailyscratchcard.PlayDailyScratchCardResponse;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.core.models.interfaces.ScratchCardDialogListener;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.di.component.DaggerDailyScratchCardComponent;
import ae.quavivik.smiles.home.di.module.DailyScratchCardMvpModule;
import ae.quavivik.smiles.home.mvp.DailyScratchCardContract;
import ae.quavivik.smiles.home.mvp.DailyScratchCardPresenter;
import ae.quavivik.smiles.interfaces.CustomDialogInterface;
import ae.quavivik.smiles.kt.presentation.offerdetails.OfferDetailsActivity;
import ae.quavivik.smiles.playwin.PlayWinActivity;
import ae.quavivik.smiles.util.ImageUtil;
import ae.quavivik.smiles.utils.DateValidator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cooltechworks.views.ScratchImageView;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as the presenter's view through DailyScratchCardContract.View. The CustomDialogInterface
 * callbacks below have empty bodies here, so all button handling goes through the listeners set in
 * initUI and onViewButtonClick.
 */
public class DailyScratchCardDialogFragment extends DialogFragment implements DailyScratchCardContract.View, CustomDialogInterface {

    @BindView(R.id.luck_deal_layout)
    LinearLayout luckDealLayout;

    @BindView(R.id.luck_deal_message)
    TextView luckDealMessage;

    @BindView(R.id.end_time)
    TextView endTime;

    @BindView(R.id.raffle_layout)
    FrameLayout raffleLayout;

    @BindView(R.id.gift_image)
    ImageView giftImage;

    @BindView(R.id.luck_deal_image)
    ImageView luckDealImage;

    @BindView(R.id.raffle_text)
    TextView raffleText;

    @BindView(R.id.what_you_win_text)
    TextView whatYouWinText;

    @BindView(R.id.congrates_txt)
    TextView congrates_txt;
    @BindView(R.id.what_you_win_static_text)
    TextView what_you_win_static_text;

    @BindView(R.id.scratch_image_view)
    ScratchImageView scratchTextView;

    @BindView(R.id.notNowButton)
    Button notNowButton;

    @BindView(R.id.viewButton)
    Button viewButton;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Inject
    DailyScratchCardPresenter dailyScratchCardPresenter;

    /**
     * Set on the first touch of the scratch view and never reset, so each fragment instance plays
     * the card and sends "user_scratched" at most once.
     */
    private boolean completed = false;
    /**
     * Read from the arguments in onCreateView under the key that newInstance writes; it stays null
     * if the fragment was built without arguments.
     */
    private String scratchCardId;
    /**
     * Handler supplied by the caller for the not-now button. initUI reads it once, so it only
     * takes effect if it is set before the view is created.
     */
    private View.OnClickListener onNegative;

    private ScratchCardDialogListener scratchCardDialogListener;

    /**
     * Null until the presenter reports success. Every handler that reads it checks for null first,
     * except updateEndTime, which is only called after this field has been assigned.
     */
    private PlayDailyScratchCardResponse playDailyScratchCardResponse;

    /**
     * Sent as the source of every personalization event. It defaults to "app" unless the host
     * activity's intent carries PERSONALIZATION_EVENT_SOURCE.
     */
    protected String personalizationSource = "app";

    public DailyScratchCardDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default is replaced only when the host intent has the extra, so a dialog opened from
        // a plain intent reports "app".
        if (getActivity().getIntent() != null && getActivity().getIntent().hasExtra("PERSONALIZATION_EVENT_SOURCE")) {
            personalizationSource = getActivity().getIntent().getStringExtra("PERSONALIZATION_EVENT_SOURCE");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initUI() {


        // Returning false leaves the touch unconsumed, so the scratch view still handles it and
        // does its own scratching. The completed flag limits the body to the first touch.
        scratchTextView.setOnTouchListener((v, event) -> {

            if (!completed) {
                completed = true;
                // The play request runs on the main thread 3000 ms after the first touch, while
                // the "user_scratched" event below is registered at once.
                new Handler(Looper.getMainLooper()).postDelayed(() -> dailyScratchCardPresenter.playDailyScratchCard(scratchCardId), 3000);
                RegisterPersonalizationEventRequest request = new RegisterPersonalizationEventRequest();
                request.setEventName("user_scratched");
                request.setSource(personalizationSource);
                request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
                dailyScratchCardPresenter.registerPersonalizationEvent(request);
            }

            return false;
        });

        // With no onNegative handler, the not-now button gets no listener at all, so tapping it
        // neither logs an event nor closes anything.
        if (onNegative != null) {
            notNowButton.setOnClickListener(v -> {
                RegisterPersonalizationEventRequest request = new RegisterPersonalizationEventRequest();

                // "scratch_not_now" is used only when a result of type 4 is showing, and it
                // carries the offer id when there is one. Any other case, including a tap before
                // any result has arrived, logs "scratch_cancel". The event is sent before the
                // caller's handler runs.
                if (playDailyScratchCardResponse != null && playDailyScratchCardResponse.getScratchCard() != null && playDailyScratchCardResponse.getScratchCard().getResultType() == 4) {
                    request.setEventName("scratch_not_now");
                    request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
                    if (playDailyScratchCardResponse.getScratchCard().getOfferId() != null)
                        request.setOfferId(playDailyScratchCardResponse.getScratchCard().getOfferId());
                } else {
                    request.setEventName("scratch_cancel");
                    request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
                }
                request.setSource(personalizationSource);
                dailyScratchCardPresenter.registerPersonalizationEvent(request);
                onNegative.onClick(v);
            });
        }

    }

    /**
     * Puts the id in the arguments bundle rather than a field, so it survives fragment recreation.
     * onCreateView reads it back under the same key.
     */
    public static DailyScratchCardDialogFragment newInstance(String scratchCardId) {
        DailyScratchCardDialogFragment dailyScratchCardDialogFragment = new DailyScratchCardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SCRATCH_CARD_ID_KEY", scratchCardId);
        dailyScratchCardDialogFragment.setArguments(bundle);

        return dailyScratchCardDialogFragment;
    }

    /**
     * getTimeDifference yields hours, minutes and seconds until the card's expiry. If all three
     * are zero or less, the deal is marked expired at once. Otherwise a Runnable posted to endTime
     * recomputes the values and reschedules itself every 1000 ms until expiry or until the
     * fragment is no longer added. For example, 1 h 5 m 9 s left becomes "01", "05" and "09",
     * which are placed into ends_time and then into deal_ends_in.
     */
    private void updateEndTime() {
        // Requires a non-null expiry, which onPlayDailyScratchCardSuccess checks before calling.
        // The value is computed before the attach check below.
        final int[] currentServerTime = DateValidator.getInstance().getTimeDifference(playDailyScratchCardResponse.getScratchCard().getExpiry());
        // getString and getActivity need an attached fragment, so nothing is shown once it has
        // been removed.
        if (isDetached() || !isAdded()) return;


        // Expiry hides the banner through the listener, colours the text and replaces the
        // countdown with deal_expired. The same steps repeat inside the Runnable for the case
        // where expiry is reached later.
        if (currentServerTime[0] <= 0 && currentServerTime[1] <= 0 && currentServerTime[2] <= 0) {
            if (scratchCardDialogListener != null)
                scratchCardDialogListener.hideScratchCardBanner();
            if (getActivity() != null)
                endTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.rouge));
            endTime.setText(getString(R.string.deal_expired));
        } else {
            endTime.post(new Runnable() {
                @Override
                public void run() {
                    // Checked on every tick, so the self-rescheduling loop ends once the fragment
                    // is removed. This and expiry are the only two ways the loop stops.
                    if (isDetached() || !isAdded()) return;

                    final int[] currentServerTime = DateValidator.getInstance().getTimeDifference(playDailyScratchCardResponse.getScratchCard().getExpiry());
                    if (currentServerTime[0] <= 0 && currentServerTime[1] <= 0 && currentServerTime[2] <= 0) {


                        if (scratchCardDialogListener != null)
                            scratchCardDialogListener.hideScratchCardBanner();
                        if (getActivity() != null)
                            endTime.setTextColor(ContextCompat.getColor(getActivity(), R.color.rouge));
                        endTime.setText(getString(R.string.deal_expired));

                    } else {
                        // The English locale keeps the digits in Latin form whatever the device
                        // language, and %02d pads each field to two digits, so 7 becomes "07".
                        Locale locale = new Locale("en");
                        String time = getString(R.string.ends_time);
                        String hours = String.format(locale, "%02d", currentServerTime[0]);
                        String minutes = String.format(locale, "%02d", currentServerTime[1]);
                        String seconds = String.format(locale, "%02d", currentServerTime[2]);
                        time = String.format(time, hours, minutes, seconds);
                        time = String.format(getString(R.string.deal_ends_in), time);
                        endTime.setText(time);
                        // Re-posting this same Runnable is what keeps the countdown ticking once a
                        // second.
                        endTime.postDelayed(this, 1000);
                    }
                }
            });
        }


    }

    @Override
    public String getGenericErrorMessage() {
        return getString(R.string.try_again_later);
    }

    @Override
    public void hideProgressDialog() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void logOut() {

    }

    @Override
    public String getGenericErrorTitle() {
        return getString(R.string.error);
    }

    // The dialog has no swipe refresh; the progress bar stands for loading.
    @Override
    public void disableSwipeRefresh() {
    }

    @Override
    public void loadSwipeRefresh() {
    }

    @Override
    public void cancelSwipeRefresh() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title feature has to be requested before any content is set on the window, which is
        // why it is done here, right after the dialog is created.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (dialog.getWindow() != null) dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_daily_scratch_card, container);

        if (getArguments() != null) {
            // The id is read here rather than in onCreate, before initUI's touch listener can use
            // it.
            scratchCardId = getArguments().getString("SCRATCH_CARD_ID_KEY");
        }

        // Binding has to come before initUI, because initUI uses scratchTextView and notNowButton.
        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();
            // The module hands this fragment to the graph as the contract view, and the app
            // component supplies shared dependencies. injectDailyScratchCardDialogFragment then
            // fills dailyScratchCardPresenter.
            DaggerDailyScratchCardComponent.builder()
                    .dailyScratchCardMvpModule(new DailyScratchCardMvpModule(this))
                    .appComponent(appComponent)
                    .build()
                    .injectDailyScratchCardDialogFragment(this);
        }

        // Runs last because its listeners need both the bound views and the injected presenter.
        initUI();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where no activity was present and injection never ran.
        if (dailyScratchCardPresenter != null)
            dailyScratchCardPresenter.dispose();
    }

    @Override
    public void onNegative(Dialog dialog, View v, String input) {

    }

    @Override
    public void onPlayDailyScratchCardFailure(String errorMessage) {

    }

    /**
     * The response is stored before anything else so that the not-now and view handlers can branch
     * on it. With no scratch card, nothing changes. Type 4 shows a countdown, "cancel" and "view
     * deal". Types 1 and 5 show the result with a coloured OK button. Type 3 shows the title and
     * "view now". Type 2 shows the result and "use your points". Any other type leaves the layout
     * as it was.
     */
    @Override
    public void onPlayDailyScratchCardSuccess(PlayDailyScratchCardResponse playDailyScratchCardResponse) {
        this.playDailyScratchCardResponse = playDailyScratchCardResponse;
        if (playDailyScratchCardResponse.getScratchCard() != null) {
            switch (playDailyScratchCardResponse.getScratchCard().getResultType()) {
                case 4:
                    if (playDailyScratchCardResponse.getScratchCard().getImage() != null && !playDailyScratchCardResponse.getScratchCard().getImage().isEmpty())
                        ImageUtil.loadImage(requireActivity(), playDailyScratchCardResponse.getScratchCard().getImage(), luckDealImage);

                    if (playDailyScratchCardResponse.getScratchCard().getResult() != null && !playDailyScratchCardResponse.getScratchCard().getResult().isEmpty()) {
                        luckDealMessage.setText(playDailyScratchCardResponse.getScratchCard().getResult());
                    }

                    // The countdown starts only when an expiry is present, but endTime is made
                    // visible either way and keeps whatever text the layout gave it.
                    if (playDailyScratchCardResponse.getScratchCard().getExpiry() != null && !playDailyScratchCardResponse.getScratchCard().getExpiry().isEmpty()) {
                        updateEndTime();
                    }

                    endTime.setVisibility(View.VISIBLE);
                    luckDealLayout.setVisibility(View.VISIBLE);
                    notNowButton.setText(getString(R.string.cancel));
                    viewButton.setText(getString(R.string.view_deal));
                    viewButton.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 5:
                    // Types 1, 5, 3 and 2 hide the banner as soon as the result arrives, while
                    // type 4 hides it only when the countdown reaches expiry.
                    if (scratchCardDialogListener != null)
                        scratchCardDialogListener.hideScratchCardBanner();
                    if (playDailyScratchCardResponse.getScratchCard().getImage() != null && !playDailyScratchCardResponse.getScratchCard().getImage().isEmpty())
                        ImageUtil.loadImage(requireActivity(), playDailyScratchCardResponse.getScratchCard().getImage(), luckDealImage);

                    if (playDailyScratchCardResponse.getScratchCard().getResult() != null && !playDailyScratchCardResponse.getScratchCard().getResult().isEmpty()) {
                        luckDealMessage.setMaxLines(5);
                        luckDealMessage.setText(playDailyScratchCardResponse.getScratchCard().getResult());
                    }

                    luckDealLayout.setVisibility(View.VISIBLE);
                    // Only the text and colours change here, and viewButton is not made visible,
                    // so tapping OK goes through the onNegative handler wired in initUI.
                    notNowButton.setText(getString(R.string.ok));
                    if (getActivity() != null) {
                        notNowButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        notNowButton.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    }
                    break;
                case 3:
                    if (scratchCardDialogListener != null)
                        scratchCardDialogListener.hideScratchCardBanner();
                    if (playDailyScratchCardResponse.getScratchCard().getImage() != null && !playDailyScratchCardResponse.getScratchCard().getImage().isEmpty())
                        ImageUtil.loadImage(requireActivity(), playDailyScratchCardResponse.getScratchCard().getImage(), luckDealImage);

                    // Nothing is written to the message unless a title exists. With both parts
                    // present, a title "You won" and "50 points" show as "You won 50 points".
                    if (playDailyScratchCardResponse.getScratchCard().getTitle() != null && !playDailyScratchCardResponse.getScratchCard().getTitle().isEmpty()) {

                        if (playDailyScratchCardResponse.getScratchCard().getWhatYouWin() != null && !playDailyScratchCardResponse.getScratchCard().getWhatYouWin().isEmpty()) {
                            luckDealMessage.setMaxLines(5);
                            luckDealMessage.setText(String.format("%s %s", playDailyScratchCardResponse.getScratchCard().getTitle(), playDailyScratchCardResponse.getScratchCard().getWhatYouWin()));
                        } else {
                            luckDealMessage.setMaxLines(5);
                            luckDealMessage.setText(playDailyScratchCardResponse.getScratchCard().getTitle());
                        }

                    }

                    luckDealLayout.setVisibility(View.VISIBLE);
                    // Types 3 and 2 hide the not-now button, leaving the view button as the only
                    // button shown.
                    notNowButton.setVisibility(View.GONE);
                    viewButton.setText(getString(R.string.view_now));
                    viewButton.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    if (scratchCardDialogListener != null)
                        scratchCardDialogListener.hideScratchCardBanner();
                    if (playDailyScratchCardResponse.getScratchCard().getImage() != null && !playDailyScratchCardResponse.getScratchCard().getImage().isEmpty())
                        ImageUtil.loadImage(requireActivity(), playDailyScratchCardResponse.getScratchCard().getImage(), luckDealImage);

                    if (playDailyScratchCardResponse.getScratchCard().getResult() != null && !playDailyScratchCardResponse.getScratchCard().getResult().isEmpty()) {
                        luckDealMessage.setMaxLines(5);
                        luckDealMessage.setText(playDailyScratchCardResponse.getScratchCard().getResult());
                    }

                    luckDealLayout.setVisibility(View.VISIBLE);
                    notNowButton.setVisibility(View.GONE);
                    viewButton.setText(getString(R.string.use_your_points));
                    viewButton.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }


    @Override
    public void onPositive(Dialog dialog, View v, String input) {

    }

    @Override
    public void onResend(Dialog dialog, View v, String input) {

    }

    @Override
    public void showProgressDialog() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Must be called before onCreateView runs, because initUI reads this field only once when it
     * decides whether to wire the not-now button.
     */
    public void onNegative(View.OnClickListener onNegative) {
        this.onNegative = onNegative;
    }

    /**
     * Read when a result arrives and when the countdown expires. If it is left null, the
     * banner-hiding calls are skipped.
     */
    public void setScratchCardDialogListener(ScratchCardDialogListener scratchCardDialogListener) {
        this.scratchCardDialogListener = scratchCardDialogListener;

    }

    /**
     * Does nothing until a result is stored. Each handled type closes the dialog with
     * dismissAllowingStateLoss, which also works after the activity's state has been saved, and
     * then starts the matching screen. Types 1 and 5 have no branch here.
     */
    @OnClick(R.id.viewButton)
    void onViewButtonClick() {
        if (playDailyScratchCardResponse != null && playDailyScratchCardResponse.getScratchCard() != null) {
            switch (playDailyScratchCardResponse.getScratchCard().getResultType()) {
                case 3:
                    dismissAllowingStateLoss();
                    Intent intent = new Intent(getActivity(), PlayWinActivity.class);
                    // PlayWinActivity receives the whole scratch card object, not just an id.
                    intent.putExtra("SCRATCH_CARD_KEY", playDailyScratchCardResponse.getScratchCard());

                    startActivity(intent);
                    break;
                case 2:
                    dismissAllowingStateLoss();
                    // The categories screen's intent comes from the deep-link initializer and is
                    // opened with a fixed category id of 9.
                    Intent categoriesIntent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getCategoriesActivity(requireContext());
                    categoriesIntent.putExtra("categoryId", 9);
                    startActivity(categoriesIntent);
                    break;
                case 4:
                    // The "scratch_view_deal" event is registered before the dialog is dismissed.
                    // It carries the offer id when there is one.
                    RegisterPersonalizationEventRequest request = new RegisterPersonalizationEventRequest();
                    request.setEventName("scratch_view_deal");
                    request.setSource(personalizationSource);
                    request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
                    if (playDailyScratchCardResponse != null && playDailyScratchCardResponse.getScratchCard() != null && playDailyScratchCardResponse.getScratchCard().getOfferId() != null)
                        request.setOfferId(playDailyScratchCardResponse.getScratchCard().getOfferId());
                    dailyScratchCardPresenter.registerPersonalizationEvent(request);

                    dismissAllowingStateLoss();
                    Intent offerIntent = new Intent(getActivity(), OfferDetailsActivity.class);
                    if (playDailyScratchCardResponse.getScratchCard().getOfferId() != null)
                        offerIntent.putExtra("OFFER_ID_KEY", playDailyScratchCardResponse.getScratchCard().getOfferId());
                    // The expiry is attached only when it is non-empty, so OfferDetailsActivity
                    // gets OFFER_EXPIRY_KEY only for cards that have a deadline.
                    if (playDailyScratchCardResponse.getScratchCard().getExpiry() != null && !playDailyScratchCardResponse.getScratchCard().getExpiry().isEmpty())
                        offerIntent.putExtra("OFFER_EXPIRY_KEY", playDailyScratchCardResponse.getScratchCard().getExpiry() == null ? "" : playDailyScratchCardResponse.getScratchCard().getExpiry());

                    startActivity(offerIntent);
                    break;
            }
        }
    }
}
