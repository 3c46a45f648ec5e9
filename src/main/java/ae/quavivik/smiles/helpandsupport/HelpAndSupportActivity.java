/*
 * Help screen that links to live chat, email, phone and the FAQ list. onCreate sets the screen
 * name before the base onCreate, builds a chat bot Dagger component, injects the ChatBotPresenter
 * and binds views before initUI uses them. initUI reads the presenter's guest flag: guests lose
 * the FAQ entry, and signed-in users get the contact section made visible. ButterKnife click
 * handlers start the other screens or an email. Live chat asks the presenter for details and opens
 * either the web view chat or the native chat, depending on the chatbot URL in the response.
 */
package ae.quavivik.smiles.helpandsupport;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.livechat.LiveChatActivity;
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity;
import ae.quavivik.smiles.livechat.di.component.ChatBotComponent;
import ae.quavivik.smiles.livechat.di.component.DaggerChatBotComponent;
import ae.quavivik.smiles.livechat.di.module.ChatBotMvpModule;
import ae.quavivik.smiles.livechat.mvp.ChatBotPresenter;
import ae.quavivik.smiles.livechat.mvp.LiveChatContract$View;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class HelpAndSupportActivity extends BaseActivity implements LiveChatContract$View {
    @Inject
    ChatBotPresenter liveChatPresenter;
    ChatBotComponent chatBotComponent;
    /**
     * Guest flag cached from the presenter in initUI.
     */
    Boolean isGuestUser;
    @BindView(R.id.contact_us_layout)
    ConstraintLayout contactUsLayout;
    @BindView(R.id.faq_layout)
    ConstraintLayout faqLayout;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (liveChatPresenter != null) {
            liveChatPresenter.dispose();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that the value is already set while the base class is
        // being created.
        screenName = "help_support_screen";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_support);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        chatBotComponent = DaggerChatBotComponent.builder()
                .chatBotMvpModule(new ChatBotMvpModule(this))
                .appComponent(appComponent)
                .build();
        // Injection must come before the presenter is used on the lines below.
        chatBotComponent.injectHelpAndSupportActivity(this);
        ButterKnife.bind(this);
        liveChatPresenter.setPersonalizationSource(personalizationSource);
        initUI();
    }

    private void initUI() {
        // For example, a guest (true) gets the FAQ layout hidden and the contact layout left as in
        // the XML; a signed-in user (false) keeps the FAQ entry and gets the contact layout shown.
        isGuestUser = liveChatPresenter.isGuestUser();
        handleUiVisibility(isGuestUser);
        initToolBar();
        setToolBarTitle(R.string.help);
        if (!liveChatPresenter.isGuestUser()) {
            contactUsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void handleUiVisibility(Boolean isGuestUser) {
        // Only ever hides the FAQ entry; nothing here makes it visible again.
        if (isGuestUser) faqLayout.setVisibility(View.GONE);
    }

    private void openLiveChatActivity() {
        Intent intent = new Intent(this, LiveChatActivity.class);
        startActivity(intent);
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @OnClick(R.id.liveChat)
    void onLiveChatTextViewClick() {
        // The result comes back through onLiveChatDetailsSuccess or onLiveChatDetailsFailure.
        liveChatPresenter.getLiveChatDetails();
    }

    @Override
    public void onLiveChatDetailsSuccess(LiveChatResponse response) {
        // Unlike the FAQ details screen, no chat type extra is passed to the web view.
        if (response.getChatbotUrl() != null && !response.getChatbotUrl().isEmpty()) {
            Intent intent = new Intent(this, LiveChatWebViewActivity.class);
            intent.putExtra("LIVE_CHAT_OUTPUT_KEY", response);
            startActivity(intent);
        } else {
            openLiveChatActivity();
        }
    }

    @Override
    public void onLiveChatDetailsFailure(String msg) {
        openLiveChatActivity();
    }


    /**
     * Both views share this handler; sendEmail comes from the base class and is given the address
     * from a string resource.
     */
    @OnClick({R.id.write_to_us, R.id.write_to_us_email})
    void onWriteToUsEmailTextViewClick() {
        sendEmail(getString(R.string.write_to_us_email));
    }

    @OnClick(R.id.call)
    void onCallTextViewClick() {
        Intent intent = new Intent(this, CallActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.faq_layout)
    void onFAQTextViewClick() {
        Intent intent = new Intent(this, FAQActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the item still reaches the base
        // implementation.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void logOut() {

    }
}
