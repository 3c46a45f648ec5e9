/*
 * Shows one in-app campaign as a full-screen Activity. onCreate reads the layout id, campaign id,
 * image URL, campaign JSON and optional image bytes from the intent extras. It then compares the
 * passed layout id with layout ids looked up by name and runs one setup routine: full popup,
 * footer, rating, survey or header. Each setup parses campaignData again, fills views found by
 * resource name, and wires buttons that tag a click or close event, send a rating or survey
 * response on a background task, or run the call-to-action, before finishing. isUserEventSent
 * links every handler to onDestroy, which reports a close only when no event was sent yet, and
 * almost every step catches Throwable and passes it to Utility.handleSDKException.
 */
package velverix.context.ui;

import static velverix.context.ui.NotificationDisplay.getResourceId;

import app.campaign2.CampaignResponseSender;
import io.fenranex.sdk.CampaignType;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import ae.quavivik.smiles.customviews.CirclePageIndicator;

import com.bumptech.glide.Glide;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import velverix.activitysdk.ContextSdk;
import velverix.analytics.handler.EventTagger;
import velverix.context.counthandler.NotificationEventReceiver;
import velverix.context.utility.Utility;
import velverix.ruleengine.pushmanager.NotificationActionHandler;
import velverix.taskmanager.task.InstanceProvider;

/**
 * Every view is found through getResourceId by name rather than through generated R fields, and a
 * result of -1 means the name was not found, so most blocks check for -1 before using the view.
 */
public class UIEventsHandler extends Activity {
    /**
     * onCreate sets this to true. Every button that finishes the activity sets it to false, and
     * onDestroy does too. Because it is static, it reflects the most recent instance in the
     * process.
     */
    public static boolean isCmpgVisible = false;
    /**
     * onCreate assigns the instance being created to this static field.
     */
    public static UIEventsHandler uiEventsHandlerInstance;
    /**
     * Holds the "starColor" value from the rating campaign. fillStars and emptyStars read it and
     * skip repainting while it is empty. Because it is static and is only written when the key is
     * non-empty, a later rating campaign without the key reuses the previous color.
     */
    static String starColor = "";
    /**
     * Holds the "resid" extra widened to long, or -1 when there are no extras. onCreate compares
     * it with each looked-up layout id to choose a setup routine.
     */
    long resId = -1;
    String campaignId = "";
    String campaignData = "";
    /**
     * Decoded from the "cmpimg1" extra. The header and footer views use it as the image
     * background, and the rating view uses it as the first star image, tinted with the star color.
     * setupRatingView loads a drawable in its place when it is null, and mCampaignImg2 supplies
     * the second star image in the same way.
     */
    public Bitmap mCampaignImg1 = null;
    public Bitmap mCampaignImg2 = null;
    public String url = "";
    /**
     * Raw bytes from the "cmpimg3" extra, handed undecoded to the animated GIF view in
     * setupFullPopup.
     */
    public byte[] mCampaignGif1 = null;
    /**
     * sendClickEvent and sendCloseEvent set this before they tag anything. onDestroy sends a close
     * only while it is false, so leaving by the back key still reports a close, and a button press
     * is not followed by a second event.
     */
    public boolean isUserEventSent = false;
    /**
     * When true, the cancel buttons in the footer and full-popup views tag a click instead of a
     * close. It starts false.
     */
    boolean isCancelAsClick = false;
    TextView rateTextView = null;
    /**
     * Ten slots, one per star, each holding that star button's view id once setupRatingView stores
     * it. Index i is star i+1, so slot 2 is star 3. The click handlers read the slots at click
     * time, after setup has filled them.
     */
    int[] ratingButtonIds = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * The star count the user last selected, 0 when none. sendRatingData sends it as a decimal
     * string, so submitting without a tap sends "0".
     */
    int ratingValue = 0;
    /**
     * Label per star taken from the "starRatingText" array, where index i is shown for star i+1.
     * Each click handler checks the size, so a list shorter than the star count leaves the label
     * unchanged for the higher stars.
     */
    private List<String> starRatingTexts = new ArrayList<>();
    /**
     * The survey edit text that last gained focus, set by AnswerTextWatcher. The page listener
     * uses it to hide the soft keyboard while the pager scrolls.
     */
    private EditText focusedEditText = null;
    /**
     * questions holds the survey question objects from "q". responses has one object per question
     * at the same index, with "i" as the chosen option index (-1 when none) and "t" as the typed
     * text. The pager reads responses to restore its state, and sendSurveyResponse reads it to
     * build the report.
     */
    JSONArray questions = null;
    JSONArray responses = null;
    /**
     * Keys for View.setTag(int, Object), looked up from the id resources "tag1" to "tag3". A radio
     * button can then carry its question index, its option index and its page's edit text at the
     * same time.
     */
    private int tagQuestionKey = -1;
    private int tagOptionKey = -1;
    private int tagEditTextKey = -1;
    /**
     * onPageSelected updates this. The next button's handler moves the pager to currentPage + 1.
     */
    private int currentPage = 0;
    /**
     * setupSurveyView hands this listener to the page indicator. It only reacts to scrolling, by
     * hiding the keyboard, and to page selection, by swapping the next and submit buttons.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            // The keyboard is hidden only on a multi-page survey with a focused field, so it does
            // not stay open over the next page. The focused field's input type is set to TYPE_NULL
            // first, and it keeps that type afterwards.
            try {
                if (focusedEditText != null && questions.length() > 1) {
                    focusedEditText.setInputType(InputType.TYPE_NULL);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focusedEditText.getWindowToken(), 0);
                }
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }
        }

        // For example, with 3 questions, selecting position 2 makes it the last page: submit
        // (actionButton) is shown and next is hidden. Positions 0 and 1 show next and hide submit.
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            try {
                View subView = null;
                int intResId1 = getResourceId(UIEventsHandler.this,
                        "id", "actionButton");
                int intResId2 = getResourceId(UIEventsHandler.this,
                        "id", "nextButton");
                // questions is set before the pager gets its adapter, so it is non-null here once
                // survey setup has succeeded. Each branch returns early when the button it would
                // hide has no id, which leaves the other button already switched.
                if (position == (questions.length() - 1)) {

                    if (intResId1 != -1) {
                        subView = findViewById(intResId1);
                        ((Button) subView).setVisibility(View.VISIBLE);
                    }

                    if (intResId2 == -1) {
                        return;
                    }

                    subView = findViewById(intResId2);
                    ((Button) subView).setVisibility(View.GONE);
                } else {

                    if (intResId2 != -1) {
                        subView = findViewById(intResId2);
                        ((Button) subView).setVisibility(View.VISIBLE);
                    }

                    if (intResId1 == -1) {
                        return;
                    }

                    subView = findViewById(intResId1);
                    ((Button) subView).setVisibility(View.GONE);

                }
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }
        }
    };

    /**
     * These survey defaults hold only until setupSurveyView runs. optString without a fallback
     * returns an empty string for a missing key, and Color.parseColor then throws on it.
     */
    private String bgColor = "#ffffff";
    private String textColor = "#000000";
    private String borderColor = "#000000";
    private boolean isSurvey = false;

