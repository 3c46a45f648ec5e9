package ae.quavivik.smiles.home;

import ae.quavivik.smiles.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Birthday greeting dialog: a fixed layout whose only control, OK, closes the dialog.
 */
public class BirthDayDialogFragment extends DialogFragment {

    @BindView(R.id.okButton)
    Button okButton;

    public static BirthDayDialogFragment newInstance() {
        BirthDayDialogFragment fragment = new BirthDayDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_dialog_birth_day, container);
        ButterKnife.bind(this, view);
        okButton.setOnClickListener(v -> dismiss());
        return view;
    }
}
