/*
 * Shows the user's puzzle list, or an empty state when there are no puzzles or the load fails.
 * onCreateView inflates the layout, injects the presenter through a Dagger component built with
 * this fragment as the view, binds views with ButterKnife, and sets up pull-to-refresh and the
 * list. Each onResume hides the totals and empty areas and asks the presenter for puzzles. The
 * presenter answers through onSuccess, onEmptyResponse or onFailure, which choose the layout to
 * show. onSuccess also counts complete and active puzzles for an analytics event, and onDestroy
 * disposes the presenter.
 */
package ae.quavivik.smiles.playwin.puzzle;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.gamification.getpuzzlelist.GetPuzzleListResponse;
import ae.quavivik.smiles.core.models.gamification.getpuzzlelist.Puzzle;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.kt.presentation.offerdetails.fragments.HowItWorksDialogFragment;
import ae.quavivik.smiles.playwin.adapters.PuzzlesAdapter;
import ae.quavivik.smiles.playwin.puzzle.di.component.DaggerPuzzlesComponent;
import ae.quavivik.smiles.playwin.puzzle.di.module.PuzzlesMvpModule;
import ae.quavivik.smiles.playwin.puzzle.mvp.PuzzlesContract;
import ae.quavivik.smiles.playwin.puzzle.mvp.PuzzlesPresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Objects;

public class PuzzleFragment extends BaseFragment implements PuzzlesContract.View {

    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    @BindView(R.id.puzzleRecycler)
    RecyclerView recyclerView;
    @BindView(R.id.total_layout)
    LinearLayout totalLayout;
    /**
     * Filled by the injector in onCreateView; it stays null if no activity was attached at that
     * moment.
     */
    PuzzlesPresenter presenter;

    private void initRecyclerView() {
        // requireNonNull throws if no activity is attached, so this must run while the fragment is
        // attached.
        recyclerView.addItemDecoration(new MarginDecoration(Objects.requireNonNull(getActivity())));
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initUI() {
        // Pull-to-refresh repeats the same load but, unlike onResume, does not hide any layout
        // first.
        refreshLayout.setOnRefreshListener(() -> presenter.getPuzzles());

        initRecyclerView();
    }

    /**
     * The two helpers are exact opposites: one shows only the empty frame, the other shows the
     * totals and list and hides the frame.
     */
    private void showEmptyLayout() {
        totalLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void showPuzzlesLayout() {
        totalLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    public void hideProgressDialog() {
        super.hideProgressDialog();
    }

    @Override
    public void logOut() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_puzzle, container, false);

        // Injection is skipped when no activity is attached, which leaves presenter null;
        // onDestroy checks for that.
        if (getActivity() != null) {
            AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();
            DaggerPuzzlesComponent.builder()
                    .puzzlesMvpModule(new PuzzlesMvpModule(this))
                    .appComponent(appComponent)
                    .build()
                    .injectPuzzleFragment(this);
        }

        // Binding must come before initUI, which calls methods on recyclerView and would otherwise
        // hit a null field.
        ButterKnife.bind(this, view);

        initUI();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null)
            presenter.dispose();
    }

    @Override
    public void onEmptyResponse() {
        showEmptyLayout();
    }

    @Override
    public void onFailure(String failureMessage) {
        // The message is not shown, so on screen a failure looks the same as an empty list.
        showEmptyLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the totals and the empty frame while the reload runs; the list's own visibility is
        // left unchanged.
        totalLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        presenter.getPuzzles();
    }

    @Override
    public void onSuccess(GetPuzzleListResponse puzzlesResponse) {
        // The puzzle layout is shown, and an adapter built, even when the list is null or empty.
        showPuzzlesLayout();
        PuzzlesAdapter adapter = new PuzzlesAdapter(puzzlesResponse.getPuzzles(), getActivity());
        recyclerView.setAdapter(adapter);
        if (puzzlesResponse.getPuzzles() != null && !puzzlesResponse.getPuzzles().isEmpty()) {
            int activeCount = 0, completeCount = 0;
            for (Puzzle puzzle : puzzlesResponse.getPuzzles()) {
                // Status 2 counts as complete and any other value as active; for example, statuses
                // 2, 1, 2 give completeCount 2 and activeCount 1.
                if (puzzle.getStatus() == 2) completeCount++;
                else activeCount++;
            }
            // Only the first puzzle's daysLeft goes into the event, and the event is skipped when
            // that first entry is null.
            if (puzzlesResponse.getPuzzles().get(0) != null) {
                FenraNexHelper.logPlayAndWin(2, false, 0, 0, puzzlesResponse.getPuzzles().get(0).getDaysLeft(),
                        Integer.valueOf(0), 0, completeCount, activeCount);

            }
        }

    }

    @OnClick(R.id.how_it_works)
    void showHowItWorks() {
        String[] texts = getResources().getStringArray(R.array.gamification_how_it_works_texts);
        // These four raw resources are paired with the how-it-works string array.
        int[] resIds = new int[]{R.raw.h1, R.raw.h2, R.raw.h3, R.raw.h4};
        HowItWorksDialogFragment fragment = HowItWorksDialogFragment.Companion.newInstance(resIds, texts);
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        // The positive button only dismisses the dialog.
        fragment.onPositive(view -> fragment.dismiss());
        // The dialog opens only while the fragment is added and its activity is neither destroyed
        // nor finishing; otherwise the tap does nothing.
        if (isAdded() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing())
            fragment.show(fragmentManager, HowItWorksDialogFragment.class.getSimpleName());
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }
}
