/*
 * Shows a bottom sheet, themed by AppBottomSheetDialogTheme, whose view is built in code rather
 * than from a layout. The view is a vertical stack holding a prompt and two full-width buttons.
 * ButterKnife binds the sheet to that view when it is created, and the unbinder it returns is
 * released in onDestroyView. The rate handler first tries the store app's market URI for this
 * app's own package. If no activity takes that URI, it falls back to the web listing, and it
 * dismisses the sheet either way.
 */
package ae.quavivik.smiles.mamba.ordertracking;

import ae.quavivik.smiles.R;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Sheet asking the user to rate the app after an order: "rate" opens the app's store page (the
 * web page when no store app is installed), "cancel" only closes the sheet.
 */
public final class BottomSheetAppRating extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and null before it. onDestroyView checks it, so a view that was never
     * created is not unbound.
     */
    private Unbinder unbinder;

    /**
     * Takes no arguments and sets none, so the sheet needs nothing from its caller.
     */
    public static BottomSheetAppRating newInstance() {
        return new BottomSheetAppRating();
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built here rather than inflated: a prompt and the two buttons BottomSheetAppRating_ViewBinding
        // binds by id.
        Context context = requireContext();
        // Converts 16dp to pixels. At density 2.75 this gives 44, which is used for the outer
        // padding and for the gap under the prompt.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setPadding(padding, padding, padding, padding);
        view.setBackgroundColor(Color.WHITE);
        TextView prompt = new TextView(context);
        prompt.setText(R.string.rate_smiles);
        prompt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        prompt.setPadding(0, 0, 0, padding);
        Button rateButton = new Button(context);
        rateButton.setId(R.id.rate_smiles_button);
        rateButton.setText(R.string.rate_smiles);
        Button cancelButton = new Button(context);
        cancelButton.setId(R.id.cancel_button);
        cancelButton.setText(R.string.cancel);
        view.addView(prompt);
        view.addView(rateButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.addView(cancelButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Bound only after all three children are added, because the ids are looked up in the
        // finished view tree.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    void onCancelClicked() {
        dismiss();
    }

    void onRateSmilesButtonClicked() {
        String packageName = requireContext().getPackageName();
        try {
            // A market: URI is handled only by a store app. When none is installed, startActivity
            // throws ActivityNotFoundException, which leads to the web URL.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // Reached after either intent has started, so the sheet closes once the store or the
        // browser takes over.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
