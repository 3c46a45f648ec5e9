/*
 * Shows the user's interests as a three-column grid, with full-width category rows above their
 * interests, lets the user toggle interests, and sends the chosen IDs through the injected
 * presenter. onCreate builds a Dagger component that holds this activity as the view, injects the
 * presenter, binds the views and starts a fetch. The presenter answers through the onGet and
 * onUpdate callbacks. The activity and the adapter share selectedIds, a list of ID lists. It is
 * rebuilt from the server's selected flags on each non-empty fetch and is edited through
 * selectInterest and unSelectInterest. A successful update starts a fresh fetch.
 */
package ae.quavivik.smiles.settings;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.getinterests.CategoryInterest;
import ae.quavivik.smiles.core.models.settings.getinterests.GetInterestsResponse;
import ae.quavivik.smiles.core.models.settings.getinterests.Interest;
import ae.quavivik.smiles.core.models.settings.updateinterests.SelectedInterest;
import ae.quavivik.smiles.core.models.settings.updateinterests.UpdateInterestsRequest;
import ae.quavivik.smiles.core.models.settings.updateinterests.UpdateInterestsResponse;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.interfaces.AccountInterestsInterface;
import ae.quavivik.smiles.settings.adapters.AccountInterestsAdapter;
import ae.quavivik.smiles.settings.di.component.AccountInterestComponent;
import ae.quavivik.smiles.settings.di.component.DaggerAccountInterestComponent;
import ae.quavivik.smiles.settings.di.module.AccountsInterestMvpModule;
import ae.quavivik.smiles.settings.mvp.AccountsInterestContract$View;
import ae.quavivik.smiles.settings.mvp.AccountsInterestPresenter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountInterestsActivity extends BaseActivity implements AccountInterestsInterface, AccountsInterestContract$View {

    @Inject
    AccountsInterestPresenter accountsInterestPresenter;

    /**
     * Recreated on every non-empty fetch. The span lookup reads it, which works because the
     * recycler only asks for span sizes after setAdapter has installed this same instance.
     */
    private AccountInterestsAdapter accountInterestsAdapter;

    private List<CategoryInterest> categoryInterestList;

    /**
     * Holds one inner list of selected interest IDs for each category that has interests, in
     * category order. It starts empty, so an update sent before the first fetch carries no IDs.
     */
    private ArrayList<ArrayList<String>> selectedIds = new ArrayList<>();

    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;

    @BindView(R.id.interestsRecycler)
    RecyclerView interestsRecycler;

    @BindView(R.id.updateButton)
    Button updateButton;

    AccountInterestComponent accountInterestComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_interests);
        // The app-wide component supplies shared dependencies, and the module gets this activity
        // so that the presenter can call back into it.
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        accountInterestComponent = DaggerAccountInterestComponent.builder()
                .accountsInterestMvpModule(new AccountsInterestMvpModule(this))
                .appComponent(appComponent)
                .build();
        // Injection has to happen before initUI, because initUI calls the presenter straight away.
        accountInterestComponent.injectAccountInterestsActivity(this);
        // Binding needs the layout set by setContentView; without it the required-view lookups
        // fail.
        ButterKnife.bind(this);
        // Passed to the presenter before initUI starts the first fetch.
        accountsInterestPresenter.setPersonalizationSource(personalizationSource);
        initUI();
    }


    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.interests);
        // Pull-to-refresh runs the same fetch again, which rebuilds the adapter and selectedIds.
        refreshLayout.setOnRefreshListener(() -> accountsInterestPresenter.getInterestServices());
        interestsRecycler.addItemDecoration(new MarginDecoration(this));
        interestsRecycler.setHasFixedSize(true);
        // Three columns per row. With the lookup below, a category row at position 0 takes all 3
        // spans, and positions 1 to 3 take 1 span each, which fills the next row.
        GridLayoutManager manager = new GridLayoutManager(this,3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 spans the whole row, all others take one cell
                if (accountInterestsAdapter.getItemViewType(position) == 0) {
                    return 3;
                }
                return 1;
            }
        });
        interestsRecycler.setLayoutManager(manager);
        // The refresh spinner is shown before the request starts.
        loadSwipeRefresh();
        accountsInterestPresenter.getInterestServices();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter can be null if onCreate stopped before injection.
        if (accountsInterestPresenter != null) {
            accountsInterestPresenter.dispose();
        }
    }

    @OnClick(R.id.updateButton)
    void onUpdateButtonClick() {
        onUpdateInterests();
    }

    private void onUpdateInterests() {
        UpdateInterestsRequest updateInterestsRequest = new UpdateInterestsRequest();
        updateInterestsRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        updateInterestsRequest.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        ArrayList<SelectedInterest> selectedInterests = new ArrayList<>();
        // Flattens the nested lists in category order. For example, [[a1],[c1,c2]] becomes three
        // SelectedInterest objects: a1, c1, c2. An empty selection sends an empty list.
        for (int index = 0; index < selectedIds.size(); index++) {
            ArrayList<String> selected = selectedIds.get(index);
            for (String interestID : selected) {
                SelectedInterest selectedInterest = new SelectedInterest();
                selectedInterest.setInterestId(interestID);
                selectedInterests.add(selectedInterest);
            }
        }
        updateInterestsRequest.setSelectedInterests(selectedInterests);
        accountsInterestPresenter.updateInterestServices(updateInterestsRequest);
    }
    private void setSelectedIndexes(){
        // The size is only an initial capacity. Categories whose interests are null or empty get
        // no entry. For example, categories A (a1 selected, a2 not), B (no interests) and C (c1
        // selected) give [[a1],[c1]].
        selectedIds = new ArrayList<>(categoryInterestList.size());
        for(CategoryInterest categoryInterest : categoryInterestList){
            if (categoryInterest.getInterests() != null && !categoryInterest.getInterests().isEmpty()) {
                ArrayList<String> interestsIDs = new ArrayList<>();
                for(Interest interest : categoryInterest.getInterests()){
                    if(interest.getInterestSelected()){
                        interestsIDs.add(interest.getId());
                    }
                }
                selectedIds.add(interestsIDs);
            }
        }
    }

    @Override
    public void onGetInterestsSuccess(GetInterestsResponse getInterestsResponse) {
        // A null response or null category list leaves the screen exactly as it was.
        if (getInterestsResponse != null && getInterestsResponse.getCategoryInterests() != null) {
            categoryInterestList = getInterestsResponse.getCategoryInterests();
            if (categoryInterestList != null && !categoryInterestList.isEmpty()) {
                interestsRecycler.setVisibility(View.VISIBLE);
                updateButton.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                // Must run before the adapter is built, because the adapter receives this same
                // selectedIds list.
                setSelectedIndexes();
                accountInterestsAdapter = new AccountInterestsAdapter(categoryInterestList, this ,selectedIds);
                // Every category starts expanded.
                accountInterestsAdapter.expandAllParents();
                interestsRecycler.setAdapter(accountInterestsAdapter);
            } else {
                interestsRecycler.setVisibility(View.GONE);
                updateButton.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGetInterestsFailure(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void onUpdateInterestsSuccess(UpdateInterestsResponse updateInterestsResponse) {
        logEvent("interest_success_update", new Bundle());
        // Shows the spinner and reloads, so the grid and selectedIds reflect what the server now
        // stores.
        loadSwipeRefresh();
        accountsInterestPresenter.getInterestServices();
        showInterestsUpdatedSuccessfully();
    }

    @Override
    public void onUpdateInterestsFailure(String errorMessage) {
        Bundle bundle = new Bundle();
        // The failure event is logged with an empty bundle.
        logEvent("interest_unSuccessful_update", bundle);
        showErrorDialog(errorMessage);
    }

    @Override
    public void logOut() {

    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void loadSwipeRefresh() {
        super.loadSwipeRefresh();
    }

    @Override
    public void disableSwipeRefresh() {
        // Throws a NullPointerException when called
        throw null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem it) {
        switch (it.getItemId()) {
            // There is no break, but this is the only case: finish runs, then the superclass still
            // handles the item.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(it);
    }


    @Override
    public void selectInterest(CategoryInterest categoryInterest, Interest interest, int parentPosition, int childPosition) {
        if(interest != null && interest.getId() != null){
            // parentPosition indexes the lists built by setSelectedIndexes. A null interest or
            // null id is ignored.
            selectedIds.get(parentPosition).add(interest.getId());
        }
    }

    @Override
    public void unSelectInterest(CategoryInterest categoryInterest, Interest interest, int parentPosition, int childPosition) {
        if(interest != null && interest.getId() != null){
            // remove(Object) drops the first equal ID string; an ID that is not present leaves the
            // list unchanged.
            selectedIds.get(parentPosition).remove(interest.getId());
        }
    }

    private void showInterestsUpdatedSuccessfully() {
        CustomDialogModel customDialogModel = new CustomDialogModel(this);
        customDialogModel.hideTitle();
        customDialogModel.setMessage(getString(R.string.interestsUpdatedSuccessfully));
        customDialogModel.setHideNegativeButton(true);
        customDialogModel.setType("INTRO_ERROR_DIALOG");
        customDialogModel.show();
    }
}
