/*
 * onCreate builds the presenter through a Dagger component, binds the views, then asks the
 * presenter to load the message whose id came in the intent. The presenter answers through
 * showNotificationDetails or showNotificationNotFound, possibly from an SDK callback. Each view
 * method therefore posts its work with runOnUiThread, so callers need not be on the main thread.
 * Rendering reads optional fields from the message's JSON data, falling back to the message's own
 * expiry time and icon. The message is marked read once rendered, and onDestroy disposes the
 * presenter's subscriptions.
 */
package ae.quavivik.smiles.notifications;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.notifications.di.component.DaggerNotificationDetailsComponent;
import ae.quavivik.smiles.notifications.di.module.NotificationDetailsMvpModule;
import ae.quavivik.smiles.notifications.mvp.NotificationDetailsContract$View;
import ae.quavivik.smiles.notifications.mvp.NotificationDetailsPresenter;
import ae.quavivik.smiles.util.ImageUtil;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import velverix.context.ui.appInbox.FenraNexInboxMessage;

/**
 * Shows one inbox message (NOTIFICATION_ID_KEY), from the notification centre or from a push
 * (NOTIFICATION_FLAG_KEY). Opening it marks the message read; a message with a deep link
 * ("deeplink" in its data) offers it on the see-deals button.
 */
public class NotificationDetailsActivity extends BaseActivity implements NotificationDetailsContract$View {

    /**
     * Filled by the component's inject call in onCreate, and replaced if setPresenter is called.
     */
    @Inject
    NotificationDetailsPresenter notificationDetailsPresenter;

    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.notification_image)
    ImageView notificationImage;
    @BindView(R.id.birthDayIcon)
    ImageView birthDayIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.see_deals_button)
    Button seeDealsButton;

    /**
     * Holds the NOTIFICATION_ID_KEY extra. It is null when the extra is missing, which the
     * presenter reports as not found.
     */
    private String messageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // Injection must come first, because the following lines call the presenter. The module
        // hands this activity to the component as the view.
        DaggerNotificationDetailsComponent.builder()
                .notificationDetailsMvpModule(new NotificationDetailsMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectNotificationDetailsActivity(this);
        // personalizationSource is inherited. It is overwritten only when the intent carries
        // PERSONALIZATION_EVENT_SOURCE; otherwise its existing value reaches the presenter.
        String source = getIntent().getStringExtra("PERSONALIZATION_EVENT_SOURCE");
        if (source != null) {
            personalizationSource = source;
        }
        notificationDetailsPresenter.setPersonalizationSource(personalizationSource);
        // Views are bound after injection, and before any view field is used below.
        ButterKnife.bind(this);

        initToolBar();
        setToolBarTitle(R.string.notifications);
        // Both start hidden, so neither appears before a message is rendered.
        seeDealsButton.setVisibility(View.GONE);
        birthDayIcon.setVisibility(View.GONE);

        messageId = getIntent().getStringExtra("NOTIFICATION_ID_KEY");
        boolean fromPush = getIntent().getBooleanExtra("NOTIFICATION_FLAG_KEY", false);
        // fromPush defaults to false, so a missing flag skips the inbox synchronisation the
        // presenter does for push-opened messages.
        notificationDetailsPresenter.loadNotification(messageId, fromPush, getApplicationContext());
    }

    @Override
    public void showNotificationDetails(FenraNexInboxMessage message) {
        runOnUiThread(() -> {
            title.setText(message.getMessageTitle());
            details.setText(message.getMessageBody());
            JSONObject data = message.getData();
            // The data-null check and the "" fallback together cover both a missing data object
            // and a missing key.
            String date = data != null ? data.optString("date", "") : "";
            // With no date in data, the expiry time in milliseconds is formatted as day, short
            // month name and year in the default locale. A zero or negative expiry leaves the date
            // empty.
            if (TextUtils.isEmpty(date) && message.getMessageExpiryTime() > 0) {
                date = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                        .format(new Date(message.getMessageExpiryTime()));
            }
            dateText.setText(date);
            String image = data != null ? data.optString("imageUrl", "") : "";
            // An empty imageUrl falls back to the message icon. The image view is shown only when
            // one of the two is non-empty.
            if (TextUtils.isEmpty(image)) {
                image = message.getMessageIcon();
            }
            if (!TextUtils.isEmpty(image)) {
                notificationImage.setVisibility(View.VISIBLE);
                ImageUtil.loadImage(this, image, notificationImage);
            } else {
                notificationImage.setVisibility(View.GONE);
            }
            boolean isBirthday = data != null && data.optBoolean("isBirthday", false);
            birthDayIcon.setVisibility(isBirthday ? View.VISIBLE : View.GONE);
            // The listener captures this deepLink, so each render replaces the target of the
            // previous one.
            String deepLink = data != null ? data.optString("deeplink", "") : "";
            if (!TextUtils.isEmpty(deepLink)) {
                seeDealsButton.setVisibility(View.VISIBLE);
                seeDealsButton.setOnClickListener(v ->
                        DeepLinkHelper.handleURLSchema(deepLink, this, null, false, personalizationSource, null));
            } else {
                seeDealsButton.setVisibility(View.GONE);
            }
            // This goes through the override below, so both the base class and the presenter
            // record the read.
            markNotificationRead(message.getMessageId());
        });
    }

    @Override
    public void showNotificationNotFound() {
        runOnUiThread(() -> {
            // birthDayIcon is not touched here, so it keeps whatever visibility it last had.
            title.setText(R.string.no_notifications);
            details.setText("");
            dateText.setText("");
            notificationImage.setVisibility(View.GONE);
            seeDealsButton.setVisibility(View.GONE);
        });
    }

    @Override
    public void markNotificationRead(String messageId) {
        super.markNotificationRead(messageId);
        notificationDetailsPresenter.markNotificationRead(messageId);
    }

    @Override
    public void setPresenter(NotificationDetailsPresenter presenter) {
        notificationDetailsPresenter = presenter;
    }

    @Override
    public void showProgressbar() {
        // Posted to the main thread, so the presenter may call it from any thread.
        runOnUiThread(this::showProgressDialog);
    }

    @Override
    public void dismissProgress() {
        runOnUiThread(this::hideProgressDialog);
    }

    @Override
    public void logOut() {
        logout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a presenter that was never set.
        if (notificationDetailsPresenter != null) notificationDetailsPresenter.dispose();
    }
}
