/*
 * Shows a list of price filters as wrapping items and remembers the one the user taps. newInstance
 * packs the filter list, a tab type and a page index into the arguments; onCreateView inflates the
 * layout and binds views, then initUI reads the list back and gives it to a PriceItemAdapter with
 * this fragment as its listener. The adapter calls onPriceFilterSelect on each new tap, which
 * stores the filter that getSelectedFilters returns.
 */
package ae.quavivik.smiles.mamba.filter;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters;
import ae.quavivik.smiles.interfaces.PriceFilterListener;
import ae.quavivik.smiles.mamba.filter.adapters.PriceItemAdapter;
import ae.quavivik.smiles.mamba.landingpage.adapters.DynamicMarginDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class PriceFilterFragment extends BaseFragment implements PriceFilterListener {

    @BindView(R.id.rv_price)
    RecyclerView rvPrice;

    private List<Filters> filtersList;
    private PriceItemAdapter priceItemAdapter;
    /**
     * Null until the first tap reaches onPriceFilterSelect.
     */
    private Filters selectedFilters;

    public PriceFilterFragment() {

    }

    private void initUI() {
        // If detached, no adapter is built and priceItemAdapter stays null, which resetSelection
        // checks for.
        if (getActivity() == null) {
            return;
        }

        // Relies on arguments set by newInstance; a fragment made with the plain constructor has
        // none, and this line would throw.
        filtersList = getArguments().getParcelableArrayList("FILTERS_LIST_KEY");

        rvPrice.setHasFixedSize(true);
        // Row direction with FLEX_START places the price items side by side from the start edge.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        rvPrice.setLayoutManager(layoutManager);
        rvPrice.addItemDecoration(new DynamicMarginDecoration(getActivity(), R.dimen.x_6));

        priceItemAdapter = new PriceItemAdapter(getActivity(), this, filtersList);
        rvPrice.setAdapter(priceItemAdapter);
    }

    public static PriceFilterFragment newInstance(int pageIndex, String fromTabType,
                                                  List<Filters> categoryFilters) {
        PriceFilterFragment fragment = new PriceFilterFragment();
        Bundle bundle = new Bundle();
        // The list is copied because the bundle takes an ArrayList; a null categoryFilters throws
        // in the ArrayList constructor.
        bundle.putParcelableArrayList("FILTERS_LIST_KEY", new ArrayList<>(categoryFilters));
        bundle.putString("FROM_TAB_KEY", fromTabType);
        bundle.putInt("POSITION_KEY", pageIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    public Filters getSelectedFilters() {
        return selectedFilters;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initUI must run after ButterKnife.bind, since it uses rvPrice.
        View view = inflater.inflate(R.layout.fragment_price_filter, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onPriceFilterSelect(Filters selectedPriceFilters) {
        this.selectedFilters = selectedPriceFilters;
    }

    /**
     * Clears only the adapter's highlight; before onCreateView has built the adapter it does
     * nothing.
     */
    public void resetSelection() {
        if (priceItemAdapter != null) {
            priceItemAdapter.setResetSelection();
        }
    }
}
