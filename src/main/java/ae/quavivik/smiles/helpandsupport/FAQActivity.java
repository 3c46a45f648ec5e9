/*
 * Lists frequently asked questions and opens the details screen for the one tapped. onCreate
 * builds a Dagger component from the app component, injects the presenter, binds views and asks
 * the presenter to load FAQs. The presenter then calls back onGetFAQsSuccess or onGetFAQsFailure,
 * which switch between the list and an empty layout. Pull-to-refresh, when present, reloads
 * through the same presenter call, and onDestroy disposes the presenter.
 */
package ae.quavivik.smiles.helpandsupport;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.settings.getfaqs.FAQ;
import ae.quavivik.smiles.core.models.settings.getfaqs.GetFAQsResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.helpandsupport.adapters.FAQsAdapter;
import ae.quavivik.smiles.helpandsupport.di.component.DaggerFAQActivityComponent;
import ae.quavivik.smiles.helpandsupport.di.component.FAQActivityComponent;
import ae.quavivik.smiles.helpandsupport.di.module.FAQActivityMvpModule;
import ae.quavivik.smiles.helpandsupport.mvp.FAQActivityContract$View;
import ae.quavivik.smiles.helpandsupport.mvp.FAQActivityPresenter;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.interfaces.OnFAQSelectedListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

public class FAQActivity extends BaseActivity implements FAQActivityContract$View, OnFAQSelectedListener {

    @Inject
    FAQActivityPresenter faqActivityPresenter;

    @BindView(R.id.faq_recycler)
    RecyclerView faqRecycler;
    @BindView(R.id.empty_layout)
    View emptyLayout;

    FAQActivityComponent faqActivityComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        // The module receives this activity as the view, so the injected presenter reports back to
        // it.
        faqActivityComponent = DaggerFAQActivityComponent
                .builder()
                .fAQActivityMvpModule(new FAQActivityMvpModule(this))
                .appComponent(appComponent)
                .build();
        faqActivityComponent.injectFAQActivity(this);
        // Must follow injection, since faqActivityPresenter is null until injectFAQActivity runs.
        faqActivityPresenter.setPersonalizationSource(personalizationSource);
        // Binding must come before initUI, which uses faqRecycler.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.faqs);
        faqRecycler.addItemDecoration(new MarginDecoration(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        faqRecycler.setLayoutManager(linearLayoutManager);
        // refreshLayout can be null here, so the reload listener is only attached when it exists.
        if (refreshLayout != null)
            refreshLayout.setOnRefreshListener(() -> {
                faqActivityPresenter.loadFAQs();
            });
        faqActivityPresenter.loadFAQs();

    }

    @Override
    public void onGetFAQsSuccess(GetFAQsResponse getFAQsResponse) {
        // A null or empty list is treated as a failure and shows the empty layout instead of a
        // blank list.
        if (getFAQsResponse.getFaqs() != null && !getFAQsResponse.getFaqs().isEmpty()) {
            FAQsAdapter faqsAdapter = new FAQsAdapter(getFAQsResponse.getFaqs(), this, this);
            faqsAdapter.notifyDataSetChanged();
            faqRecycler.setAdapter(faqsAdapter);
            emptyLayout.setVisibility(View.GONE);
            faqRecycler.setVisibility(View.VISIBLE);
        } else {
            onGetFAQsFailure(getGenericErrorMessage());
        }
    }

    @Override
    public void onGetFAQsFailure(String errorMessage) {
        faqRecycler.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (faqActivityPresenter != null)
            faqActivityPresenter.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There is no break: home finishes the activity, and every item still reaches the
        // superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void selectFAQ(FAQ faq) {
        // The id and title travel as extras under these literal keys, so any reader must use the
        // same strings.
        Intent intent = new Intent(FAQActivity.this, FAQDetailsActivity.class);
        intent.putExtra("KEY_FAQ_ID", faq.getId());
        intent.putExtra("KEY_FAQ_TITLE", faq.getFaqTitle());
        FAQActivity.this.startActivity(intent);
    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void logOut() {

    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void loadSwipeRefresh() {
        super.loadSwipeRefresh();
    }

    @Override
    public void markNotificationRead(String aliasName) {
        // The base handling runs first, then the presenter is told about the same alias.
        super.markNotificationRead(aliasName);
        faqActivityPresenter.markNotificationRead(aliasName);
    }
}