    /**
     * Used for both the header and footer layouts. It shows the image from mCampaignImg1, puts the
     * "nd" text in the title colored by "htc", colors the info layout from "bgc", and makes the
     * whole info layout the tap target for the call-to-action.
     */
    private void setupHeaderView() {
        try {
            String headerBgclr = "";
            JSONObject campaignObject = null;
            // If parsing fails, campaignObject stays null. Every later read checks for null, so
            // the views then keep empty text and their layout colors.
            try {
                campaignObject = new JSONObject(campaignData);
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }

            try {
                String actionUrl = "";
                String headerTitle = "";

                //load header Image
                int intResId = getResourceId(
                        UIEventsHandler.this, "id", "headerImg");
                if (intResId != -1) {
                    View view = findViewById(intResId);
                    ImageView subView = (ImageView) view;
                    // The image is set only when onCreate decoded the "cmpimg1" bytes. Otherwise
                    // the view keeps its layout background.
                    if (mCampaignImg1 != null)
                        subView.setBackgroundDrawable(new BitmapDrawable(
                                mCampaignImg1));
                }

                //set header title color
                String headerTitletxtClr = "";
                intResId = getResourceId(UIEventsHandler.this,
                        "id", "headerTitle");
                if (intResId != -1) {
                    View view1 = findViewById(intResId);
                    TextView txtViewTitle = (TextView) view1;

                    if (campaignObject != null) {
                        try {
                            headerTitle = campaignObject.optString("nd", "");
                            headerTitletxtClr = campaignObject.optString("htc", "");
                        } catch (Throwable e) {
                            Utility.handleSDKException("SDK", e);
                        }
                    }
                    // An empty color string leaves the title's layout color in place. The text is
                    // set even when empty, which clears any placeholder text from the layout.
                    setTextColorFromString(headerTitletxtClr, txtViewTitle);
                    txtViewTitle.setText(headerTitle);
                }


                intResId = getResourceId(
                        UIEventsHandler.this, "id", "infolayout");
                if (intResId != -1) {
                    View view = findViewById(intResId);
                    RelativeLayout viewlayout = (RelativeLayout) view;

                    if (campaignObject != null) {
                        try {
                            actionUrl = campaignObject.optString("aurl", "");
                            headerBgclr = campaignObject.optString("bgc", "");
                        } catch (Throwable e) {
                            Utility.handleSDKException("SDK", e);
                        }
                    }

                    setViewBackgroundColor(headerBgclr, viewlayout);
                    // The tag holds the "aurl" value, but handleCtaAction parses campaignData
                    // again instead of reading this tag.
                    viewlayout.setTag(actionUrl);
                    // campaignObject is reassigned above, so it is not effectively final. This
                    // final copy is what the anonymous listener captures.
                    final JSONObject payLoad = campaignObject;
                    viewlayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click is tagged before the call-to-action runs. The broadcast
                            // goes out next, and finish() comes last so the activity context is
                            // still alive for the earlier calls.
                            sendClickEvent();
                            handleCtaAction();
                            sendClickCallback(payLoad, getApplicationContext());
                            isCmpgVisible = false;
                            UIEventsHandler.this.finish();
                        }
                    });
                }
            } catch (java.lang.Exception e) {
                Utility.handleSDKException("SDK", e);
            }
        } catch (Throwable e) {

            Utility.handleSDKException("SDK", e);

        }
    }

    /**
     * Tags the close event for campaignId. When "cmd" equals "#transactional", ignoring case, it
     * adds the attribute camp_type=transactional. Unparseable campaign data still sends the event,
     * with no attributes.
     */
    private void sendCloseEvent() {
        // This is set before anything that can throw. A failed tag is therefore not retried by
        // onDestroy.
        isUserEventSent = true;
        try {
            JSONObject content = null;
            boolean isTransactional = false;
            String cmd = null;
            try {
                content = new JSONObject(campaignData);
                cmd = content.optString("cmd", "");
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }

            // cmd is null only when parsing failed, and optString with the "" fallback gives an
            // empty string when the key is absent. Both cases leave the event non-transactional.
            if (cmd != null && cmd.length() > 0 && cmd.equalsIgnoreCase("#transactional")) {
                isTransactional = true;
            }

            Map<String, String> attributes = new HashMap<>();

            if (isTransactional) {
                attributes.put("camp_type", "transactional");
            }
            // The event name is the label of CmpTypeDeleted, so closes and clicks (CmpTypeClicked)
            // differ only in the label.
            EventTagger.tagEventWithAttributesAndContext(CampaignType.CmpTypeDeleted.getLabel(),
                    campaignId, attributes, UIEventsHandler.this.getApplicationContext());

        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);

        }
    }

    /**
     * Schedules the rating upload on the shared task executor under the name "sendRatingData". The
     * callable reads ratingValue when it runs rather than when it is scheduled. The caller
     * finishes the activity right after, so the sender gets the application context, which
     * outlives this activity.
     */
    private void sendRatingData() {
        try {


            final ArrayList<String> campaignIds = new ArrayList<>();
            campaignIds.add(campaignId);

            InstanceProvider.getInstance().getTaskExecutor().executeTask("sendRatingData",

                    new Callable<Void>() {
                        @Override
                        public Void call() {
                            // Star 4, for example, is sent as the string "4" for a one-element id
                            // list. After sendBulkResponse, collectGarbage is called on the same
                            // sender.
                            CampaignResponseSender crs = new CampaignResponseSender(
                                    UIEventsHandler.this.getApplicationContext(),
                                    campaignIds,
                                    CampaignType.CmpTypeRating,
                                    (ratingValue + ""));

                            crs.sendBulkResponse();
                            crs.collectGarbage();
                            return null;
                        }
                    });

        } catch (Throwable t) {

            Utility.handleSDKException("SDK", t);

        }
    }

    /**
     * Order matters here. The static state is set first, the window features are requested before
     * any setContentView, the extras are read into fields, and only then is a layout chosen and
     * set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // These are set before anything else in the try, so they are in place even when
            // reading the extras fails.
            uiEventsHandlerInstance = this;
            isCmpgVisible = true;

            // requestWindowFeature must come before setContentView, which the branches below call.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // With no extras, every field keeps its initializer: resId stays -1, and campaignData
            // stays empty, so every setup parse fails.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // getInt returns 0 when "resid" is absent, and 0 matches none of the looked-up
                // layout ids unless one of them is 0.
                resId = extras.getInt("resid");
                campaignId = extras.getString("cmpid");
                url = extras.getString("url");
                campaignData = extras.getString("cmpdata");

                // The token replacement runs before any setup parses campaignData, so every later
                // reader sees the updated text.
                campaignData = Utility.updateCmpDataTokens(campaignData, getApplicationContext());

                //bitmap for show inapp images if any
                try {
                    // When the extra is missing, image1 is null and reading its length throws. The
                    // catch leaves mCampaignImg1 null. Undecodable bytes make decodeByteArray
                    // return null with the same result.
                    byte[] image1 = getIntent()
                            .getByteArrayExtra("cmpimg1");
                    mCampaignImg1 = BitmapFactory.decodeByteArray(image1, 0,
                            image1.length);
                } catch (Throwable e) {
                    Utility.handleSDKException("SDK", e);
                }

                try {
                    byte[] image2 = getIntent()
                            .getByteArrayExtra("cmpimg2");
                    mCampaignImg2 = BitmapFactory.decodeByteArray(image2, 0,
                            image2.length);
                } catch (Throwable e) {
                    Utility.handleSDKException("SDK", e);
                }

                try {
                    // The GIF bytes are kept raw. A missing extra leaves the field null, and
                    // setupFullPopup then hides the GIF view.
                    mCampaignGif1 = getIntent()
                            .getByteArrayExtra("cmpimg3");
                } catch (Throwable e) {
                    Utility.handleSDKException("SDK", e);
                }


            }

            // Six layout ids are looked up by name, and -1 marks a name the resources do not have.
            int intResIdInAppFull = getResourceId(
                    UIEventsHandler.this, "layout", "fenranex_sdk_inappfullview");
            int intResIdInAppMini = getResourceId(
                    UIEventsHandler.this, "layout", "fenranex_sdk_inappminiview");
            int intResIdInAppHeader = getResourceId(
                    UIEventsHandler.this, "layout", "fenranex_sdk_inappheaderview");
            int intResIdInAppFooter = getResourceId(
                    UIEventsHandler.this, "layout", "fenranex_sdk_inappfooterview");
            int intResIdInAppRating = getResourceId(
                    UIEventsHandler.this, "layout", "fenranex_sdk_ratingview");
            int intResIdInAppSurvey = getResourceId(
                    UIEventsHandler.this, "layout", "fenranex_sdk_inappsurveyview");

            // The full, rating and survey branches also require the looked-up id to be found (not
            // -1). The mini layout runs the footer setup, and the header and footer layouts both
            // run setupHeaderView. When nothing matches, no layout is set.
            if (intResIdInAppFull != -1 && resId == (long) intResIdInAppFull) {
                setContentView(intResIdInAppFull);
                setupFullPopup();
            } else if (resId == (long) intResIdInAppMini) {
                setContentView((int) resId);
                setupFooterView();
            } else if (intResIdInAppRating != -1 && resId == (long) intResIdInAppRating) {
                setContentView(intResIdInAppRating);
                setupRatingView();
            } else if (intResIdInAppSurvey != -1 && resId == (long) intResIdInAppSurvey) {
                setContentView(intResIdInAppSurvey);
                setupSurveyView();
            } else if (resId == (long) intResIdInAppHeader
                    || resId == (long) intResIdInAppFooter) {
                setContentView((int) resId);
                setupHeaderView();
            }

        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * super.onDestroy runs before the flag reset and the fallback close event.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            isCmpgVisible = false;
            // A close is tagged only when no handler already sent a click or close. System
            // dismissal and the back key are still reported this way.
            if (!isUserEventSent) {
                sendCloseEvent();
            }

        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);

        }
    }

    public void openBrowser(String url) {
        try {
            String openUrl = url;

            if (!url.startsWith("https://") && !url.startsWith("http://"))
                openUrl = "http://" + url;

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(openUrl));
            startActivity(intent);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);

        }
    }

    /**
     * Builds a rounded rectangle filled with the color and gives it a 1-pixel stroke in the same
     * color, so no separate border shows. Corner radius 17 is in pixels. Color.parseColor throws
     * on bad input, and that error reaches the caller because this method has no catch.
     */
    private void setGradientBackground(String inBgClr, View inView) {

        int iColor = Color.parseColor(inBgClr);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(iColor);
        // setCornerRadius takes pixels, so the curve looks smaller on denser screens.
        gradientDrawable.setCornerRadius(17);
        gradientDrawable.setStroke(1, iColor);
        inView.setBackground(gradientDrawable);
    }


    /**
     * Sets up the mini (footer) layout. It shows the header image from mCampaignImg1 and an action
     * button labelled by "at" and colored by "atc" and "bgc", which runs the "aurl"
     * call-to-action, plus a cancel image.
     */
    private void setupFooterView() {
        try {
            JSONObject campaignObject = null;
            try {
                campaignObject = new JSONObject(campaignData);
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }

            try {
                int intResId = getResourceId(
                        UIEventsHandler.this, "id", "headerImg");
                if (intResId != -1) {
                    View view = findViewById(intResId);
                    ImageView subView = (ImageView) view;
                    if (mCampaignImg1 != null)
                        subView.setBackgroundDrawable(new BitmapDrawable(
                                mCampaignImg1));
                }

                intResId = getResourceId(UIEventsHandler.this,
                        "id", "infolayout");
                // Without the info layout the method returns here, so neither the action button
                // nor the cancel button gets a listener.
                if (intResId == -1) {
                    return;
                }

                View view = findViewById(intResId);
                RelativeLayout viewlayout = (RelativeLayout) view;

                int innerResId = getResourceId(
                        UIEventsHandler.this, "id", "actionButton");
                Button button;
                String actionUrl = "", actTitle = "", actTitleClr = "";
                boolean s_action = false;
                // The button is configured only when both its id and the campaign data exist. A
                // parse failure leaves every string empty, which hides the button.
                if (innerResId != -1) {
                    view = findViewById(innerResId);
                    button = (Button) view;
                    if (campaignObject != null) {
                        try {
                            actionUrl = campaignObject.optString("aurl", "");
                            actTitle = campaignObject.optString("at", "");
                            actTitleClr = campaignObject.optString("atc", "");
                            s_action = campaignObject.optBoolean("sa", false);
                        } catch (Throwable e) {
                            Utility.handleSDKException("SDK", e);
                        }
                    }

                    // The tag keeps the URL on the view. The click handler does not read it,
                    // because handleCtaAction parses campaignData again.
                    button.setTag(actionUrl);

                    if (actTitle != null && actTitle.length() > 0) {
                        if (actTitleClr != null && actTitleClr.length() > 0) {
                            button.setTextColor(Color.parseColor(actTitleClr));
                        }

                        button.setText(actTitle);
                        String bgColorAction = "";
                        try {
                            // When campaignObject is null, this read throws a
                            // NullPointerException. The catch leaves bgColorAction empty, so no
                            // gradient is applied.
                            bgColorAction = campaignObject.optString("bgc", "");
                        } catch (Throwable t) {
                            Utility.handleSDKException("SDK", t);
                        }

                        if (bgColorAction != null && bgColorAction.length() > 0) {
                            setGradientBackground(bgColorAction, button);
                        }

                    } else {
                        button.setVisibility(View.GONE);
                    }

                    // A button with a title but no URL is hidden here as well, so a visible action
                    // button always has a listener. Here the call-to-action runs before the click
                    // is tagged, which is the reverse of the header view.
                    if (actionUrl != null && actionUrl.length() > 0) {
                        final JSONObject payLoad = campaignObject;
                        button.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                handleCtaAction();
                                sendClickEvent();
                                sendClickCallback(payLoad, getApplicationContext());
                                isCmpgVisible = false;
                                UIEventsHandler.this.finish();
                            }
                        });

                    } else {
                        button.setVisibility(View.GONE);
                    }
                }

                innerResId = getResourceId(UIEventsHandler.this,
                        "id", "cancelButton");
                if (innerResId != -1) {
                    view = findViewById(innerResId);
                    ImageView cancelBtn = (ImageView) view;
                    cancelBtn
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // isCancelAsClick decides whether cancel counts as a click or
                                    // a close. Either call also sets isUserEventSent, so onDestroy
                                    // adds nothing.
                                    if (isCancelAsClick) {
                                        sendClickEvent();
                                    } else {
                                        sendCloseEvent();
                                    }
                                    isCmpgVisible = false;
                                    UIEventsHandler.this
                                            .finish();
                                }
                            });
                }

            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }
    }

    /**
     * Sets up a paged survey. It reads the questions and colors, creates one empty response per
     * question, styles the root and the pager border, shows submit or next depending on the
     * question count, binds the pager adapter and indicator, and wires cancel to a close event.
     */
    private void setupSurveyView() {
        String nextButtonTitle = "Next";
        String submitButtonTitle = "Submit";
        JSONObject campaignObject = null;
        try {
            campaignObject = new JSONObject(campaignData);
        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        try {
            // If parsing failed, campaignObject is null and the first read throws. The catch then
            // skips all of these reads, leaves questions and responses null, and the later layout
            // steps fail on questions too.
            questions = campaignObject.optJSONArray("q");
            nextButtonTitle = campaignObject.optString("nt");
            submitButtonTitle = campaignObject.optString("st");
            // optString without a fallback gives an empty string for a missing color key. That
            // overwrites the field default, and Color.parseColor then throws, ending the layout
            // block.
            bgColor = campaignObject.optString("bgclr");
            textColor = campaignObject.optString("txclr");
            borderColor = campaignObject.optString("bobgclr");
            isSurvey = campaignObject.optBoolean("isSurvey");

            // Each response starts as {"i": -1, "t": ""}, meaning no option picked and no text.
            // The indices line up with questions, which the pager and sendSurveyResponse both rely
            // on.
            responses = new JSONArray();
            for (int i = 0; i < questions.length(); i++) {
                JSONObject response = new JSONObject();
                response.put("i", -1);
                response.put("t", "");

                responses.put(response);
            }

        } catch (Throwable e) {
            Utility.handleSDKException("SDK", e);
        }

        try {
            int mainViewId = getResourceId(UIEventsHandler.this,
                    "id", "root_survey");
            RelativeLayout mainView = null;

            if (mainViewId != -1) {
                View view = findViewById(mainViewId);
                mainView = (RelativeLayout) view;
            }

            if (mainView != null) {
                // Color.parseColor throws on an empty or malformed bgColor. The outer catch then
                // skips every later step, including the pager and the buttons.
                mainView.setBackgroundColor(Color.parseColor(bgColor));
            }


            int questionPagerRootId = getResourceId(UIEventsHandler.this,
                    "id", "questionPager");
            // A survey draws a 5-pixel stroke in borderColor on the pager's own background. Other
            // campaigns clear that background with resource 0.
            if (isSurvey) {
                if (questionPagerRootId != -1) {
                    View rootView = findViewById(questionPagerRootId);
                    if (rootView != null) {
                        // The cast needs the pager's layout background to be a GradientDrawable. A
                        // different drawable throws ClassCastException, and the outer catch stops
                        // the rest of the setup.
                        GradientDrawable border = (GradientDrawable) rootView.getBackground();
                        border.setStroke(5, Color.parseColor(borderColor));
                    }
                }
            } else {

                if (questionPagerRootId != -1) {
                    View rootView = findViewById(questionPagerRootId);
                    if (rootView != null) {
                        rootView.setBackgroundResource(0);
                    }
                }

            }

            // These three keys must be set before the adapter creates any page, because every
            // radio button and edit text is tagged with them.
            tagQuestionKey = getResourceId(UIEventsHandler.this,
                    "id", "tag1");
            tagOptionKey = getResourceId(UIEventsHandler.this,
                    "id", "tag2");
            tagEditTextKey = getResourceId(UIEventsHandler.this,
                    "id", "tag3");

            int actionButtonId = getResourceId(UIEventsHandler.this,
                    "id", "actionButton");
            Button actionButton = (Button) findViewById(actionButtonId);
            // For 1 question, submit is visible and next is hidden. For 3 questions, submit starts
            // hidden and next visible, and onPageSelected swaps them on the last page.
            if (questions.length() != 1 && actionButtonId != -1) {
                actionButton.setVisibility(View.GONE);
            }

            if (actionButton != null) {
                if (submitButtonTitle != null && submitButtonTitle.length() > 0) {
                    actionButton.setText(submitButtonTitle);
                }
                applyTextColor(actionButton);

                actionButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        sendClickEvent();
                        sendSurveyResponse();
                        isCmpgVisible = false;
                        UIEventsHandler.this.finish();
                    }
                });
            }

            int nextButtonId = getResourceId(UIEventsHandler.this,
                    "id", "nextButton");
            Button nextButton = (Button) findViewById(nextButtonId);
            if (questions.length() == 1 && nextButtonId != -1) {
                nextButton.setVisibility(View.GONE);
            }

            if (nextButton != null) {
                if (nextButtonTitle != null && nextButtonTitle.length() > 0) {
                    nextButton.setText(nextButtonTitle);
                }
                applyTextColor(nextButton);

                // The handler looks up the pager again at click time and moves it one page past
                // currentPage. Next is hidden on the last page, so it is not tapped there.
                nextButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int viewPagerId = getResourceId(UIEventsHandler.this,
                                "id", "questionPager");
                        if (viewPagerId != -1) {
                            View subView = findViewById(viewPagerId);
                            if (subView != null) {
                                ViewPager rootPager = (ViewPager) subView;
                                // ViewPager clamps the index to the last page if currentPage + 1
                                // runs past it.
                                rootPager.setCurrentItem(currentPage + 1);
                            }
                        }
                    }
                });
            }

            int viewPagerId = getResourceId(UIEventsHandler.this,
                    "id", "questionPager");
            if (viewPagerId != -1) {
                View subView = findViewById(viewPagerId);
                ViewPager rootPager = (ViewPager) subView;
                if (rootPager != null) {

                    int intResId = getResourceId(
                            UIEventsHandler.this, "layout", "fenranex_sdk_surveyview");
                    // The adapter gets the questions array and the per-question layout id. Each
                    // page reads and writes responses through the enclosing instance.
                    SurveyPagerAdapter adap = new SurveyPagerAdapter(questions, intResId, UIEventsHandler.this);
                    rootPager.setAdapter(adap);
                }

                View subView1 = findViewById(getResourceId(UIEventsHandler.this,
                        "id", "indicator"));
                CirclePageIndicator indicator = (CirclePageIndicator) subView1;
                // The indicator is bound only after the pager has its adapter, and then it gets
                // the page listener that swaps buttons and hides the keyboard.
                indicator.setViewPager(rootPager);
                indicator.setOnCustomListener(pageChangeListener);


            }

            int innerResId = getResourceId(UIEventsHandler.this,
                    "id", "cancelButton");
            // Cancel always counts as a close here, with no check of isCancelAsClick.
            if (innerResId != -1) {
                View view = findViewById(innerResId);
                ImageView cancelButton = (ImageView) view;


                cancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        sendCloseEvent();
                        isCmpgVisible = false;
                        UIEventsHandler.this.finish();
                    }
                });
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Sets up a row of up to ten star buttons. Each star's handler repaints the row up to that
     * star, records ratingValue and shows that star's label. The action button shows an optional
     * toast, tags a click, sends the rating and finishes. The cancel button tags a close.
     */
    private void setupRatingView() {
        try {
            String campMessage = "";
            JSONObject campaignObject = null;
            try {
                campaignObject = new JSONObject(campaignData);
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }


            // getJSONArray throws when "starRatingText" is missing, and the catch leaves
            // starRatingTexts empty. The star labels then never change.
            try {
                //get texts for rating
                JSONArray arrayRatingTexts = campaignObject.getJSONArray("starRatingText");

                if (arrayRatingTexts != null) {
                    for (int i = 0; i < arrayRatingTexts.length(); i++) {
                        String txt = arrayRatingTexts.getString(i);
                        starRatingTexts.add(txt);
                    }
                }
            } catch (Throwable jsonException) {
                Utility.handleSDKException("SDK", jsonException);
            }

            // The title is read from "q". intResId keeps this header-title id until the background
            // lookup reuses the variable.
            int intResId = getResourceId(UIEventsHandler.this,
                    "id", "headerTitle");
            if (intResId != -1) {
                View view = findViewById(intResId);
                TextView titleText = (TextView) view;
                if (campaignObject != null) {
                    try {
                        campMessage = campaignObject.optString("q", "");
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }
                }

                titleText.setText(campMessage);
            }


            //get the rating text view (only when the header title exists)
            int rateTextResId = getResourceId(UIEventsHandler.this,
                    "id", "headerRateTxt");
            if (intResId != -1) {
                View view = findViewById(rateTextResId);
                rateTextView = (TextView) view;
                rateTextView.setText("");
            }

            //create star selection and max star images
            try {
                // With no star images in the intent, two bundled drawables are used instead, so
                // setButtonBackground has both bitmaps. decodeResource returns null when the id
                // does not resolve, and those stars are then left unpainted.
                if (mCampaignImg1 == null) {
                    int starId = getResourceId(UIEventsHandler.this, "drawable", "starempty");
                    mCampaignImg1 = BitmapFactory.decodeResource(getResources(), starId);
                }
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }

            try {
                if (mCampaignImg2 == null) {
                    int starId = getResourceId(UIEventsHandler.this, "drawable", "fenranex_sdk_starhover");
                    mCampaignImg2 = BitmapFactory.decodeResource(getResources(), starId);
                }
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }

            // "bgClr" must hold a parseable color when the background view exists. An empty or
            // malformed value makes Color.parseColor throw, and the outer catch then skips all the
            // star and button wiring below.
            String bgClrRat = campaignObject.optString("bgClr", "");

            intResId = getResourceId(
                    UIEventsHandler.this, "id", "ratingview_relativeLayout1");
            if (intResId != -1) {
                View view = findViewById(intResId);
                RelativeLayout subView = (RelativeLayout) view;
                if (subView != null) {
                    subView.setBackgroundColor(Color.parseColor(bgClrRat));
                }
            }


            //get the rating buttons and set colors, values etc
            int button1 = getResourceId(UIEventsHandler.this,
                    "id", "button1");
            // A name that is not found gives an id of -1. findViewById returns null for -1, so
            // that star's object is null.
            Button button1Obj = (Button) findViewById(button1);

            int button2 = getResourceId(UIEventsHandler.this,
                    "id", "button2");
            Button button2Obj = (Button) findViewById(button2);

            int button3 = getResourceId(UIEventsHandler.this,
                    "id", "button3");
            Button button3Obj = (Button) findViewById(button3);

            int button4 = getResourceId(UIEventsHandler.this,
                    "id", "button4");
            Button button4Obj = (Button) findViewById(button4);

            int button5 = getResourceId(UIEventsHandler.this,
                    "id", "button5");
            Button button5Obj = (Button) findViewById(button5);

            int button6 = getResourceId(UIEventsHandler.this,
                    "id", "button6");
            Button button6Obj = (Button) findViewById(button6);

            int button7 = getResourceId(UIEventsHandler.this,
                    "id", "button7");
            Button button7Obj = (Button) findViewById(button7);

            int button8 = getResourceId(UIEventsHandler.this,
                    "id", "button8");
            Button button8Obj = (Button) findViewById(button8);

            int button9 = getResourceId(UIEventsHandler.this,
                    "id", "button9");
            Button button9Obj = (Button) findViewById(button9);

            int button10 = getResourceId(UIEventsHandler.this,
                    "id", "button10");
            Button button10Obj = (Button) findViewById(button10);

            String nRatingCount = "";
            int maxCount = 0;

            // "starCount" is parsed as an int. Non-numeric text throws and ends the setup through
            // the outer catch.
            if (campaignObject != null) {
                nRatingCount = campaignObject.optString("starCount", "");
                if (nRatingCount != null && nRatingCount.length() > 0) {
                    maxCount = Integer.parseInt(nRatingCount);
                }
            }

            // Stars 1 and 2 keep their layout visibility, and this switch makes stars 3 up to
            // maxCount visible. For example, 5 shows stars 3, 4 and 5 and leaves 6 to 10 as the
            // layout has them. A count below 3 or above 10 changes nothing.
            switch (maxCount) {
                case 3:
                    showViews(button3Obj);
                    break;
                case 4:
                    showViews(button3Obj, button4Obj);
                    break;
                case 5:
                    showViews(button3Obj, button4Obj, button5Obj);
                    break;
                case 6:
                    showViews(button3Obj, button4Obj, button5Obj, button6Obj);
                    break;
                case 7:
                    showViews(button3Obj, button4Obj, button5Obj, button6Obj, button7Obj);
                    break;
                case 8:
                    showViews(button3Obj, button4Obj, button5Obj, button6Obj, button7Obj, button8Obj);
                    break;
                case 9:
                    showViews(button3Obj, button4Obj, button5Obj, button6Obj, button7Obj, button8Obj, button9Obj);
                    break;
                case 10:
                    showViews(button3Obj, button4Obj, button5Obj, button6Obj, button7Obj, button8Obj, button9Obj, button10Obj);
                    break;
                default:
                    break;
            }

            // The color is stored in the static starColor only when non-empty. Otherwise the
            // previous static value stays in effect for fillStars and emptyStars.
            String starClr1 = "";
            if (campaignObject != null) {
                starClr1 = campaignObject.optString("starClr", "");
                if (starClr1 != null && starClr1.length() > 0) {
                    setStarColor(starClr1);
                }

            }

            // This final copy is captured by the click handlers below. An empty value makes
            // setButtonBackground's parse fail, so that star keeps its layout background.
            final String starClr = starClr1;

            // Star 1 stores its id in slot 0, gets tag 0 and starts with the first image tinted
            // with the star color.
            if (button1 != -1) {
                ratingButtonIds[0] = button1;

                button1Obj.setTag(new Integer(0));

                setButtonBackground(true, button1Obj, starClr);

                button1Obj.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Tag 0 means the star was last reset by fillStars or emptyStars. On that
                        // path, star 1 gets the second image and ratingValue becomes 1. Stars 2 to
                        // 10 are then reset to the tinted first image.
                        if (((Integer) v.getTag()).intValue() == 0) {
                            emptyStars(ratingButtonIds[0]);
                            ratingValue = 1;
                        }

                        if (starRatingTexts.size() > 0 && starRatingTexts.get(0) != null) {
                            rateTextView.setText(starRatingTexts.get(0));
                        }

                        // Passing slots 1 to 9 resets every higher star. A slot still at -1 would
                        // give findViewById a null view.
                        fillStars(ratingButtonIds[1], ratingButtonIds[2],
                                ratingButtonIds[3], ratingButtonIds[4],
                                ratingButtonIds[5], ratingButtonIds[6],
                                ratingButtonIds[7], ratingButtonIds[8],
                                ratingButtonIds[9]);

                    }
                });
            }

            if (button2 != -1) {
                ratingButtonIds[1] = button2;

                button2Obj.setTag(new Integer(0));

                setButtonBackground(true, button2Obj, starClr);

                button2Obj.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Star 2's handler paints star 1 and itself directly with the second image
                        // and sets their tags to 1, unlike the other handlers, which use
                        // emptyStars and leave tags at 0.
                        Button subView = (Button) findViewById(ratingButtonIds[0]);
                        setButtonBackground(false, subView, starClr);
                        subView.setTag(new Integer(1));


                        // Only a star whose tag is still 0 records ratingValue 2. A star whose tag
                        // is 1 keeps the earlier value.
                        if (((Integer) v.getTag()).intValue() == 0) {

                            Button subView1 = (Button) findViewById(ratingButtonIds[1]);
                            setButtonBackground(false, subView1, starClr);
                            subView1.setTag(new Integer(1));
                            ratingValue = 2;
                        }

                        if (starRatingTexts.size() > 1 && starRatingTexts.get(1) != null) {
                            rateTextView.setText(starRatingTexts.get(1));
                        }

                        fillStars(ratingButtonIds[2], ratingButtonIds[3],
                                ratingButtonIds[4], ratingButtonIds[5],
                                ratingButtonIds[6], ratingButtonIds[7],
                                ratingButtonIds[8], ratingButtonIds[9]);
                    }
                });
            }

            if (button3 != -3) {
                ratingButtonIds[2] = button3;

                button3Obj.setTag(new Integer(0));

                setButtonBackground(true, button3Obj, starClr);

                button3Obj.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Clicking star 3 traces as follows: stars 1 and 2 get the second image,
                        // star 3 gets it too with ratingValue 3, the label at index 2 is shown,
                        // and fillStars resets stars 4 to 10. Stars 4 to 10 follow the same
                        // pattern for their own index.
                        emptyStars(ratingButtonIds[0], ratingButtonIds[1]);

                        if (((Integer) v.getTag()).intValue() == 0) {
                            emptyStars(ratingButtonIds[2]);
                            ratingValue = 3;
                        }

                        if (starRatingTexts.size() > 2 && starRatingTexts.get(2) != null) {
                            rateTextView.setText(starRatingTexts.get(2));
                        }


                        fillStars(ratingButtonIds[3], ratingButtonIds[4],
                                ratingButtonIds[5], ratingButtonIds[6],
                                ratingButtonIds[7], ratingButtonIds[8],
                                ratingButtonIds[9]);
                    }
                });
            }

            if (button4 != -4) {
                ratingButtonIds[3] = button4;

                button4Obj.setTag(new Integer(0));

                setButtonBackground(true, button4Obj, starClr);

                button4Obj.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        emptyStars(ratingButtonIds[0], ratingButtonIds[1],
                                ratingButtonIds[2]);

                        if (((Integer) v.getTag()).intValue() == 0) {
                            emptyStars(ratingButtonIds[3]);
                            ratingValue = 4;
                        }

                        if (starRatingTexts.size() > 3 && starRatingTexts.get(3) != null) {
                            rateTextView.setText(starRatingTexts.get(3));
                        }

                        fillStars(ratingButtonIds[4], ratingButtonIds[5],
                                ratingButtonIds[6], ratingButtonIds[7],
                                ratingButtonIds[8], ratingButtonIds[9]);
                    }
                });
            }

            if (button5 != -5) {
                ratingButtonIds[4] = button5;

                button5Obj.setTag(new Integer(0));

                setButtonBackground(true, button5Obj, starClr);

                button5Obj.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        emptyStars(ratingButtonIds[0], ratingButtonIds[1],
                                ratingButtonIds[2], ratingButtonIds[3]);

                        if (((Integer) v.getTag()).intValue() == 0) {
                            emptyStars(ratingButtonIds[4]);
                            ratingValue = 5;
                        }

                        if (starRatingTexts.size() > 4 && starRatingTexts.get(4) != null) {
                            rateTextView.setText(starRatingTexts.get(4));
                        }

                        fillStars(ratingButtonIds[5], ratingButtonIds[6],
                                ratingButtonIds[7], ratingButtonIds[8],
                                ratingButtonIds[9]);
                    }
                });
            }

            if (button6 != -6) {
                ratingButtonIds[5] = button6;

                button6Obj.setTag(new Integer(0));

                setButtonBackground(true, button6Obj, starClr);

                button6Obj.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        emptyStars(ratingButtonIds[0], ratingButtonIds[1],
                                ratingButtonIds[2], ratingButtonIds[3],
                                ratingButtonIds[4]);

                        if (((Integer) v.getTag()).intValue() == 0) {
                            emptyStars(ratingButtonIds[5]);
                            ratingValue = 6;
                        }

                        if (starRatingTexts.size() > 5 && starRatingTexts.get(5) != null) {
                            rateTextView.setText(starRatingTexts.get(5));
                        }

                        fillStars(ratingButtonIds[6], ratingButtonIds[7],
                                ratingButtonIds[8], ratingButtonIds[9]);
                    }
                });
            }

            if (button7 != -7) {
                ratingButtonIds[6] = button7;

                button7Obj.setTag(new Integer(0));

                setButtonBackground(true, button7Obj, starClr);

                button7Obj.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        emptyStars(ratingButtonIds[0], ratingButtonIds[1],
                                ratingButtonIds[2], ratingButtonIds[3],
                                ratingButtonIds[4], ratingButtonIds[5]);

                        if (((Integer) v.getTag()).intValue() == 0) {
                            emptyStars(ratingButtonIds[6]);
                            ratingValue = 7;
                        }

                        if (starRatingTexts.size() > 6 && starRatingTexts.get(6) != null) {
                            rateTextView.setText(starRatingTexts.get(6));
                        }

                        fillStars(ratingButtonIds[7], ratingButtonIds[8],
                                ratingButtonIds[9]);
                    }
                });
            }

            if (button8 != -8) {
                ratingButtonIds[7] = button8;

                button8Obj.setTag(new Integer(0));

                setButtonBackground(true, button8Obj, starClr);

                button8Obj.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        emptyStars(ratingButtonIds[0], ratingButtonIds[1],
                                ratingButtonIds[2], ratingButtonIds[3],
                                ratingButtonIds[4], ratingButtonIds[5],
                                ratingButtonIds[6]);

                        if (((Integer) v.getTag()).intValue() == 0) {
                            emptyStars(ratingButtonIds[7]);
                            ratingValue = 8;
                        }

                        if (starRatingTexts.size() > 7 && starRatingTexts.get(7) != null) {
                            rateTextView.setText(starRatingTexts.get(7));
                        }


                        fillStars(ratingButtonIds[8], ratingButtonIds[9]);
                    }
                });
            }

            if (button9 != -9) {
                ratingButtonIds[8] = button9;

                button9Obj.setTag(new Integer(0));

                setButtonBackground(true, button9Obj, starClr);

                button9Obj.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        emptyStars(ratingButtonIds[0], ratingButtonIds[1],
                                ratingButtonIds[2], ratingButtonIds[3],
                                ratingButtonIds[4], ratingButtonIds[5],
                                ratingButtonIds[6], ratingButtonIds[7]);

                        if (((Integer) v.getTag()).intValue() == 0) {
                            emptyStars(ratingButtonIds[8]);
                            ratingValue = 9;
                        }

                        if (starRatingTexts.size() > 8 && starRatingTexts.get(8) != null) {
                            rateTextView.setText(starRatingTexts.get(8));
                        }


                        fillStars(ratingButtonIds[9]);
                    }
                });
            }

            if (button10 != -10) {
                ratingButtonIds[9] = button10;

                button10Obj.setTag(new Integer(0));

                setButtonBackground(true, button10Obj, starClr);
                button10Obj.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        emptyStars(ratingButtonIds[0], ratingButtonIds[1],
                                ratingButtonIds[2], ratingButtonIds[3],
                                ratingButtonIds[4], ratingButtonIds[5],
                                ratingButtonIds[6], ratingButtonIds[7],
                                ratingButtonIds[8]);

                        if (((Integer) v.getTag()).intValue() == 0) {
                            emptyStars(ratingButtonIds[9]);
                            ratingValue = 10;
                        }

                        if (starRatingTexts.size() > 9 && starRatingTexts.get(9) != null) {
                            rateTextView.setText(starRatingTexts.get(9));
                        }
                    }
                });
            }

            // The action button shows "at" padded with a space on each side, and its background
            // comes from "sbtnClr". Its tag holds the "m" message for the toast.
            int buttonActionId = getResourceId(UIEventsHandler.this,
                    "id", "actionButton");
            View viewAction = null;
            if (buttonActionId != -1) {
                viewAction = findViewById(buttonActionId);
                Button button = (Button) viewAction;

                String message = "";
                String btnTxt = "";
                String btnClr = "";
                String btnBclr1 = "";

                if (campaignObject != null) {
                    try {
                        message = campaignObject.optString("m", "");
                        btnTxt = campaignObject.optString("at", "");
                        btnBclr1 = campaignObject.optString("sbtnClr", "");
                        btnClr = campaignObject.optString("sbtnTxt", "");
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }
                }

                final String message1 = message;

                // The message travels on the tag so the handler can read it from the clicked view.
                // An empty message shows no toast.
                button.setTag(message1);

                if (btnTxt != null && btnTxt.length() > 0) {
                    button.setText(" " + btnTxt + " ");
                }

                if (btnBclr1 != null && btnBclr1.length() > 0)
                    button.setBackgroundColor(Color.parseColor(btnBclr1));

                // A non-empty "sbtnTxt" value replaces the text set from "at" two steps earlier.
                if (btnClr != null && btnClr.length() > 0)
                    button.setText(btnClr);

                // The order is: toast, then click tag, then the rating upload is scheduled with
                // the current ratingValue, then finish. The upload runs on the executor after the
                // activity has finished.
                button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String msg = (String) v.getTag();
                        if (msg != null && msg.length() > 0) {
                            Toast.makeText(getApplicationContext(), msg,
                                    Toast.LENGTH_LONG).show();
                        }

                        sendClickEvent();
                        sendRatingData();
                        isCmpgVisible = false;
                        UIEventsHandler.this.finish();
                    }
                });
            }


            // The cancel button here is a Button. It takes its background from the same "sbtnClr"
            // key as the action button and always tags a close.
            String cancelButtonBclr = "";
            int innerResId = getResourceId(UIEventsHandler.this,
                    "id", "cancelButton");
            if (innerResId != -1) {
                View view = findViewById(innerResId);
                Button cancelButton = (Button) view;

                if (campaignObject != null) {
                    try {
                        cancelButtonBclr = campaignObject.optString("sbtnClr", "");

                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }
                }

                if (cancelButtonBclr != null && cancelButtonBclr.length() > 0) {
                    cancelButton.setBackgroundColor(Color.parseColor(cancelButtonBclr));
                }

                cancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        sendCloseEvent();
                        isCmpgVisible = false;
                        UIEventsHandler.this.finish();
                    }
                });
            }
        } catch (Throwable t) {

            Utility.handleSDKException("SDK", t);

        }


    }

    /**
     * Mirrors sendCloseEvent but tags the label of CmpTypeClicked. It sets isUserEventSent first,
     * so onDestroy does not add a close afterwards.
     */
    private void sendClickEvent() {
        isUserEventSent = true;
        try {
            JSONObject content = null;
            boolean isTransactional = false;
            String cmd = null;
            try {
                content = new JSONObject(campaignData);
                // optString without a fallback returns an empty string for a missing "cmd", so the
                // event is then not marked transactional.
                cmd = content.optString("cmd");
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }

            if (cmd != null && cmd.length() > 0 && cmd.equalsIgnoreCase("#transactional")) {
                isTransactional = true;
            }

            Map<String, String> attributes = new HashMap<>();

            if (isTransactional) {
                attributes.put("camp_type", "transactional");
            }
            EventTagger.tagEventWithAttributesAndContext(CampaignType.CmpTypeClicked.getLabel(),
                    campaignId, attributes, UIEventsHandler.this.getApplicationContext());


        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);

        }

    }

    /**
     * Runs the call-to-action through NotificationActionHandler by packing URL, type, behaviour
     * and extra data into a bundle on an intent aimed at NotificationEventReceiver. If anything
     * throws, it falls back to opening "aurl" in a viewer.
     */
    private void handleCtaAction() {
        try {
            JSONObject inappObj = new JSONObject(campaignData);

            NotificationActionHandler notificationActionHandler = new NotificationActionHandler();
            String eventURL = "", type = "";
            // The intent is passed straight to handleNotificationIntent instead of being
            // broadcast, so its extras are what that handler reads.
            Intent intent = new Intent(UIEventsHandler.this.getApplicationContext(), NotificationEventReceiver.class);

            // getString throws when "eurl" is missing. The catch then uses "aurl", and if that is
            // missing too, the throw jumps to the outer catch. type is "exturl" only for a
            // non-empty URL and stays empty otherwise.
            try {
                eventURL = inappObj.getString("eurl");

                if (eventURL != null && eventURL.length() > 0) {
                    type = "exturl";
                }
            } catch (Throwable t1) {
                Utility.handleSDKException("SDK", t1);
                eventURL = inappObj.getString("aurl");
                if (eventURL != null && eventURL.length() > 0) {
                    type = "exturl";
                }
            }


            // The behaviour is "lp" unless the campaign supplies "et".
            String behaviour = "lp";
            try {
                behaviour = inappObj.getString("et");
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
                Utility.loginfo("Exception : " + e.getLocalizedMessage());
            }

            // Bundle keys: "f" is always "c", "r" is the type, "u" is the URL-encoded URL, "x" is
            // the behaviour, and "ex" is the URL-encoded "cdata" text, added only when present.
            // optString turns a nested "cdata" object into its JSON text before encoding.
            Bundle bundle = new Bundle();

            bundle.putString("f", "c");
            bundle.putString("r", type);
            bundle.putString("u", URLEncoder.encode(eventURL, "UTF-8"));
            String becon;
            // URLEncoder.encode with "UTF-8" encodes spaces as "+" and reserved characters as
            // percent escapes.
            becon = inappObj.optString("cdata");
            if (becon != null && becon.length() > 0)
                bundle.putString("ex", URLEncoder.encode(becon, "UTF-8"));

            bundle.putString("x", behaviour);
            intent.putExtras(bundle);
            // A throw from the handler also lands in the catch below. The URL is then opened
            // directly, so some links can be opened twice.
            notificationActionHandler.handleNotificationIntent(getApplicationContext(), intent);
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
            Utility.loginfo("Exception : " + t.getLocalizedMessage());
            // The fallback opens "aurl" only when it is non-empty. When both "eurl" and "aurl" are
            // missing, the tap does nothing beyond logging.
            JSONObject content = null;
            try {
                content = new JSONObject(campaignData);
                String url = content.optString("aurl");
                if (url != null && url.length() > 0) {
                    try {
                        openBrowser(url);
                    } catch (Throwable e) {
                        Utility.handleSDKException("SDK", e);
                    }
                }
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }
        }
    }

    /**
     * Builds [{"campid": id, "response": [ ... ]}] with one item per response and schedules its
     * upload. If building throws part way, questionObj is never added, and the task still sends
     * the empty array.
     */
    private void sendSurveyResponse() {
        try {
            final ArrayList<String> campaignIds = new ArrayList<>();
            campaignIds.add(campaignId);
            // final so the Callable can capture it. Nothing changes it after the task is
            // scheduled.
            final JSONArray object = new JSONArray();
            try {
                JSONObject questionObj = new JSONObject();
                questionObj.put("campid", campaignId);
                JSONArray resAry = new JSONArray();
                // responses and questions share indices. "qid" is the question's "qt" string, the
                // same text the pager shows as the question.
                for (int i = 0; i < responses.length(); i++) {
                    JSONObject response = responses.getJSONObject(i);
                    if (response != null) {
                        JSONObject item = new JSONObject();
                        JSONObject content = questions.getJSONObject(i);
                        item.put("qid", content.getString("qt"));
                        int index = response.getInt("i");
                        String value = response.getString("t");
                        String me = "";
                        JSONArray qo = content.optJSONArray("qo");
                        // An index at or past the option count marks "Other": value "other", with
                        // the typed text in "extra". For 3 options with "Other" picked and "late"
                        // typed, that gives value "other" and extra "late".
                        if (index >= (qo != null ? qo.length() : 0)) {
                            item.put("value", "other");
                        } else {
                            // A listed option sends its "ot" text. An index of -1 (text-input
                            // questions) sends the typed text as the value. In both cases "extra"
                            // becomes empty. A text-input question with no "qo" has count 0, so
                            // index -1 takes this path.
                            if (index != -1) {
                                me = qo.getJSONObject(index).getString("ot");
                            } else {
                                me = value;
                            }
                            item.put("value", me);
                            value = "";
                        }
                        item.put("extra", value);
                        resAry.put(item);
                    }
                }

                questionObj.put("response", resAry);
                object.put(questionObj);
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }

            // The task name differs from the rating upload, but the sender is built the same way,
            // with the survey type and the JSON array instead of a rating string.
            InstanceProvider.getInstance().getTaskExecutor().executeTask("SendRuleReportTask",
                    new Callable<Void>() {
                        @Override
                        public Void call() {
                            CampaignResponseSender crs = new CampaignResponseSender(
                                    UIEventsHandler.this.getApplicationContext(),
                                    campaignIds,
                                    CampaignType.CmpTypeSurvey,
                                    object);

                            crs.sendBulkResponse();
                            crs.collectGarbage();
                            return null;
                        }
                    });

        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);

        }
    }


    /**
     * Stores the color in the static field that fillStars and emptyStars read, and returns it
     * unchanged.
     */
    private String setStarColor(String starClr) {

        starColor = starClr;
        return starClr;
    }

    /**
     * Sets up the full popup. It runs only when an image URL came with the intent, and otherwise
     * asks ContextSdk to dismiss the in-app. It fills the title ("nh"), subtitle ("nd"),
     * background ("bgc"), the Glide-loaded image, an optional GIF, the action button and the
     * cancel image.
     */
    private void setupFullPopup() {
        try {
            JSONObject campaignObject = null;
            try {
                campaignObject = new JSONObject(campaignData);
                Utility.loginfo("campaignType = handleInAppFullPopup root " + campaignObject);
            } catch (Throwable e) {
                Utility.handleSDKException("SDK", e);
            }

            try {
                String headerTitle = "";
                String headerMessage = "";

                // The literal text "null", in any case, counts as no URL, the same as an empty or
                // missing one.
                if (url != null && url.length() > 0 && !url.equalsIgnoreCase("null")) {
                    int ralayout = getResourceId(
                            UIEventsHandler.this, "id", "relativeLayout2");
                    if (ralayout != -1) {
                        View view = findViewById(ralayout);
                        RelativeLayout rlayout = (RelativeLayout) view;
                        String h_bgc1 = "";
                        if (campaignObject != null) {
                            try {
                                h_bgc1 = campaignObject.optString("bgc", "");
                            } catch (Throwable t) {
                                Utility.handleSDKException("SDK", t);
                            }
                        }
                        setViewBackgroundColor(h_bgc1, rlayout);
                    }

                    String headerTitletxtClr = "";
                    int intResId = getResourceId(UIEventsHandler.this,
                            "id", "headerTitle");
                    if (intResId != -1) {
                        View view1 = findViewById(intResId);
                        TextView txtViewTitle = (TextView) view1;

                        // The title is set only when the campaign data parsed, while the subtitle
                        // below is set either way, empty if needed.
                        if (campaignObject != null) {
                            try {
                                headerTitle = campaignObject.optString("nh", "");
                                headerTitletxtClr = campaignObject.optString("htc", "");
                            } catch (Throwable e) {
                                Utility.handleSDKException("SDK", e);
                            }

                            setTextColorFromString(headerTitletxtClr, txtViewTitle);
                            txtViewTitle.setText(headerTitle);
                        }
                    }

                    String subHeaderTitleClr = "";
                    intResId = getResourceId(UIEventsHandler.this,
                            "id", "headerSubTitle");
                    if (intResId != -1) {
                        View view2 = findViewById(intResId);
                        TextView subView2 = (TextView) view2;

                        if (campaignObject != null) {
                            try {
                                headerMessage = campaignObject.optString("nd", "");
                                subHeaderTitleClr = campaignObject.optString("dtc", "");
                            } catch (Throwable t) {
                                Utility.handleSDKException("SDK", t);
                            }
                        }

                        setTextColorFromString(subHeaderTitleClr, subView2);
                        subView2.setText(headerMessage);
                    }

                    // When both texts are empty, textView1 becomes INVISIBLE, which keeps its
                    // space in the layout.
                    if (headerTitle != null && headerTitle.length() > 0
                            || headerMessage != null && headerMessage.length() > 0) {
                        //do nothing
                    } else {
                        int innerResId = getResourceId(UIEventsHandler.this,
                                "id", "textView1");
                        View viewText = findViewById(innerResId);
                        TextView txtView = (TextView) viewText;
                        // getResourceId may give -1 here. findViewById then returns null, and the
                        // NullPointerException skips the rest of the popup setup through the
                        // catch.
                        txtView.setVisibility(View.INVISIBLE);
                    }

                    int innerResId = getResourceId(UIEventsHandler.this,
                            "id", "expandedImg");
                    ImageView expandedImg = null;
                    if (innerResId != -1) {
                        try {
                            View view = findViewById(innerResId);
                            expandedImg = (ImageView) view;
                            // Glide loads the URL asynchronously with the application context, and
                            // the image view is made visible right away, before the load finishes.
                            Glide.with(UIEventsHandler.this.getApplicationContext()).load(url).into(expandedImg);
                            expandedImg.setVisibility(View.VISIBLE);
                        } catch (Throwable t) {
                            Utility.handleSDKException("SDK", t);
                        }
                    }

                    innerResId = getResourceId(UIEventsHandler.this, "id", "expandedGif");
                    if (innerResId != -1) {
                        try {
                            View view = findViewById(innerResId);
                            AnimatedGifImageView gifImage = (AnimatedGifImageView) view;

                            // With no GIF bytes the view is hidden. Otherwise it is stretched to
                            // fit and started.
                            if (mCampaignGif1 != null) {
                                try {

                                    gifImage.setAnimatedGif(mCampaignGif1, AnimatedGifImageView.ScaleMode.STREACH_TO_FIT);
                                    gifImage.setVisibility(View.VISIBLE);
                                    gifImage.animate();
                                } catch (Throwable e) {
                                    Utility.handleSDKException("SDK", e);
                                }
                            } else {
                                gifImage.setVisibility(View.GONE);
                            }
                        } catch (Throwable t) {
                            Utility.handleSDKException("SDK", t);
                        }
                    }

                    innerResId = getResourceId(
                            UIEventsHandler.this, "id", "actionButton");
                    Button actionButton;
                    if (innerResId != -1) {
                        View view5 = findViewById(innerResId);
                        actionButton = (Button) view5;
                        String actionUrl = "", actTitle = "", actTitleClr = "";
                        // s_action starts true, so unparsed campaign data leaves the image
                        // untappable. With parsed data, a missing "sa" reads as false and the
                        // image becomes a second tap target.
                        boolean s_action = true;

                        if (campaignObject != null) {
                            try {
                                actionUrl = campaignObject.optString("aurl", "");
                                actTitle = campaignObject.optString("at", "");
                                actTitleClr = campaignObject.optString("atc", "");
                                s_action = campaignObject.optBoolean("sa", false);
                            } catch (Throwable e) {
                                Utility.handleSDKException("SDK", e);
                            }
                        }

                        actionButton.setTag(actionUrl);

                        if (actTitle != null && actTitle.length() > 0) {
                            if (actTitleClr != null && actTitleClr.length() > 0) {
                                actionButton.setTextColor(Color.parseColor(actTitleClr));
                            }

                            actionButton.setText(actTitle);
                        } else {
                            actionButton.setVisibility(View.GONE);
                        }

                        String bgColor = "";
                        if (campaignObject != null) {
                            try {
                                bgColor = campaignObject.optString("bgc", "");
                            } catch (Throwable t) {
                                Utility.handleSDKException("SDK", t);
                            }
                        }
                        if (bgColor != null && bgColor.length() > 0) {
                            setGradientBackground(bgColor, actionButton);
                        }


                        // Tapping the image runs the call-to-action and tags a click, but it sends
                        // no sendClickCallback broadcast, unlike the action button.
                        if (!s_action) {
                            innerResId = getResourceId(UIEventsHandler.this,
                                    "id", "expandedImg");
                            // If "expandedImg" is not found, findViewById gets -1 (View.NO_ID) and
                            // returns null, which the null check covers.
                            View v = findViewById(innerResId);
                            ImageView eimg = (ImageView) v;
                            if (eimg != null) {
                                eimg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        handleCtaAction();
                                        sendClickEvent();

                                        isCmpgVisible = false;
                                        UIEventsHandler.this.finish();

                                    }
                                });
                            }
                        }

                        // Without a title the button is hidden and gets no listener. The
                        // visibility check above has already hidden it, so the hide here repeats
                        // it.
                        if (actTitle != null && actTitle.length() > 0) {
                            final JSONObject payLoad = campaignObject;
                            actionButton.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    handleCtaAction();
                                    sendClickEvent();

                                    sendClickCallback(payLoad, getApplicationContext());

                                    isCmpgVisible = false;
                                    UIEventsHandler.this.finish();
                                }
                            });
                        } else {
                            actionButton.setVisibility(View.GONE);
                        }
                    }

                    innerResId = getResourceId(UIEventsHandler.this,
                            "id", "cancelButton");
                    if (innerResId != -1) {
                        View view = findViewById(innerResId);
                        ImageView cancelButton = (ImageView) view;
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // This behaves the same as the footer cancel image.
                                // isCancelAsClick chooses between a click and a close before
                                // finishing.
                                if (isCancelAsClick) {
                                    sendClickEvent();
                                } else {
                                    sendCloseEvent();
                                }

                                isCmpgVisible = false;
                                UIEventsHandler.this.finish();
                            }
                        });
                    }
                } else {
                    // With no image URL, nothing is shown and the dismissal is delegated to
                    // ContextSdk.
                    ContextSdk.dismissInApp();
                    Utility.loginfo("Inapp image is null or not exist in payload");
                }
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);

            }
        } catch (Throwable t1) {

            Utility.handleSDKException("SDK", t1);

        }


    }

    /**
     * Applies the survey text color to any text-bearing view. An empty color leaves the view
     * unchanged, and a malformed one is caught and reported.
     */
    private void applyTextColor(View obj) {
        try {
            if (textColor != null && textColor.length() > 0) {
                if (obj instanceof Button) {
                    Button button = (Button) obj;
                    button.setTextColor(Color.parseColor(textColor));
                } else if (obj instanceof TextView) {
                    TextView button = (TextView) obj;
                    button.setTextColor(Color.parseColor(textColor));
                } else if (obj instanceof EditText) {
                    EditText button = (EditText) obj;
                    button.setTextColor(Color.parseColor(textColor));
                }
            }
        } catch (Throwable t) {
            Utility.handleSDKException("SDK", t);
        }
    }

    /**
     * Gives each listed star the first image, tinted with starColor, and resets its tag to 0. When
     * starColor is empty the image stays unchanged, but the tag is still reset.
     */
    private void fillStars(int... buttonIds) {
        for (int i = 0; i < buttonIds.length; i++) {
            Button button = (Button) findViewById(buttonIds[i]);

            if (starColor != null && starColor.length() > 0) {
                setButtonBackground(true, button, starColor);
            }

            // Resetting to 0 lets the next tap on this star run its "record rating" branch again.
            button.setTag(new Integer(0));
        }
    }

    /**
     * Treats null as empty. An empty color keeps the layout background, and a malformed one throws
     * to the caller.
     */
    private void setViewBackgroundColor(String bgcClr, View inView) {
        if (bgcClr == null)
            bgcClr = "";

        if (bgcClr.length() > 0) {
            inView.setBackgroundColor(Color.parseColor(bgcClr));
        }
    }

    /**
     * Treats null as empty. An empty color keeps the view's current text color, and a malformed
     * one throws to the caller.
     */
    private void setTextColorFromString(String txtColor, TextView txv) {
        if (txtColor == null)
            txtColor = "";

        if (txtColor.length() > 0) {
            txv.setTextColor(Color.parseColor(txtColor));
        }
    }

    /**
     * Broadcasts the campaign JSON to app listeners through Utility.sendEventToListener. A null
     * payload, which happens when campaignData did not parse, only logs.
     */
    private void sendClickCallback(JSONObject payload, Context context) {
        if (payload != null) {
            Intent intent = new Intent();
            // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach apps in the stopped state.
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            intent.setAction("com.fenranex.campaignEvent");
            intent.putExtra("ai_inapp", true);
            intent.putExtra("ai_content", payload.toString());

            // "cdata" is added only when it is a JSON object. A string value makes optJSONObject
            // return null, so the extra is left out.
            if (payload.has("cdata")) {
                JSONObject propObj = payload.optJSONObject("cdata");
                if (propObj != null)
                    intent.putExtra("cdata", propObj.toString());
            }

            Utility.sendEventToListener(context, intent);
        } else {
            Utility.loginfo("sendClickCallback payload is null");
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setButtonBackground(boolean setFillStar, Button v, String clrStr) {
        try {
            Drawable draw;
            if (setFillStar) {
                if (mCampaignImg1 == null) {
                    return;
                }

                draw = new BitmapDrawable(mCampaignImg1);
                // SRC_ATOP paints the color only where the bitmap has pixels, so transparent areas
                // around the star stay transparent.
                draw.setColorFilter(Color.parseColor(clrStr), PorterDuff.Mode.SRC_ATOP);
            } else {
                if (mCampaignImg2 == null) {
                    return;
                }
                draw = new BitmapDrawable(mCampaignImg2);
            }

            v.setBackground(draw);

        } catch (Throwable t) {

            Utility.handleSDKException("SDK", t);
            Utility.loginfo("Exception : " + t.getLocalizedMessage());
        }
    }

    /**
     * Gives each listed star the second, untinted image and resets its tag. As in fillStars, an
     * empty starColor skips the repaint but not the tag reset.
     */
    private void emptyStars(int... buttonIds) {

        for (int i = 0; i < buttonIds.length; i++) {
            Button button = (Button) findViewById(buttonIds[i]);
            if (starColor != null && starColor.length() > 0) {
                setButtonBackground(false, button, starColor);
            }
            button.setTag(new Integer(0));// 0 :the button is not present previously.
        }
    }

    /**
     * Only sets VISIBLE. Stars left out of the argument list keep whatever visibility the layout
     * gave them.
     */
    private void showViews(View... btnList) {
        for (int i = 0; i < btnList.length; i++) {
            btnList[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * One page per question. Each page is inflated from itemLayoutId, filled from the question,
     * and restored from responses at the same position, so pages destroyed and re-created while
     * swiping come back with their earlier answers.
     */
    class SurveyPagerAdapter extends PagerAdapter {

        private Context context;
        private JSONArray questions;
        private int itemLayoutId;

        public SurveyPagerAdapter(JSONArray questions, int itemLayoutId, Context context) {
            this.questions = questions;
            this.itemLayoutId = itemLayoutId;
            this.context = context;
        }

        /**
         * The cast assumes the page object is the ScrollView that instantiateItem returned.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                container.removeView((ScrollView) object);
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }
        }

        /**
         * The page count follows the questions array passed in, which is the same array the
         * activity keeps in its questions field.
         */
        @Override
        public int getCount() {
            return questions.length();
        }

        /**
         * Builds the page for one question: the title from "qt", radio options from "qo" for
         * choice questions, an "Other" option with a text field when allowed, and listeners that
         * write into responses.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View rootView;
            try {
                LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null root means the layout's own root is the page. It must be a
                // ScrollView, or the cast fails and the method returns null.
                rootView = (ScrollView) inflater.inflate(itemLayoutId, null);
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
                return null;
            }

            try {
                if (rootView != null) {
                    JSONObject item = questions.optJSONObject(position);

                    // A missing question object leaves the page blank, but the page is still added
                    // to the pager below.
                    if (item != null) {
                        //show question on view
                        String question = item.optString("qt", "");
                        if (question != null) {
                            int resId1 = getResourceId(context,
                                    "id", "headerTitle");
                            if (resId1 != -1) {
                                View titleView = rootView.findViewById(resId1);
                                if (titleView != null) {
                                    TextView tv = (TextView) titleView;
                                    applyTextColor(tv);
                                    tv.setText(question);
                                }
                            }
                        }

                        //verify editable and choose types
                        String chooseType = item.optString("t", "");
                        // "textinput" forces choose 0 and turns on the text field.
                        // "radiobuttonchoice" sets choose 1. Any other type keeps choose 0, hiding
                        // the radio group, and takes the text field setting from "oo".
                        boolean isOtherOptionSupport = item.optBoolean("oo", false);
                        int choose = 0;

                        if (chooseType != null && chooseType.length() > 0) {
                            if (chooseType.equalsIgnoreCase("textinput")) {
                                choose = 0; //edit option
                                isOtherOptionSupport = true;
                            } else if (chooseType.equalsIgnoreCase("radiobuttonchoice")) {
                                choose = 1;   //choice type
                            }
                        }


                        // These stored values come from responses: "i" checks the matching option
                        // again, and "t" refills the field.
                        JSONObject jObj = responses.optJSONObject(position);
                        int editOptionIndex = jObj.optInt("i");
                        String editOption = jObj.optString("t", "");


                        //now check choose type if already selection type defined
                        boolean isEditPicked = false;
                        int resId = getResourceId(context,
                                "id", "radioGroup");

                        if (resId != -1) {
                            View radView = rootView.findViewById(resId);
                            final RadioGroup radio = (RadioGroup) radView;
                            if (radio != null) {
                                // The radio group appears only for choice questions. Options whose
                                // "ot" is empty get no button, but the option indices still match
                                // positions in "qo".
                                if (choose != 0) {
                                    radio.setVisibility(View.VISIBLE);
                                    JSONArray qo = item.optJSONArray("qo");

                                    if (qo != null && qo.length() > 0) {
                                        for (int i = 0; i < qo.length(); i++) {
                                            JSONObject uuObj = qo.optJSONObject(i);

                                            if (uuObj != null) {
                                                final String option = uuObj.optString("ot");
                                                if (option != null && option.length() > 0) {
                                                    RadioButton rbn = new RadioButton(context);

                                                    applyTextColor(rbn);

                                                    rbn.setText(option);
                                                    // Each option carries its page index, its option
                                                    // index and the page's edit text under separate tag
                                                    // keys, which its click handler reads back.
                                                    rbn.setTag(tagQuestionKey, new Integer(position));
                                                    rbn.setTag(tagOptionKey, new Integer(i));

                                                    // The radio button saved as selected is checked
                                                    // again when the page is rebuilt.
                                                    if (editOptionIndex == i) {
                                                        rbn.setChecked(true);
                                                    }

                                                    int edittextresId = getResourceId(context,
                                                            "id", "editText");
                                                    if (edittextresId != -1) {
                                                        View editv = rootView.findViewById(edittextresId);
                                                        EditText editText = (EditText) editv;
                                                        rbn.setTag(tagEditTextKey, editText);
                                                    }

                                                    rbn.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            RadioButton a = (RadioButton) v;
                                                            // Picking a listed option disables the "Other" text
                                                            // field and writes this option's index into "i". Any
                                                            // typed text stays in "t".
                                                            int index = (Integer) a.getTag(tagQuestionKey);
                                                            EditText editText = (EditText) a.getTag(tagEditTextKey);
                                                            //make textbox disable
                                                            editText.setEnabled(false);

                                                            int tagIndex = (Integer) a.getTag(tagOptionKey);
                                                            JSONObject res = null;
                                                            try {
                                                                // The same JSONObject is changed in place and then
                                                                // put back at its index.
                                                                res = (JSONObject) responses
                                                                        .get(index);
                                                                res.put("i", tagIndex);
                                                                responses.put(index, res);
                                                            } catch (Throwable t) {
                                                                Utility.handleSDKException("SDK", t);
                                                            }
                                                        }
                                                    });

                                                    radio.addView(rbn);
                                                }
                                            }
                                        }
                                    }

                                    // "Other" takes the index one past the last option: with 3
                                    // options it is 3. sendSurveyResponse reads any index at or
                                    // past the option count as "other".
                                    if (isOtherOptionSupport) {
                                        // the "Other" option comes after all listed options
                                        int otherIndex = qo != null ? qo.length() : 0;
                                        final RadioButton rbn = new RadioButton(context);
                                        applyTextColor(rbn);
                                        rbn.setText("Other");
                                        rbn.setTag(tagQuestionKey, new Integer(position));
                                        // The index is stored on the button so its click handler
                                        // writes it into the response.
                                        rbn.setTag(tagOptionKey, new Integer(otherIndex));

                                        // isEditPicked makes the text field come back enabled when
                                        // "Other" was the saved choice.
                                        if (editOptionIndex == otherIndex) {
                                            rbn.setChecked(true);
                                            isEditPicked = true;
                                        }

                                        int edittextresId = getResourceId(context,
                                                "id", "editText");
                                        if (edittextresId != -1) {
                                            View editv = rootView.findViewById(edittextresId);
                                            EditText editText = (EditText) editv;
                                            applyTextColor(editText);
                                            rbn.setTag(tagEditTextKey, editText);
                                        }

                                        // Picking "Other" enables the text field and makes it
                                        // focusable, then records the "Other" index in "i".
                                        rbn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                RadioButton a = (RadioButton) v;
                                                int index = (Integer) a.getTag(tagQuestionKey);
                                                int tagIndex = (Integer) a.getTag(tagOptionKey);
                                                EditText editText = (EditText) a.getTag(tagEditTextKey);
                                                editText.setEnabled(true);
                                                editText.setFocusable(true);
                                                JSONObject res = null;
                                                try {
                                                    res = (JSONObject) responses
                                                            .get(index);
                                                    res.put("i", tagIndex);
                                                    responses.put(index, res);
                                                } catch (Throwable t) {
                                                    Utility.handleSDKException("SDK", t);
                                                }

                                            }
                                        });
                                        radio.addView(rbn);
                                    }
                                } else {
                                    radio.setVisibility(View.GONE);
                                }
                            }
                        }

                        // The field is tagged with the page index so AnswerTextWatcher.saveAnswer
                        // knows which response to update. It starts disabled and is enabled for
                        // text-input questions or when "Other" was saved.
                        resId = getResourceId(context, "id", "editText");
                        if (resId != -1) {
                            View editv = rootView.findViewById(resId);
                            final EditText editText = (EditText) editv;
                            applyTextColor(editText);
                            editText.setTag(tagQuestionKey, new Integer(position));
                            editText.setEnabled(false);
                            editText.setText(editOption);

                            if (isEditPicked) {
                                editText.setEnabled(true);
                            }


                            // Every page inflates its own EditText, so each field gets exactly one
                            // watcher.
                            editText.addTextChangedListener(new AnswerTextWatcher(editText));

                            // The field shows only when free text is allowed. The "st" value
                            // becomes its hint when non-empty.
                            if (isOtherOptionSupport) {
                                editText.setVisibility(View.VISIBLE);
                                if (choose == 0) {
                                    editText.setFocusable(true);
                                    editText.setEnabled(true);
                                }

                                String hintText = item.optString("st", "");

                                if (hintText != null && hintText.length() > 0)
                                    editText.setHint(hintText);
                            } else {
                                editText.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }

            // The view added here is also returned, which is what isViewFromObject compares by
            // identity.
            try {
                ((ViewPager) container).addView(rootView);
                return rootView;
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }
            return null;
        }

        /**
         * instantiateItem returns the page view itself, so identity is the right match.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Keeps a survey field's text in responses. Every text change, and the loss of focus, writes
     * the current text into "t" at the field's page index.
     */
    private class AnswerTextWatcher implements TextWatcher {

        private EditText editText;

        /**
         * The constructor also installs the focus listener, so constructing the watcher is enough
         * to wire both paths.
         */
        private AnswerTextWatcher(EditText editText) {
            this.editText = editText;

            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        EditText edit = (EditText) v;
                        // On focus, the field becomes focusedEditText for the page listener, the
                        // keyboard is requested, and the cursor moves to the end of the restored
                        // text.
                        if (hasFocus) {
                            focusedEditText = edit;
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(focusedEditText, InputMethodManager.SHOW_IMPLICIT);
                            ((EditText) v).setSelection(((EditText) v).getText().length());
                        } else {
                            //save answers here
                            String ans = edit.getText().toString();
                            // Saving on focus loss repeats what afterTextChanged already stored.
                            // The result is the same text.
                            saveAnswer(ans);
                        }
                    } catch (Throwable t) {
                        Utility.handleSDKException("SDK", t);
                    }
                }
            });
        }

        /**
         * The question index comes from the tag set in instantiateItem. A field without that tag
         * makes the Integer unboxing throw, and the catch reports it.
         */
        private void saveAnswer(String text) {
            try {
                // The index comes from the page position, so it lines up with questions.
                int index = (Integer) editText.getTag(tagQuestionKey);
                JSONObject res = null;
                try {
                    // optJSONObject returns null past the array's end, and the put then throws
                    // into the inner catch.
                    res = responses.optJSONObject(index);
                    res.put("t", text);
                    responses.put(index, res);
                } catch (Throwable t) {
                    Utility.handleSDKException("SDK", t);
                }
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }
        }

        /**
         * Runs after each edit, so responses always holds the latest text even when the pager is
         * swiped without the field losing focus.
         */
        @Override
        public void afterTextChanged(Editable arg0) {
            try {
                saveAnswer(arg0.toString());
            } catch (Throwable t) {
                Utility.handleSDKException("SDK", t);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    }
}
