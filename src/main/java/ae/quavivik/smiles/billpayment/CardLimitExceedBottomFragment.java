/*
 * Bottom sheet, using the app's bottom-sheet theme, with two actions. The okay action notifies an
 * OnCardLimitExceedDialogListener through onManageCardsClicked and then closes. The later action
 * only closes.
 */
package ae.quavivik.smiles.billpayment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.interfaces.OnCardLimitExceedDialogListener;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CardLimitExceedBottomFragment extends BottomSheetDialogFragment implements OnCardLimitExceedDialogListener {

    private OnCardLimitExceedDialogListener listener;

    /**
     * The listener is held in a plain field, not in the arguments, so it is set only on instances
     * built here.
     */
    public static CardLimitExceedBottomFragment newInstance(OnCardLimitExceedDialogListener listener) {
        CardLimitExceedBottomFragment fragment = new CardLimitExceedBottomFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Without a listener, the parent fragment is used if it implements the interface. The sheet is
     * dismissed whether or not any listener was found.
     */
    @OnClick
    void onBtnOkayClick() {
        if (listener == null && getParentFragment() instanceof OnCardLimitExceedDialogListener) {
            listener = (OnCardLimitExceedDialogListener) getParentFragment();
        }
        if (listener != null) {
            listener.onManageCardsClicked();
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_limit_exceed_bottom, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The sheet's own implementation of the interface does nothing.
     */
    @Override
    public void onManageCardsClicked() {

    }

    /**
     * Closes the sheet without notifying any listener.
     */
    @OnClick
    void onLaterClicked() {
        dismiss();
    }
}
