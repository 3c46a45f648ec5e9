/*
 * Shows a bottom sheet that lists cashback offers in a vertical RecyclerView and opens an offer's
 * detail URL as a web page when the adapter reports a click. The offer list reaches the sheet in
 * two ways. newInstance sets it directly and also stores it in the arguments. onCreateView falls
 * back to the arguments when the field is still null, so initRecycler, which reads the field, must
 * run after that fallback.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.models.mamba.cashback.CashBackOffer;
import ae.quavivik.smiles.mamba.payment.adapters.CashBackOffersAdapter;
import ae.quavivik.smiles.util.Util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.List;

public class CashBackOffersBottomSheetFragment extends BottomSheetDialogFragment implements CashBackOffersAdapter.CashBackOfferListener {
    private List<CashBackOffer> cashBackOffers;
    private CashBackOffersAdapter adapter;
    @BindView(R.id.rv_bank_offers)
    RecyclerView rvBankOffers;

    private void initRecycler() {
            // The sheet itself is the click listener, through a method reference to
            // onViewDetailClick. The adapter gets the application context rather than the
            // activity.
            adapter = new CashBackOffersAdapter(cashBackOffers, requireActivity().getApplicationContext(), this::onViewDetailClick);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        rvBankOffers.setLayoutManager(layoutManager);
        // A size that is not fixed lets the RecyclerView remeasure itself when the adapter's
        // contents change.
        rvBankOffers.setHasFixedSize(false);
        rvBankOffers.setAdapter(adapter);
    }

    public CashBackOffersBottomSheetFragment() {
        // Required empty public constructor
    }

    public static CashBackOffersBottomSheetFragment newInstance(List<CashBackOffer> cashBackOffers) {
        CashBackOffersBottomSheetFragment fragment = new CashBackOffersBottomSheetFragment();
        fragment.setCashBackOffer(cashBackOffers);
        // Kept in the arguments too, for a sheet that the system re-creates with the empty constructor.
        Bundle args = new Bundle();
        // The cast needs a list whose class implements Serializable, such as ArrayList; any other
        // list throws a ClassCastException here.
        args.putSerializable("CASH_BACK_OFFERS", (Serializable) cashBackOffers);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.bottom_sheet_cashback_payment, container, false);
        ButterKnife.bind(this, view);
        int height = Util.getScreenHeight(getActivity());
        // Sets the sheet's height to 90% of the screen height, truncated to an int. For a
        // 2000-pixel screen, 2000 * 0.9 gives 1800 pixels.
        view.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (int) (height * 0.9)));
        // The arguments are read only when no list was set directly, as after re-creation through
        // the empty constructor. An instance built without newInstance has neither, so the adapter
        // receives null.
        if (cashBackOffers == null && getArguments() != null) cashBackOffers = (List<CashBackOffer>) getArguments().getSerializable("CASH_BACK_OFFERS");
        initRecycler();
        return view;
    }

    @Override
    public void onViewDetailClick(String url) {
      DeepLinkHelper.openWebPage(getActivity(), url);
    }

    public void setCashBackOffer(List<CashBackOffer> cashBackOffers) {
        this.cashBackOffers = cashBackOffers;
    }
}
