/*
 * Bottom sheet that shows a conversion for the user to confirm. newInstance puts both loyalty
 * programs and both amounts into the fragment arguments. onCreateView binds the views and then
 * calls initUI, which reads those arguments back and builds each label from a program's code label
 * and unit. The confirm button calls whatever listener was set through onPositive. That listener
 * lives only in this instance, not in the arguments, so the caller sets it on each instance it
 * shows.
 */
package ae.quavivik.smiles.blockchain.convert;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ConvertConfirmationBottomSheetFragment extends BottomSheetDialogFragment {

    private static final String KEY_SELECT_PROGRAM_SOURCE = "KEY_SELECT_PROGRAM_SOURCE";
    private static final String KEY_SELECT_PROGRAM_TARGET = "KEY_SELECT_PROGRAM_TARGET";
    private static final String KEY_REQUESTED_VALUE = "KEY_REQUESTED_VALUE";
    private static final String KEY_CONVERTED_VALUE = "KEY_CONVERTED_VALUE";

    @BindView(R.id.convert_from_text_view)
    AppCompatTextView convertFromTextView;
    @BindView(R.id.convert_from_value_text_view)
    AppCompatTextView convertFromValueTextView;
    @BindView(R.id.points_gained_text_view)
    AppCompatTextView pointsGainedTextView;
    @BindView(R.id.points_gained_value_text_view)
    AppCompatTextView pointsGainedValueTextView;
    @BindView(R.id.confirmation_message)
    AppCompatTextView confirmationMessageTextView;

    private LoyaltyProgram sourceLoyaltyProgram;
    private LoyaltyProgram targetLoyaltyProgram;
    private long requestedValue;
    private long convertedValue;
    /**
     * Null until onPositive is called. While it is null, taps on confirm do nothing.
     */
    private View.OnClickListener onPositive;

    /**
     * Replaces any earlier listener, so only the last one set is called.
     */
    public void onPositive(View.OnClickListener listener) {
        onPositive = listener;
    }

    private void initUI() {

        // Arguments are null only if the fragment was built without newInstance. In that case
        // every text view keeps its layout text.
        if (getArguments() != null) {

            sourceLoyaltyProgram = getArguments().getParcelable(KEY_SELECT_PROGRAM_SOURCE);
            targetLoyaltyProgram = getArguments().getParcelable(KEY_SELECT_PROGRAM_TARGET);
            requestedValue = getArguments().getLong(KEY_REQUESTED_VALUE);
            convertedValue = getArguments().getLong(KEY_CONVERTED_VALUE);

            // Both programs must be present in the arguments, or the getter calls throw. Example:
            // code label "ABC" and unit "Points" give the format argument "ABC Points".
            convertFromTextView.setText(getString(R.string.convertPartner, sourceLoyaltyProgram.getTargetLoyaltyProgramCodeLabel()+" "+sourceLoyaltyProgram.getUnit()));
            // Example: requestedValue 500 with unit "Points" shows "500 Points". The long is
            // printed as is, with no grouping or sign handling.
            convertFromValueTextView.setText(String.valueOf(requestedValue)+" "+sourceLoyaltyProgram.getUnit());
            pointsGainedTextView.setText(getString(R.string.partner_points_you_will_get, targetLoyaltyProgram.getTargetLoyaltyProgramCodeLabel()+" "+targetLoyaltyProgram.getUnit()));
            pointsGainedValueTextView.setText(String.valueOf(convertedValue)+" "+targetLoyaltyProgram.getUnit());
            // The source text is passed with a leading space and the target text is not. The
            // format string decides where both appear.
            confirmationMessageTextView.setText(getString(R.string.conversion_confirmation_text, " "+sourceLoyaltyProgram.getTargetLoyaltyProgramCodeLabel()+" "+sourceLoyaltyProgram.getUnit(), targetLoyaltyProgram.getTargetLoyaltyProgramCodeLabel()+" "+targetLoyaltyProgram.getUnit()));
        }
    }

    /**
     * Both amounts are stored as longs and shown without change. This method does no conversion or
     * check of its own.
     */
    public static ConvertConfirmationBottomSheetFragment newInstance(LoyaltyProgram sourceSelectedProgram, LoyaltyProgram targetSelectedProgram,
                                                                     long requestedValue, long convertedValue) {
        ConvertConfirmationBottomSheetFragment fragment = new ConvertConfirmationBottomSheetFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SELECT_PROGRAM_SOURCE, sourceSelectedProgram);
        bundle.putParcelable(KEY_SELECT_PROGRAM_TARGET, targetSelectedProgram);
        bundle.putLong(KEY_REQUESTED_VALUE, requestedValue);
        bundle.putLong(KEY_CONVERTED_VALUE, convertedValue);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.bottom_sheet_convert_confirmation, container, false);

        // Must come before initUI, because initUI writes to the bound text views.
        ButterKnife.bind(this, root);
        initUI();

        return root;
    }

    @OnClick(R.id.confirm_button)
    void onConfirmButtonClick(View v) {
        if (onPositive != null)
            onPositive.onClick(v);
    }
}
