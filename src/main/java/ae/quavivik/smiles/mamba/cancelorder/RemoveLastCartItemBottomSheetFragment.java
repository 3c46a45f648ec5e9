/*
 * Bottom sheet that asks the user to confirm removing a cart item. newInstance stores the item in
 * the arguments bundle, and onCreateView binds the views and then reads the item back in initUI.
 * The title changes when the item carries choice ids. Confirming passes the item with false to the
 * callback set through setCallBack and then dismisses; cancelling only dismisses.
 */
package ae.quavivik.smiles.mamba.cancelorder;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.cart.ChoiceCartDetail;
import ae.quavivik.smiles.interfaces.RemoveCartLastItemInterface;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class RemoveLastCartItemBottomSheetFragment extends BottomSheetDialogFragment {

    @BindView(R.id.switchTitle)
    TextView textViewTitle;
    @BindView(R.id.textview_description)
    TextView textViewDescription;

    private ChoiceCartDetail item;
    private RemoveCartLastItemInterface callBack;

    private void initUI() {
        // Requires creation through newInstance: without that bundle getArguments returns null,
        // and the item is used right away.
        item = getArguments().getParcelable("item");
        if(item.getChoiceIdsValue() != null) {
            textViewTitle.setText(R.string.you_have_customised_this_item_are_you_sure_you_want_to_remove_it);
            textViewDescription.setVisibility(View.GONE);
        }
    }

    public static RemoveLastCartItemBottomSheetFragment newInstance(ChoiceCartDetail item) {
        RemoveLastCartItemBottomSheetFragment removeLastCartItemBottomSheetFragment = new RemoveLastCartItemBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("item",item);
        removeLastCartItemBottomSheetFragment.setArguments(bundle);
        return removeLastCartItemBottomSheetFragment;
    }

    /**
     * The callback lives only in this field, not in the arguments, so a fragment recreated by the
     * system has none and a remove tap then just dismisses.
     */
    public void setCallBack(RemoveCartLastItemInterface callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_remove_last_cart_item, container, false);
        ButterKnife.bind(this,view);
        initUI();
        return view;
    }

    @OnClick(R.id.textview_remove)
    void onRemoveClick() {
        if(callBack != null && item != null) {
            callBack.onRemoveClick(item, false);
        }
        dismiss();
    }

    @OnClick(R.id.textview_cancel)
    void onNoCancelOrderClick() {
        dismiss();
    }

}
