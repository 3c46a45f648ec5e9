/*
 * Shows the sort options passed in the arguments as a bottom sheet. Choosing one sends the chosen
 * id and the count of selected options back to the target fragment, then closes the sheet. The
 * adapter works on the same list the fragment holds, so the count sees the flags as the adapter
 * just changed them.
 */
package ae.quavivik.smiles.devices.sort;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.devices.SortOption;
import ae.quavivik.smiles.interfaces.OnItemSelectedListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class DevicesSortFragment extends BottomSheetDialogFragment {


    @BindView(R.id.lv_sort_items)
    RecyclerView mLVBrands;

    @BindView(R.id.tv_apply_filters)
    Button applyButton;

    private ArrayList<SortOption> sortModels;


    private void initUI() {
        // The apply button is hidden because a choice takes effect as soon as it is tapped.
        applyButton.setVisibility(View.GONE);


        final DevicesSortAdapter mBrandAdapter = new DevicesSortAdapter(getActivity(),
                sortModels, new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // The adapter updates the flags before calling this, so the count reflects the new
                // choice.
                int count = 0;
                for (SortOption brand : sortModels) {
                    if (brand.isSelected()) {
                        count++;
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("SELECTED_SORT_ID", sortModels.get(position).getId());
                intent.putExtra("num_of_sort", count);

                // The result goes straight to the target fragment's onActivityResult with
                // RESULT_OK and this fragment's target request code, and then the sheet is
                // dismissed.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                dismiss();
            }
        });
        mLVBrands.setAdapter(mBrandAdapter);
        mBrandAdapter.notifyDataSetChanged();

    }



    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_sort_filter, container, false);

        // Binding comes first so mLVBrands and applyButton are set before initUI uses them.
        ButterKnife.bind(this, view);



        // Without arguments sortModels stays null, and the adapter shows no rows.
        if (getArguments() != null) {
            sortModels = getArguments().getParcelableArrayList("SORT_MODEL");
        }


        initUI();


        return view;
    }




}
