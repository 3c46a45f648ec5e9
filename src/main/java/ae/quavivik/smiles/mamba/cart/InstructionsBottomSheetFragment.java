/*
 * Shows a bottom sheet for typing a free-text cooking or delivery instruction and hands the result
 * to the parent fragment. newInstance stores the type name and any existing text in the arguments.
 * onAttach keeps the activity, onCreate takes the parent fragment as the listener, and
 * onCreateView binds the views and runs initUI. initUI sets the texts for the type, adds a live
 * character counter and prefills the field. Save passes the current text, the type and true to the
 * listener, then closes the sheet.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.interfaces.OnInstructionsSavedListener;
import ae.quavivik.smiles.mamba.cart.enums.InstructionType;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.apache.commons.lang3.StringUtils;

public class InstructionsBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * These keys are shared by newInstance and initUI. The type is stored as
     * InstructionType.toString() and compared in the same form.
     */
    public static String EXTRA_KEY_INSTRUCTION = "INSTRUCTION";
    public static String EXTRA_KEY_INSTRUCTION_TYPE = "INSTRUCTION_TYPE";

    /**
     * Kept when the type argument matches neither known value. In that case the titles and hint
     * also stay as in the layout.
     */
    InstructionType instructionType = InstructionType.COOKING;

    /**
     * Set in onAttach and cleared in onDetach. initUI skips all setup while it is null.
     */
    Activity mActivity;
    OnInstructionsSavedListener listener;

    @BindView(R.id.et_cooking_instructions)
    EditText et_cooking_instructions;
    @BindView(R.id.tv_counter)
    TextView tv_counter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;
    @BindView(R.id.tv_description)
    TextView tv_description;

    @BindView(R.id.save_button)
    TextView save_button;


    private void initUI() {
        // Without a type key in the arguments, the sheet keeps the layout's texts and no counter
        // watcher is added.
        if (mActivity != null && getArguments() != null && getArguments().containsKey(EXTRA_KEY_INSTRUCTION_TYPE)) {
            String instructionTypeString = getArguments().getString(EXTRA_KEY_INSTRUCTION_TYPE);
            String instructionText = getArguments().getString(EXTRA_KEY_INSTRUCTION);

            if (instructionTypeString != null) {
                if (instructionTypeString.equals(InstructionType.COOKING.toString())) {
                    this.instructionType = InstructionType.COOKING;

                    tv_title.setText(getString(R.string.cart_cooking_instruction_title));
                    tv_subtitle.setText(getString(R.string.cart_cooking_instruction_label));
                    tv_description.setText(getString(R.string.cart_cooking_instruction_description));
                    et_cooking_instructions.setHint(getString(R.string.cart_cooking_instruction_hint));
                } else if (instructionTypeString.equals(InstructionType.DELIVERY.toString())) {
                    this.instructionType = InstructionType.DELIVERY;

                    tv_title.setText(getString(R.string.cart_delivery_instruction_title));
                    tv_subtitle.setText(getString(R.string.cart_delivery_instruction_label));
                    tv_description.setText(getString(R.string.cart_delivery_instruction_description));
                    et_cooking_instructions.setHint(getString(R.string.cart_delivery_instruction_hint));
                }

                // The counter starts at zero before any text is entered or prefilled.
                tv_counter.setText(getString(R.string.cart_cooking_instruction_word_count, String.valueOf(0)));

                // The watcher is added before the prefill below, so the setText call fires it. For
                // example, a 12-character saved instruction makes the counter show 12 instead of
                // 0.
                et_cooking_instructions.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String text = s.toString();
                        // Counts characters of the whole text, spaces included, not words.
                        tv_counter.setText(getString(R.string.cart_cooking_instruction_word_count, String.valueOf(text.length())));
                    }
                });

                // Null, empty or whitespace-only text is not put into the field, so the hint stays
                // visible.
                if (StringUtils.isEmpty(instructionText) || StringUtils.isBlank(instructionText)) {
                    return;
                }
                et_cooking_instructions.setText(instructionText);
            }
        }
    }

    public static InstructionsBottomSheetFragment newInstance(InstructionType type, String instructionText) {
        Bundle args = new Bundle();
        // The type must be non-null, since its toString form is what initUI matches against.
        args.putString(EXTRA_KEY_INSTRUCTION_TYPE, type.toString());
        args.putString(EXTRA_KEY_INSTRUCTION, instructionText);
        InstructionsBottomSheetFragment fragment = new InstructionsBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
    }

    /**
     * Casts the given parent fragment to the listener type. A parent that does not implement it
     * causes a ClassCastException with a descriptive message.
     */
    public void onAttachToParentFragment(Fragment fragment) {
        try {
            listener = (OnInstructionsSavedListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement OnCookingInstructionsSavedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every create, including after recreation, so the listener is set before the
        // views and the save button exist.
        onAttachToParentFragment(getParentFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_add_cooking_instructions, container, false);
        ButterKnife.bind(this, rootView);
        initUI();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep a reference to the activity after detaching.
        mActivity = null;
    }

    @OnClick(R.id.save_button)
    void onSaveButtonClick() {
        // Sends the text exactly as typed, untrimmed, together with the type chosen in initUI.
        listener.onInstructionsSaved(et_cooking_instructions.getText().toString(), instructionType, true);
        dismissAllowingStateLoss();
    }
}
