/*
 * Shows a bottom sheet with an optional bold title, a message and a full-width OK button that
 * closes it. newInstance stores both strings in the fragment arguments, so Android still has them
 * when it re-creates the fragment. onCreateView reads them back while it builds the column of
 * views in code. The sheet takes its look from the app's bottom sheet dialog theme.
 */
package ae.quavivik.smiles.mamba.payment;

import ae.quavivik.smiles.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Sheet showing a title and a message from the payment screen, closed by its button. An empty
 * title hides the title view.
 */
public final class DisplayMessageBottomSheet extends BottomSheetDialogFragment {

    /**
     * Argument keys. newInstance writes under them and onCreateView reads under them, so the two
     * must change together.
     */
    private static final String TITLE = "TITLE";
    private static final String MESSAGE = "MESSAGE";

    /**
     * Either string may be null. A null or empty title hides the title view, and a null message
     * leaves the message view blank. A sheet created with the plain constructor has no arguments
     * and shows only the button.
     */
    public static DisplayMessageBottomSheet newInstance(String title, String message) {
        DisplayMessageBottomSheet fragment = new DisplayMessageBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(MESSAGE, message);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Every instance uses this theme, whatever theme the hosting activity has.
     */
    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built here rather than inflated: a title, the message and an OK button in a column.
        Context context = requireContext();
        // Converts 16 dp to pixels. With a density of 2.75 this gives 44 px around the sheet, and
        // the message then gets half of that (22 px) above it and the full 44 px below it.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setId(R.id.textview_title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        TextView messageView = new TextView(context);
        messageView.setId(R.id.textview_message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setPadding(0, padding / 2, 0, padding);
        Button okButton = new Button(context);
        okButton.setId(R.id.button_ok);
        okButton.setText(R.string.ok);
        view.addView(titleView);
        view.addView(messageView);
        // MATCH_PARENT width makes the button span the sheet inside its padding.
        view.addView(okButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Each read checks getArguments() first, so a sheet without arguments hides its title and
        // shows an empty message instead of throwing.
        String title = getArguments() != null ? getArguments().getString(TITLE) : null;
        String message = getArguments() != null ? getArguments().getString(MESSAGE) : null;
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        messageView.setText(message);
        // The button only dismisses the sheet; nothing is reported back to the caller.
        okButton.setOnClickListener(v -> dismiss());
        return view;
    }
}
