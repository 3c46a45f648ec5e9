/*
 * Reads the share settings from the launching Intent and builds a share screen whose message, note
 * and earn-points texts depend on the saved, redeem, bonus and gamification flags. It then hands a
 * plain-text link or message to the system share sheet. Tapping the Facebook or Twitter button
 * records which one was chosen and sends an ACTION_SEND intent through an activity-result
 * launcher. When that returns, the activity finishes with RESULT_OK or RESULT_CANCELED and a
 * "shareType" extra. The chosen-button flags are kept in the instance state so the callback still
 * sees them after the activity is recreated.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.customviews.CustomTypefaceSpan;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.shareMessage)
    TextView shareMessage;
    @BindView(R.id.share_note)
    TextView shareNote;
    @BindView(R.id.earn_points)
    TextView earnPoints;

    /**
     * Chooses redemption wording over purchase wording for both the share message template and the
     * note.
     */
    private boolean redeemFlag;

    /**
     * Selects the outer branch of initUI. When true the earn-points label is hidden, except in the
     * gamification case that shows reward points.
     */
    private boolean showSavedFlag;

    private String imageURL;

    private boolean gamificationFlag;

    private String shareMessageText;

    /**
     * The "" start value is overwritten in onCreate by getStringExtra, which yields null when the
     * extra is absent, so readers must still handle null.
     */
    private String giftType = "";

    private String shareRewardsType;

    /**
     * Set by the share buttons just before the share sheet opens and read in the result callback
     * to choose the reported share type.
     */
    private boolean faceBookLogin;
    private boolean twitterLogin;

    /**
     * Decides which bonus field onCreate fills: sharingBonusNumber (int) when true, sharingBonus
     * (String) when false. The other field stays at its default.
     */
    private boolean isBonusNumber;
    private int sharingBonusNumber;
    private String sharingBonus;
    private String offerId;
    private String offerType;
    private String partnerName;

    // Share type 85 is reported for Facebook, 86 otherwise
    private final ActivityResultLauncher<Intent> shareActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                final int shareType = 86;

                // Only RESULT_OK counts as a success. Any other code, including the user backing
                // out of the sheet, finishes through shareFail. The type reported depends only on
                // faceBookLogin, not on twitterLogin.
                if (result.getResultCode() == RESULT_OK)
                    shareSuccess(faceBookLogin ? 85 : shareType);
                else
                    shareFail(faceBookLogin ? 85 : shareType);
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // All extras are read before binding and initUI, because initUI branches on these fields.
        showSavedFlag = getIntent().getBooleanExtra("SHOW_SAVED_FLAG", false);
        redeemFlag = getIntent().getBooleanExtra("REDEEM_FLAG_KEY", false);
        imageURL = getIntent().getStringExtra("IMAGE_URL_KEY");
        offerId = getIntent().getStringExtra("TRANSACTION_ID_KEY");
        offerType = getIntent().getStringExtra("OFFER_TYPE_KEY");
        shareMessageText = getIntent().getStringExtra("SHARE_MESSAGE_KEY");
        shareRewardsType = getIntent().getStringExtra("SHARE_REWARDS_TYPE");
        gamificationFlag = getIntent().getBooleanExtra("GAMIFICATIN_FLAG", false);
        isBonusNumber = getIntent().getBooleanExtra("IS_BONUS_NUMBER", false);
        partnerName = getIntent().getStringExtra("PARTNER_NAME");
        if (isBonusNumber) {
            // The int bonus uses the key constant shared with ShareDialogFragment, while the other
            // extras use literal keys.
            sharingBonusNumber = getIntent().getIntExtra(ShareDialogFragment.SHARING_BONUS_KEY_NUMBER, 0);
        } else {
            sharingBonus = getIntent().getStringExtra("SHARING_BONUS_KEY");
        }
        giftType = getIntent().getStringExtra("GIFT_TYPE_KEY");

        // Views must be bound before initUI runs, since every branch there writes to the bound
        // TextViews and ImageView.
        ButterKnife.bind(this);

        initUI();
    }

    /**
     * Appends the given value unchanged to the link text. Gamification shares pass imageURL here.
     */
    private String getGamificationShareLink(String s) {
        return "https://portal.example/Portal-1.0.0/#/sharegm/imageUrl=" + s;
    }

    /**
     * String.replace substitutes every occurrence of each placeholder. For example, id "12" and
     * type "deal" give a link containing /offer/12/deal.
     */
    public static String getOfferShareLink(String id, String offerType) {
        return "https://share-links.example/?link=https://portal.example/offer/{offerId}/{offerType}&apn=ae.quavivik.smiles&ibi=YOUR_IOS_BUNDLE_ID&isi=YOUR_APP_STORE_ID&ofl=https://portal.example"
                .replace("{offerId}", id).replace("{offerType}", offerType);
    }

    /**
     * Picks a template by giftType, compared case-insensitively. The "received" and "sent"
     * templates get the partner name first and the tag second, while the default template gets
     * them in the reverse order. Every branch ends with a newline and the offer link, and a null
     * partner name becomes "".
     */
    private String getTwitterText() {
        String text;
        // Null is mapped to "" because a switch on a null String throws NullPointerException. A
        // null giftType therefore lands in the default case.
        switch (giftType != null ? giftType.toLowerCase() : "") {
            case "received":
                text = String.format(getString(R.string.twitter_received_gift_share_text),
                        partnerName != null ? partnerName : "",
                        SharedPreferencesManager.getInstance().getTwitterTag());
                text = text + "\n" + getOfferShareLink(offerId, offerType);
                break;
            case "sent":
                text = String.format(getString(R.string.twitter_sent_gift_share_text),
                        partnerName != null ? partnerName : "",
                        SharedPreferencesManager.getInstance().getTwitterTag());
                text = text + "\n" + getOfferShareLink(offerId, offerType);
                break;
            default:
                text = String.format(getString(R.string.twitter_share_text),
                        SharedPreferencesManager.getInstance().getTwitterTag(),
                        partnerName != null ? partnerName : "");
                text = text + "\n" + getOfferShareLink(offerId, offerType);
        }

        return text;
    }

    /**
     * Branches on showSavedFlag, then on isBonusNumber, then on whether the bonus is positive or
     * non-empty, and sets the visibility and text of the three labels. The image load at the end
     * runs after every branch.
     */
    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.share);
        if (showSavedFlag) {
            earnPoints.setVisibility(View.GONE);

            if (isBonusNumber) {
                if (sharingBonusNumber > 0) {
                    shareMessage.setVisibility(View.VISIBLE);
                    shareNote.setVisibility(View.VISIBLE);

                    shareMessage.setTextColor(ContextCompat.getColor(this, R.color.steelGrey));
                    // With sharingBonusNumber 50, String.valueOf gives "50", which fills the
                    // template's placeholder.
                    shareMessage.setText(String.format(redeemFlag ? getString(R.string.redemption_share) : getString(R.string.discount_share),
                            String.valueOf(sharingBonusNumber)));
                    shareNote.setText(redeemFlag ? getString(R.string.share_redemption_note) : getString(R.string.share_purchase_note));

                    // Highlight the text from the '+' sign to the end
                    SpannableString spannableString = new SpannableString(shareMessage.getText());
                    // The formatted message is expected to contain '+'. The colour span runs from
                    // its first occurrence to the end of the text.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.darkGrey)), shareMessage.getText().toString().indexOf('+'), shareMessage.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    Typeface tf = ResourcesCompat.getFont(this, R.font.lato_bold);
                    // The bold font covers the same range as the colour. This span is
                    // EXCLUSIVE_INCLUSIVE, so text appended at the end would also take the font,
                    // while the colour span would not extend.
                    spannableString.setSpan(new CustomTypefaceSpan("", tf), shareMessage.getText().toString().indexOf('+'), shareMessage.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    // The styled copy replaces the plain text set above. The '+' position had to
                    // be read from that plain text first.
                    shareMessage.setText(spannableString);
                } else {
                    if (gamificationFlag) {

                        if (shareMessageText != null && !shareMessageText.isEmpty()) {
                            shareMessage.setText(shareMessageText);
                            shareMessage.setVisibility(View.VISIBLE);
                        }

                        // Re-reads the bonus under "SHARING_BONUS_KEY" as an int, overwriting the
                        // non-positive value from onCreate. If the extra is missing or not an int,
                        // this gives 0.
                        sharingBonusNumber = getIntent().getIntExtra("SHARING_BONUS_KEY", 0);

                        // For example, bonus 20 with rewards type "points" inserts "20 points"
                        // into the earn_points template.
                        if (shareRewardsType != null && !shareRewardsType.isEmpty() && sharingBonusNumber > 0) {
                            earnPoints.setText(String.format(getString(R.string.earn_points), sharingBonusNumber + " " + shareRewardsType));
                            earnPoints.setVisibility(View.VISIBLE);
                        } else {
                            // The victory text replaces any shareMessageText set just above
                            // whenever no reward can be shown.
                            shareMessage.setText(R.string.share_your_victory);
                            earnPoints.setVisibility(View.GONE);
                        }

                        shareNote.setVisibility(View.GONE);
                    } else {
                        shareMessage.setVisibility(View.GONE);
                        shareNote.setVisibility(View.GONE);
                    }
                }
            } else {
                // Mirrors the numeric branch, but the bonus string is inserted verbatim and the
                // check is only for non-null and non-empty.
                if (sharingBonus != null && sharingBonus.length() > 0) {
                    shareMessage.setVisibility(View.VISIBLE);
                    shareNote.setVisibility(View.VISIBLE);

                    shareMessage.setTextColor(ContextCompat.getColor(this, R.color.steelGrey));
                    shareMessage.setText(String.format(redeemFlag ? getString(R.string.redemption_share) : getString(R.string.discount_share),
                            sharingBonus));
                    shareNote.setText(redeemFlag ? getString(R.string.share_redemption_note) : getString(R.string.share_purchase_note));

                    SpannableString spannableString = new SpannableString(shareMessage.getText());
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.darkGrey)), shareMessage.getText().toString().indexOf('+'), shareMessage.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    Typeface tf = ResourcesCompat.getFont(this, R.font.lato_bold);
                    spannableString.setSpan(new CustomTypefaceSpan("", tf), shareMessage.getText().toString().indexOf('+'), shareMessage.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    shareMessage.setText(spannableString);
                } else {
                    shareMessage.setVisibility(View.GONE);
                    shareNote.setVisibility(View.GONE);
                }
            }
        } else {
            // When not in the saved state, the earn-points label is shown for any positive bonus.
            // shareMessageText replaces the layout's default message only when it is non-empty.
            if (isBonusNumber) {
                if (sharingBonusNumber > 0) {
                    shareMessage.setVisibility(View.VISIBLE);
                    shareNote.setVisibility(View.VISIBLE);
                    earnPoints.setVisibility(View.VISIBLE);
                    earnPoints.setText(String.format(getString(R.string.share_earn_points), String.valueOf(sharingBonusNumber)));
                    if (shareMessageText != null && !shareMessageText.isEmpty()) {
                        shareMessage.setText(shareMessageText);
                    }
                } else {
                    shareMessage.setVisibility(View.GONE);
                    shareNote.setVisibility(View.GONE);
                    earnPoints.setVisibility(View.GONE);
                }
            } else {
                if (sharingBonus != null && sharingBonus.length() > 0) {
                    shareMessage.setVisibility(View.VISIBLE);
                    if (gamificationFlag) {
                        // INVISIBLE hides the note but keeps its space in the layout, unlike GONE.
                        shareNote.setVisibility(View.INVISIBLE);
                    } else {
                        shareNote.setVisibility(View.VISIBLE);
                    }
                    earnPoints.setVisibility(View.VISIBLE);
                    if (gamificationFlag) {
                        // Gamification uses the share_earn template. Other shares use
                        // share_earn_points, both filled with the raw bonus string.
                        earnPoints.setText(String.format(getString(R.string.share_earn), sharingBonus));
                    } else {
                        earnPoints.setText(String.format(getString(R.string.share_earn_points), sharingBonus));
                    }
                    if (shareMessageText != null && !shareMessageText.isEmpty()) {
                        shareMessage.setText(shareMessageText);
                    }
                } else {
                    shareMessage.setVisibility(View.GONE);
                    shareNote.setVisibility(View.GONE);
                    earnPoints.setVisibility(View.GONE);
                }
            }
        }


        // Skipped for null or empty URLs, leaving the ImageView with its layout content.
        if (imageURL != null && !imageURL.isEmpty()) {
            ImageUtil.loadImage(this, imageURL, imageView);
        }
    }

    @OnClick(R.id.faceBook)
    void faceBookShare() {
        // The flags are set before the launch so both the result callback and any saved instance
        // state see which button started the share.
        twitterLogin = false;
        faceBookLogin = true;
        // Facebook gets only a link: the gamification link for the image, or otherwise the offer
        // link.
        opeNativeShare(gamificationFlag ? getGamificationShareLink(imageURL) : getOfferShareLink(offerId, offerType));
    }

    @OnClick(R.id.twitter)
    void twitterShare() {
        twitterLogin = true;
        faceBookLogin = false;
        // Twitter gets the full localized text from getTwitterText, with the offer link appended,
        // unless this is a gamification share.
        opeNativeShare(gamificationFlag ? getGamificationShareLink(imageURL) : getTwitterText());
    }

    /**
     * Sends a text/plain ACTION_SEND through the launcher so the result callback can finish the
     * activity. If no app handles it, the exception is only logged, no result arrives and the
     * screen stays open.
     */
    private void opeNativeShare(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra("exit_on_sent", true);
        try {
            shareActivityResultLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes with RESULT_OK and the share type in "shareType" for the caller to read. shareFail
     * below does the same with RESULT_CANCELED.
     */
    private void shareSuccess(int shareType) {
        Intent result = new Intent();
        result.putExtra("shareType", shareType);
        setResult(RESULT_OK, result);
        finish();
    }

    private void shareFail(int shareType) {
        Intent result = new Intent();
        result.putExtra("shareType", shareType);
        setResult(RESULT_CANCELED, result);
        finish();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this only when there is saved state, so the bundle is non-null here.
        // Missing keys read as false.
        faceBookLogin = savedInstanceState.getBoolean("FACEBOOK_LOGIN_FLAG");
        twitterLogin = savedInstanceState.getBoolean("TWITTER_LOGIN_FLAG");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("FACEBOOK_LOGIN_FLAG", faceBookLogin);
        outState.putBoolean("TWITTER_LOGIN_FLAG", twitterLogin);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home button closes the screen, and the item is still passed to super, whose
        // return value is used.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
