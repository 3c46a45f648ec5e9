/*
 * Shows a bottom sheet that lists phone numbers and dials the one the user taps. A caller builds
 * it with getInstance, which stores the list before any view exists. onCreateView then binds the
 * views with ButterKnife, and initUI gives that same list to CallListSheetAdapter, with this
 * fragment as the selection callback. A tapped row reports its position back through
 * onNumberSelected, which looks up the number, passes it to Utils.callNumber and dismisses the
 * sheet. The cancel button only dismisses.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.mamba.restaurantdetails.adapters.CallListSheetAdapter;
import ae.quavivik.smiles.utils.Utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class CallListBottomSheetFragment extends BottomSheetDialogFragment implements CallListSheetAdapter.OnPhoneNumberSelected {

    @BindView(R.id.rvPhoneList)
    RecyclerView rvPhone;

    /**
     * Starts empty, so the adapter gets a list even if setList is never called. setList replaces
     * this reference instead of copying the entries.
     */
    private ArrayList<String> list= new ArrayList<>();

    public static CallListBottomSheetFragment getInstance(ArrayList<String> phoneList) {
        CallListBottomSheetFragment fragment = new CallListBottomSheetFragment();
        // The list is kept only in this field, not in the arguments, so it must be set before the
        // view is created for initUI to use it.
        fragment.setList(phoneList);
        return fragment;
    }

    public CallListBottomSheetFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(ae.quavivik.smiles.R.layout.bottom_sheet_call_list, container, false);
        ButterKnife.bind(this, view);

        initUI();
        return view;
    }

    private void initUI() {

        rvPhone.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvPhone.setLayoutManager(linearLayoutManager);
        rvPhone.setNestedScrollingEnabled(false);

        // The adapter reports a row position, not a number, so onNumberSelected depends on this
        // exact list being the one the adapter shows.
        CallListSheetAdapter adapter = new CallListSheetAdapter(requireActivity(), list,this::onNumberSelected);
        rvPhone.setAdapter(adapter);
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }


    @Override
    public void onNumberSelected(int position) {

        // The position indexes the shared list. For example, position 1 in a list of [A, B] dials
        // B, and the sheet then closes.
        Utils.callNumber(list.get(position), requireActivity());

        dismiss();
    }

    @OnClick(R.id.btnCancel)
    public void onCancel() {
        dismiss();
    }
}
