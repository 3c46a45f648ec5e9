/*
 * Shows a bottom sheet listing sort options that the injected presenter fetches for an order type,
 * and stores the chosen option's filter value under the shared preference key RESTAURANT_SORT_ID.
 * onCreateView injects the presenter, binds the views, sets up the list and requests the options.
 * The presenter answers through the view callbacks, and onGetSortingListSuccess hands the list to
 * SortByFilterAdapter, which reads the same preference key to decide which row starts checked.
 * Retry reloads with the stored order type, while logout and destroy dispose the presenter.
 */
package ae.quavivik.smiles.mamba.sort;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingList;
import ae.quavivik.smiles.core.models.mamba.getsorting.SortingListResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.MambaBaseBottomSheet;
import ae.quavivik.smiles.mamba.sort.adapters.SortByFilterAdapter;
import ae.quavivik.smiles.mamba.sort.di.component.DaggerSortingComponent;
import ae.quavivik.smiles.mamba.sort.di.module.SortingMvpModule;
import ae.quavivik.smiles.mamba.sort.mvp.SortContract$View;
import ae.quavivik.smiles.mamba.sort.mvp.SortPresenter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SortByFilterBottomSheetFragment extends MambaBaseBottomSheet implements SortContract$View {

    @BindView(R.id.sortings_recycler)
    RecyclerView sortingsRecycler;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @Inject
    SortPresenter sortPresenter;
    /**
     * Order type sent to the presenter, kept so that a retry reloads the same list.
     */
    private String orderType;
    /**
     * This flag and selectedSort are set only by the adapter's selection callback, and they hold
     * the last row the user picked.
     */
    private boolean isSortingSelected;
    private SortingList selectedSort;

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_sort_by_filter, container, false);
        // Injection has to happen before loadSortingList below, because sortPresenter is only
        // assigned by the component.
        if (getActivity() != null) {
            AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();
            DaggerSortingComponent.builder()
                    .sortingMvpModule(new SortingMvpModule(this))
                    .appComponent(appComponent)
                    .build().injectSortByFilterBottomSheetFragment(this);
        }
        // Views are bound before initUI because initUI configures sortingsRecycler.
        ButterKnife.bind(this, view);
        initUI();
        // Falls back to DELIVERY both when there are no arguments and when the extra_order_type
        // key is absent.
        if (getArguments() != null) {
            orderType = getArguments().getString("extra_order_type", "DELIVERY");
        } else {
            orderType = "DELIVERY";
        }
        sortPresenter.loadSortingList(orderType);
        return view;
    }

    private void initUI() {
        if (getActivity() != null) {
            guidelineTop.setGuidelinePercent(0.02f);
            sortingsRecycler.setHasFixedSize(true);
            LinearLayoutManager sortLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            sortingsRecycler.setLayoutManager(sortLayoutManager);
        }
    }

    @Override
    public void onGetSortingListSuccess(SortingListResponse sortingListResponse) {
        // A default is written only when no sort id is stored yet, so an earlier user choice is
        // not overwritten here. This must run before the adapter is built, because the adapter
        // reads the stored id once in its constructor. For example, with nothing stored and
        // SORT_TYPE "rating", an option named "Rating" has its filter value saved. If no name
        // matches, nothing is saved and the adapter checks the first row instead.
        if (TextUtils.isEmpty(SharedPreferencesManager.getInstance().getString("RESTAURANT_SORT_ID"))
                && sortingListResponse.getSortingList() != null && getArguments() != null) {
            // Preselect the first sort option whose name matches the requested sort type
            for (SortingList sortingList : sortingListResponse.getSortingList()) {
                if (sortingList.getName().equalsIgnoreCase(getArguments().getString("SORT_TYPE"))) {
                    SharedPreferencesManager.getInstance().saveString("RESTAURANT_SORT_ID", sortingList.getFilterValue());
                    break;
                }
            }
        }
        // For a null or empty list no adapter is set, so the recycler keeps whatever it showed
        // before.
        if (sortingListResponse.getSortingList() != null && !sortingListResponse.getSortingList().isEmpty()) {
            SortByFilterAdapter sortingAdapter = new SortByFilterAdapter(getActivity(),
                    sortingListResponse.getSortingList(), position -> {
                isSortingSelected = true;
                selectedSort = sortingListResponse.getSortingList()
                        .get(position);
                SharedPreferencesManager
                        .getInstance()
                        .saveString("RESTAURANT_SORT_ID", selectedSort.getFilterValue());

            });
            sortingsRecycler.setAdapter(sortingAdapter);
        }
    }

    @Override
    public void onGetSortingListFailure(String errorMsg) {

    }

    @Override
    public String getGenericErrorMessage() {
        return getString(R.string.try_again_later);
    }

    @Override
    public void logOut() {
        // The presenter is disposed before the sheet is dismissed and the activity logs out.
        // dismissAllowingStateLoss lets the dismissal go through even after the state has been
        // saved.
        if (sortPresenter != null) {
            sortPresenter.dispose();
        }
        dismissAllowingStateLoss();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).logout();
        }
    }

    @Override
    public void showProgressDialog() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onMambaRetryClick() {
        sortPresenter.loadSortingList(orderType);
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where injection was skipped because no activity was
        // attached.
        if (sortPresenter != null) {
            sortPresenter.dispose();
        }
        super.onDestroy();
    }
}
