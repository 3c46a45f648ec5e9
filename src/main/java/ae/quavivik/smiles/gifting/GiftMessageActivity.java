/*
 * Lets the user write a gift message over a chosen background and then preview it. onCreate
 * injects the presenter, reads the voucher, country id, mobile number and delivery date from the
 * intent, and asks the presenter for background categories. On success the first category and its
 * first background are selected automatically, and the message is filled with that background's
 * greeting when it has one. Text changes update a length counter, the font and whether preview is
 * enabled, and the toolbar edit item toggles editing. Preview forwards everything under request
 * code 1234, and a RESULT_OK from it finishes this screen with RESULT_OK.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.Voucher;
import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.BackgroundDetailsItem;
import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.GetGiftCustomiseBackgroundResponse;
import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.GiftCustomizationBackgroundItem;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.gifting.adapters.GiftMessageBackgroundAdapter;
import ae.quavivik.smiles.gifting.adapters.GiftMessageCategoryAdapter;
import ae.quavivik.smiles.gifting.di.component.DaggerGiftingMessageComponent;
import ae.quavivik.smiles.gifting.di.module.GiftingMessageMvpModule;
import ae.quavivik.smiles.gifting.mvp.GiftingMessageContract$View;
import ae.quavivik.smiles.gifting.mvp.GiftingMessagePresenter;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.util.Util;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.autofit.et.lib.AutoFitEditText;
import com.autofit.et.lib.AutoFitEditTextUtil;

import java.util.Locale;

import javax.inject.Inject;

public class GiftMessageActivity extends BaseActivity implements GiftingMessageContract$View, TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.recyclerview_gift_message_category)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.recyclerview_customize_bg)
    RecyclerView recyclerViewCustomizeBackground;
    @BindView(R.id.et_gift_message)
    AutoFitEditText editTextGiftMessage;
    @BindView(R.id.tv_text_counter)
    TextView textViewCounter;
    @BindView(R.id.imageViewBackground)
    ImageView imageViewBackground;
    @BindView(R.id.preview_gift_button)
    Button buttonPreviewGift;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.rootview)
    View mRootView;
    /**
     * Injected in onCreate before its first use at the end of that method.
     */
    @Inject
    GiftingMessagePresenter giftingMessagePresenter;
    /**
     * Bold face for typed text and regular face for the empty hint state. onTextChanged switches
     * between the two.
     */
    private Typeface typeFaceNormal;
    private Typeface typeFaceHint;
    /**
     * The last background picked. It stays null until a background is selected and is sent to the
     * preview as the chosen background.
     */
    private BackgroundDetailsItem backgroundDetailsItem;
    /**
     * Set only when the options menu is created, which is why onFocusChange checks it for null.
     */
    private MenuItem menuItem;

    private Voucher voucher;
    private String selectedCountryId;
    private String mobileNumberText;
    /**
     * A string already formatted by the previous screen, passed through unchanged.
     */
    private String deliveryDate;

    /**
     * Makes the message field shrink its text uniformly between 12sp and 50sp in 1sp steps, and
     * registers this activity as the field's text and focus listener. The minimum text size
     * converts the s18 dimension with Util.convertPixelsToDp and applies the resulting number as
     * sp.
     */
    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.add_message);

        hideKeyBoard();
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(editTextGiftMessage, 12, 50, 1, TypedValue.COMPLEX_UNIT_SP);
        typeFaceNormal = ResourcesCompat.getFont(this, R.font.lato_bold);
        typeFaceHint = ResourcesCompat.getFont(this, R.font.lato_regular);
        editTextGiftMessage.addTextChangedListener(this);
        editTextGiftMessage.setOnFocusChangeListener(this);
        editTextGiftMessage.setEnabled(true);
        editTextGiftMessage.setFocusableInTouchMode(true);
        editTextGiftMessage.setFocusable(true);
        editTextGiftMessage.setEnableSizeCache(false);
        recyclerViewCategory.addItemDecoration(new MarginDecoration(this));
        recyclerViewCustomizeBackground.addItemDecoration(new MarginDecoration(this));
        editTextGiftMessage.setMinTextSize(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Util.convertPixelsToDp(getResources()
                        .getDimension(R.dimen.s18), this), getResources().getDisplayMetrics()));
        AutoFitEditTextUtil.setNormalization(this, mRootView, editTextGiftMessage);
    }

    /**
     * Remembers the choice for preview and repaints the background. The message is replaced only
     * when the greeting is non-empty, so otherwise the user's current text stays.
     */
    private void onCustomizeBackgroundSelected(BackgroundDetailsItem backgroundDetailsItem) {
        this.backgroundDetailsItem = backgroundDetailsItem;
        if (backgroundDetailsItem.getGreetingMessage() != null && !backgroundDetailsItem.getGreetingMessage().isEmpty()) {
            editTextGiftMessage.setText(backgroundDetailsItem.getGreetingMessage());
        }
        CustomizeBackgroundUtil.setCustomizeBackground(this, backgroundDetailsItem, imageViewBackground);
    }

    /**
     * A new background adapter replaces the old one on every category change, and the category's
     * first background is selected at once. If the category has no backgrounds, the previous
     * background and backgroundDetailsItem remain.
     */
    private void onGiftMessageCategorySelected(GiftCustomizationBackgroundItem giftCustomizationBackgroundItem) {
        GiftMessageBackgroundAdapter adapter = new GiftMessageBackgroundAdapter(this, giftCustomizationBackgroundItem.getBackgroundDetails(),
                this::onCustomizeBackgroundSelected);
        recyclerViewCustomizeBackground.setAdapter(adapter);
        if (giftCustomizationBackgroundItem.getBackgroundDetails() != null && giftCustomizationBackgroundItem.getBackgroundDetails().size() > 0) {
            onCustomizeBackgroundSelected(giftCustomizationBackgroundItem.getBackgroundDetails().get(0));
        }
    }

    /**
     * Only onTextChanged reacts to edits.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As on the delivery screen, a successful result from the preview under request code 1234
        // closes this screen with RESULT_OK too.
        if (resultCode == RESULT_OK && requestCode == 1234) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_message);

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection must happen before the presenter call at the end of onCreate, and
        // ButterKnife.bind must happen before initUI touches the views.
        DaggerGiftingMessageComponent.builder().giftingMessageMvpModule(new GiftingMessageMvpModule(this)).appComponent(appComponent).build()
                .injectGiftMessageActivity(this);

        ButterKnife.bind(this);

        if (getIntent() != null) {
            if (getIntent().getExtras() != null && getIntent().getExtras().getParcelable("VOUCHER") != null) {
                voucher = getIntent().getExtras().getParcelable("VOUCHER");
            }
            if (getIntent().getStringExtra("KEY_SELECTED_COUNTRY_ID") != null) {
                selectedCountryId = getIntent().getStringExtra("KEY_SELECTED_COUNTRY_ID");
            }
            if (getIntent().getStringExtra("KEY_MOBILE_NUMBER") != null) {
                mobileNumberText = getIntent().getStringExtra("KEY_MOBILE_NUMBER");
            }
            // A String extra is also Serializable, so this check passes for it before the value is
            // read with getStringExtra.
            if (getIntent().getSerializableExtra("KEY_DELIVERY_DATE") != null) {
                deliveryDate = getIntent().getStringExtra("KEY_DELIVERY_DATE");
            }
        }

        initUI();
        // The answer comes back through onGetGiftCustomiseBackgroundSuccess or
        // onGetGiftCustomiseBackgroundFailure.
        giftingMessagePresenter.getGiftCustomiseBackground();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_gift_message, menu);
        // Kept so that focus changes can swap the item's icon.
        menuItem = menu.findItem(R.id.action_edit_message);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity that is destroyed before injection has run.
        if (giftingMessagePresenter != null) {
            giftingMessagePresenter.dispose();
        }
    }

    /**
     * Toggles edit mode. If the field is focusable, it is made non-focusable and its focus is
     * cleared, and onFocusChange is called directly to reset the icon and hide the keyboard.
     * Otherwise the field is made focusable again and asked for focus, which lets the focus
     * listener switch the icon and show the keyboard.
     */
    void onEditMessageClick() {
        if (editTextGiftMessage.isFocusable()) {
            hideKeyBoard();
            editTextGiftMessage.setFocusable(false);
            editTextGiftMessage.clearFocus();
            onFocusChange(editTextGiftMessage, false);
        } else {
            editTextGiftMessage.setFocusable(true);
            editTextGiftMessage.setFocusableInTouchMode(true);
            editTextGiftMessage.requestFocus();
        }
    }

    @Override // EditText view
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (menuItem != null) {
                menuItem.setIcon(R.drawable.ic_check_white);
            }
            showKeyboard(editTextGiftMessage);
        } else {
            if (menuItem != null) {
                menuItem.setIcon(R.drawable.edit_white);
            }
            hideKeyBoard();
        }
    }

    @Override
    public void onGetGiftCustomiseBackgroundFailure(String err) {
        showErrorDialog(err);
    }

    @Override
    public void onGetGiftCustomiseBackgroundSuccess(GetGiftCustomiseBackgroundResponse response) {
        // The editing group becomes visible only once data has arrived. With a null or empty
        // category list, nothing is selected automatically.
        group.setVisibility(View.VISIBLE);
        GiftMessageCategoryAdapter adapter = new GiftMessageCategoryAdapter(this, response.getGiftCustomizationBackground(),
                this::onGiftMessageCategorySelected);
        recyclerViewCategory.setAdapter(adapter);
        if (response.getGiftCustomizationBackground() != null && response.getGiftCustomizationBackground().size() > 0) {
            onGiftMessageCategorySelected(response.getGiftCustomizationBackground().get(0));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // The edit item acts as the toggle between editing and locked text.
            case R.id.action_edit_message:
                onEditMessageClick();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick
    void onPreviewGiftClick() {
        Intent intent = new Intent(this, GiftPreviewActivity.class);
        intent.putExtra("CUSTOMIZED_BACKGROUND", backgroundDetailsItem);
        intent.putExtra("GIFT_MESSAGE", editTextGiftMessage.getText().toString());
        intent.putExtra("KEY_SELECTED_COUNTRY_ID", selectedCountryId);
        intent.putExtra("KEY_MOBILE_NUMBER", mobileNumberText);
        intent.putExtra("KEY_DELIVERY_DATE", deliveryDate);
        intent.putExtra("RECIPIENTS_EMAIL", getIntent().getStringExtra("RECIPIENTS_EMAIL"));
        intent.putExtra("RECIPIENT_NAME", getIntent().getStringExtra("RECIPIENT_NAME"));
        intent.putExtra("VOUCHER", voucher);
        startActivityForResult(intent, 1234);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length over the configured limit. For example, a 12-character message
        // reads "12/" followed by the gift_message_length integer.
        textViewCounter.setText(String.format(Locale.getDefault(), "%s/%s", s.length(), getResources().getInteger(R.integer.gift_message_length)));
        // Empty text switches to the hint font, hides the counter and disables preview. Any text
        // reverses all three.
        if (s.length() == 0) {
            editTextGiftMessage.setTypeface(typeFaceHint);
            textViewCounter.setVisibility(View.GONE);
            buttonPreviewGift.setEnabled(false);
        } else {
            buttonPreviewGift.setEnabled(true);
            textViewCounter.setVisibility(View.VISIBLE);
            editTextGiftMessage.setTypeface(typeFaceNormal);
        }
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void logOut() {

    }
}
