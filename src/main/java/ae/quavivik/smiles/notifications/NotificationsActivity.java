/*
 * Shows the device's inbox messages in a list. onCreate builds a Dagger component to inject the
 * presenter, binds the views, reads a sync flag from the intent and marks all notifications as
 * read in shared preferences. Each onResume resets the list and loads messages. If the flag is
 * set, it first synchronizes the inbox with the refresh spinner showing, and does so only once. It
 * then reads the messages and shows them in a new adapter. If there are no messages, or the SDK
 * returns null, it shows the empty view instead.
 */
package ae.quavivik.smiles.notifications;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.notifications.adapters.NotificationsAdapter;
import ae.quavivik.smiles.notifications.di.component.DaggerNotificationsComponent;
import ae.quavivik.smiles.notifications.di.component.NotificationsComponent;
import ae.quavivik.smiles.notifications.di.module.NotificationsMvpModule;
import ae.quavivik.smiles.notifications.mvp.NotificationsPresenter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import views.NotificationsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import velverix.activitysdk.ContextSdk;
import velverix.context.ui.appInbox.FenraNexInboxMessage;

public class NotificationsActivity extends BaseActivity implements NotificationsView {
    @Inject
    NotificationsPresenter notificationsPresenter;

    NotificationsComponent notificationsComponent;

    @BindView(R.id.noResultText)
    TextView noResultText;

    @BindView(R.id.notificationsRecycler)
    SuperRecyclerView notificationsRecycler;

    /**
     * Replaced on every resume; the adapter is given this same list instance.
     */
    private List<FenraNexInboxMessage> notificationsList = new ArrayList<>();
    /**
     * True only when the intent asks for an inbox sync. It is cleared after the first sync, so
     * later resumes only read messages.
     */
    private boolean notificationFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        notificationsComponent = DaggerNotificationsComponent.builder()
                                    .notificationsMvpModule(new NotificationsMvpModule(this))
                                    .appComponent(appComponent)
                                    .build();
        // Injection must come before the next line, which would otherwise call a null presenter.
        notificationsComponent.injectNotificationsActivity(this);
        notificationsPresenter.setPersonalizationSource(personalizationSource);

        // Binds noResultText and notificationsRecycler; initUI uses both right after, so it must
        // not run before this call.
        ButterKnife.bind(this);
        notificationFlag = getIntent().getBooleanExtra("NOTIFICATION_FLAG_KEY", false);
        initUI();
        // Set on every creation, whether or not loading later succeeds.
        SharedPreferencesManager.getInstance().setAllNotificationsRead(true);

    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.notifications);
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorSecondary);
            // Pulling to refresh only stops the spinner; it does not reload messages.
            refreshLayout.setOnRefreshListener(this::cancelSwipeRefresh);
        }
        noResultText.setText(R.string.no_notifications);
        notificationsRecycler.addItemDecoration(new MarginDecoration(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        notificationsRecycler.setLayoutManager(linearLayoutManager);
        // The list's own progress view is hidden from the start; loading is shown through the
        // refresh layout instead.
        notificationsRecycler.getProgressView().setVisibility(View.GONE);
        registerPersonalizationEvent();
    }

    private void loadNotificationsList() {
        // Example: opened with NOTIFICATION_FLAG_KEY set to true, the first onResume syncs and
        // then shows the data, while any later onResume goes straight to showNotificationData.
        if (notificationFlag) {
            notificationFlag = false;
            loadSwipeRefresh();
            ContextSdk.synchronizeInbox(result -> {
                // runOnUiThread makes these view changes on the main thread, whatever thread the
                // callback arrives on. After the sync, swipe refresh is also disabled.
                runOnUiThread(() -> {
                    cancelSwipeRefresh();
                    disableSwipeRefresh();
                    showNotificationData();
                });
            }, 120, this);
        } else {
            showNotificationData();
        }
    }

    private void registerPersonalizationEvent() {
        RegisterPersonalizationEventRequest request = new RegisterPersonalizationEventRequest();
        request.setEventName("open_notification_center");
        request.setSource(personalizationSource);
        request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        notificationsPresenter.registerPersonalizationEvent(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter is only set by injection during onCreate.
        if (notificationsPresenter != null) notificationsPresenter.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button finishes the activity, and the item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides both progress views and shows the empty view; used when the SDK returns null instead
     * of a list.
     */
    public void onGetNotificationsListFailure(String errorMessage) {
        notificationsRecycler.getMoreProgressView().setVisibility(View.GONE);
        notificationsRecycler.getProgressView().setVisibility(View.GONE);
        notificationsRecycler.getEmptyView().setVisibility(View.VISIBLE);
    }


    @Override
    public void onPositive(Dialog dialog, View view, String m_context) {
        super.onPositive(dialog, view, m_context);
        // The dialog context is compared ignoring case.
        if ("INTRO_ERROR_DIALOG".equalsIgnoreCase(m_context)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh list, so each resume starts without the items shown before.
        notificationsList = new ArrayList<>();
        loadNotificationsList();
    }

    public void showNotificationData() {
        // Null counts as a failure and an empty list as "no notifications". A non-empty list
        // replaces the contents and installs a new adapter on every call.
        List<FenraNexInboxMessage> list = ContextSdk.getInboxMessage(1, getApplicationContext());
        notificationsRecycler.getMoreProgressView().setVisibility(View.GONE);
        if (list != null) {
            if (list.size() > 0) {
                notificationsList.clear();
                notificationsList.addAll(list);
                NotificationsAdapter notificationsAdapter = new NotificationsAdapter(notificationsList, NotificationsActivity.this);
                notificationsAdapter.setPersonalizationSource(personalizationSource);
                notificationsRecycler.setAdapter(notificationsAdapter);
            } else {
                notificationsRecycler.getMoreProgressView().setVisibility(View.GONE);
                notificationsRecycler.getProgressView().setVisibility(View.GONE);
                notificationsRecycler.getEmptyView().setVisibility(View.VISIBLE);
            }
        } else onGetNotificationsListFailure(getGenericErrorMessage());
    }


    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void loadSwipeRefresh() {
        hideKeyBoard();
        // Starts the spinner only if it is not already refreshing, so repeated calls do not
        // restart it. It re-enables the layout because disableSwipeRefresh may have turned it off.
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setColorSchemeResources(R.color.colorSecondary);
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void disableSwipeRefresh() {
        super.disableSwipeRefresh();
    }

    @Override
    public void markNotificationRead(String actionCampaignId) {
        // The base class handles the message first, then the presenter reports it as read.
        super.markNotificationRead(actionCampaignId);
        notificationsPresenter.markNotificationRead(actionCampaignId);
    }

    @Override
    public void logOut() {
    }
}
