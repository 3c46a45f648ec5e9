/*
 * Shows a bottom sheet with Yes and No buttons and reports the choice to the hosting activity.
 * onAttach stores the host Activity and, if the host implements HomeServicesCancelActionsListener,
 * keeps it as the Yes callback. onCreateView then binds and wires the two buttons, so attach must
 * come first. No dismisses the sheet and Yes calls onYesClicked. Dismissals are passed on to the
 * host when it implements DialogInterface.OnDismissListener, and onDetach clears the stored
 * Activity.
 */
package ae.quavivik.smiles.travel;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseBottomSheetDialog;
import ae.quavivik.smiles.interfaces.OnCartWithChoiceUpdateListener;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class HomeServicesExitBottomSheetFragment extends BaseBottomSheetDialog {

    @BindView(R.id.exit_yes_button)
    TextView yesButton;

    @BindView(R.id.exit_no_button)
    TextView noButton;

    /**
     * Stays null when the attaching context does not implement the interface, and in that case
     * tapping Yes does nothing.
     */
    private HomeServicesCancelActionsListener homeServicesCancelActionsListener;

    /**
     * Set in onAttach and cleared in onDetach. initUI wires the buttons only while it is non-null,
     * and onDismiss forwards through it.
     */
    Activity mActivity;

    OnCartWithChoiceUpdateListener listener;


    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // listener stays null when the host activity does not implement
            // OnCartWithChoiceUpdateListener.
            if(getActivity() instanceof OnCartWithChoiceUpdateListener) {
                this.listener = (OnCartWithChoiceUpdateListener)getActivity();
            }
        }
        catch(ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement OnCartWithChoiceUpdateListener");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }

        try {
            homeServicesCancelActionsListener = (HomeServicesCancelActionsListener) context;
        } catch (ClassCastException e) {
            // The hosting activity does not implement
            // HomeServicesCancelActionsListener.
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_exit_home_services, container, false);
        // Binding must come before initUI, which uses noButton and yesButton.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }


    private void initUI() {
        if(mActivity!=null){
            // dismissAllowingStateLoss closes the sheet even after the host's state has been
            // saved, where a plain dismiss would throw.
            noButton.setOnClickListener(view -> dismissAllowingStateLoss());
            // This handler does not dismiss the sheet itself; it only calls the host's callback.
            yesButton.setOnClickListener(view -> {
                try{
                    if (homeServicesCancelActionsListener != null) {
                        homeServicesCancelActionsListener.onYesClicked();
                    }
                }catch (IllegalStateException e){
                    e.printStackTrace();
                }
            });

        }
    }

    /**
     * Creates the sheet with an empty argument Bundle, which nothing in this class reads.
     */
    public static HomeServicesExitBottomSheetFragment newInstance() {
        HomeServicesExitBottomSheetFragment fragment = new HomeServicesExitBottomSheetFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // mActivity is null after onDetach, so a dismissal that arrives then is not forwarded.
        if(mActivity instanceof DialogInterface.OnDismissListener){
            ((DialogInterface.OnDismissListener)mActivity).onDismiss(dialog);
        }
    }



}
