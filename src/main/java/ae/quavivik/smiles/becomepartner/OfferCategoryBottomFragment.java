/*
 * Shows the offer categories in a bottom sheet. It reads the list from the "OFFERS_CATEGORY"
 * argument into a RecyclerView adapter. On Done, it passes the adapter's selected category to the
 * host activity when the host implements SelectOfferCategoryListener, and then closes itself.
 */
package ae.quavivik.smiles.becomepartner;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.becomepartner.adapters.OffersCategoriesBottomAdapter;
import ae.quavivik.smiles.core.models.offerlisting.offerscategory.GetOffersCategoryResponse;
import ae.quavivik.smiles.interfaces.SelectOfferCategoryListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class OfferCategoryBottomFragment extends BottomSheetDialogFragment {
    private GetOffersCategoryResponse getOffersCategoryResponse;
    private OffersCategoriesBottomAdapter offersCategoriesAdapter;

    @BindView(R.id.recyclerview_offer_category)
    RecyclerView recyclerViewOfferCategory;

    private SelectOfferCategoryListener selectOfferCategoryListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the listener, the field stays null and Done just
        // dismisses.
        if (context instanceof SelectOfferCategoryListener) {
            selectOfferCategoryListener = (SelectOfferCategoryListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_offer_category_bottom, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // The argument is the parcelable response that BecomePartnerActivity puts in before
            // showing the sheet.
            getOffersCategoryResponse = getArguments().getParcelable("OFFERS_CATEGORY");
        }
        // The adapter is built only once per fragment instance. When the activity shows the same
        // sheet again, the existing adapter is re-attached, along with any selection it holds.
        if (offersCategoriesAdapter == null) {
            offersCategoriesAdapter = new OffersCategoriesBottomAdapter(getActivity(), getOffersCategoryResponse.getOfferCategories());
        }

        recyclerViewOfferCategory.setAdapter(offersCategoriesAdapter);

        return view;
    }

    @OnClick(R.id.button_done)
    void onDoneClick() {
        if (selectOfferCategoryListener != null) {
            // The selection may be null. The activity ignores a null pick.
            selectOfferCategoryListener.onOfferCategorySelected(offersCategoriesAdapter.getSelectedCategory());
        }
        dismiss();
    }
}
