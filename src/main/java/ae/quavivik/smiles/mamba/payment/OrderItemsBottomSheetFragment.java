/*
 * Shows an order's items as a vertical list in a bottom sheet. newInstance places the list in the
 * fragment arguments. onCreateView reads the list back, wraps it in OrderItemsAdapter and shows it
 * in a padded RecyclerView that it builds in code instead of inflating a layout. onDismiss adds a
 * notification to the hosting activity on top of the normal dismissal.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.orderdetails.OrderItemDetails;
import ae.quavivik.smiles.interfaces.BottomSheetDismissListener;
import ae.quavivik.smiles.mamba.ordertracking.adapters.OrderItemsAdapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * Sheet listing all items of the order being processed (opened from "more items"). Dismissing it
 * tells a BottomSheetDismissListener activity, which then runs the navigation it deferred.
 */
public final class OrderItemsBottomSheetFragment extends BottomSheetDialogFragment {

    private static final String ORDER_ITEMS = "ORDER_ITEMS";

    /**
     * The items travel as a parcelable list in the arguments. A null list is accepted and ends up
     * as an empty list on screen.
     */
    public static OrderItemsBottomSheetFragment newInstance(ArrayList<OrderItemDetails> orderItems) {
        OrderItemsBottomSheetFragment fragment = new OrderItemsBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ORDER_ITEMS, orderItems);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The sheet is only a list of the order's items, so it is built here rather than inflated.
        ArrayList<OrderItemDetails> items = null;
        // If the arguments or the list are missing, items stays null, and the adapter then gets a
        // new empty list instead of null.
        if (getArguments() != null) {
            items = getArguments().getParcelableArrayList(ORDER_ITEMS);
        }
        RecyclerView view = new RecyclerView(requireContext());
        // Converts 16 dp to pixels; for example, a density of 3 gives 48 px on every side.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        // Turning off clipToPadding lets rows scroll through the padded area, so the padding shows
        // only at the two ends of the list.
        view.setClipToPadding(false);
        // WRAP_CONTENT height keeps the sheet short when the order has only a few items.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        view.setAdapter(new OrderItemsAdapter(getContext(), items == null ? new ArrayList<>() : items));
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // super.onDismiss runs first, so the dialog is already closed when the activity reacts.
        // getActivity() can be null once the fragment is detached; instanceof is false for null,
        // so the callback is then skipped.
        super.onDismiss(dialog);
        if (getActivity() instanceof BottomSheetDismissListener) {
            ((BottomSheetDismissListener) getActivity()).onBottomSheetDismiss();
        }
    }
}
