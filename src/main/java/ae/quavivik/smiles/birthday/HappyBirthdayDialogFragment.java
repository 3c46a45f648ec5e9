/*
 * Dialog that shows a birthday gift message with two buttons. newInstance stores the click
 * callbacks in fields and the gift data in the argument bundle. onCreateView inflates the layout,
 * binds the views, reads the gift back and calls initUI, which sets backgrounds, wires the buttons
 * and fills the texts. onCreateDialog removes the window title before the content is shown.
 */
package ae.quavivik.smiles.birthday;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.home.fetchbirthdaygift.BirthdayGiftResponse;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

public class HappyBirthdayDialogFragment extends DialogFragment {

    /**
     * Callbacks are kept only in fields, not in the arguments, so a fragment rebuilt through the
     * empty constructor has none; the null checks in initUI then leave the buttons only
     * dismissing.
     */
    private View.OnClickListener onPositive;
    private View.OnClickListener onNegative;
    private BirthdayGiftResponse birthdayGiftResponse;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_title)
    TextView subTitle;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.view_surprise_button)
    Button viewSurpriseButton;

    @BindView(R.id.not_now_button)
    Button notNowButton;

    @BindView(R.id.dialog_happy_birthday_striped_layout)
    LinearLayout stripedLayout;
    @BindView(R.id.dialog_happy_birthday_blue_layout)
    LinearLayout blueLayout;

    public HappyBirthdayDialogFragment() {
        // Required empty public constructor
    }

    private void initUI() {
        // Backgrounds are loaded through AppCompatResources, which also inflates vector drawables
        // on older platform versions.
        stripedLayout.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.ic_striped_bg));
        blueLayout.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.ic_blue_bg_sparkles));
        // Both buttons dismiss first and then run their callback, if any, with the clicked view.
        notNowButton.setOnClickListener(view -> {
            dismiss();
            if (onNegative != null) {
                onNegative.onClick(view);
            }
        });

        viewSurpriseButton.setOnClickListener(view -> {
            dismiss();
            if (onPositive != null) {
                onPositive.onClick(view);
            }
        });

        // With no gift data, or with empty strings in it, the layout's default texts stay.
        if (birthdayGiftResponse != null) {
            if (!StringUtils.isEmpty(birthdayGiftResponse.getTitle())) {
                title.setText(birthdayGiftResponse.getTitle());
            }
            if (!StringUtils.isEmpty(birthdayGiftResponse.getSubTitle())) {
                subTitle.setText(birthdayGiftResponse.getSubTitle());
            }
            if (!StringUtils.isEmpty(birthdayGiftResponse.getName())) {
                name.setText(birthdayGiftResponse.getName());
            }
            if (!StringUtils.isEmpty(birthdayGiftResponse.getDescription())) {
                description.setText(birthdayGiftResponse.getDescription());
            }
            if (!StringUtils.isEmpty(birthdayGiftResponse.getViewButtonTxt())) {
                viewSurpriseButton.setText(birthdayGiftResponse.getViewButtonTxt());
            }

            if (!StringUtils.isEmpty(birthdayGiftResponse.getCancelButtonTxt())) {
                notNowButton.setText(birthdayGiftResponse.getCancelButtonTxt());
            }
        }
    }

    /**
     * Use this instead of the constructor: the gift is stored in the bundle under
     * BIRTHDAY_OUTPUT_KEY, which onCreateView reads.
     */
    public static HappyBirthdayDialogFragment newInstance(BirthdayGiftResponse birthdayGiftResponse, View.OnClickListener onPositive, View.OnClickListener onNegative) {
        HappyBirthdayDialogFragment fragment = new HappyBirthdayDialogFragment();
        fragment.onPositive = onPositive;
        fragment.onNegative = onNegative;
        Bundle args = new Bundle();
        args.putParcelable("BIRTHDAY_OUTPUT_KEY", birthdayGiftResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before content is added, and only when the dialog
        // has a window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_dialog_happy_birth_day, container);
        ButterKnife.bind(this, view);
        // Arguments are read after binding and before initUI, so initUI sees the gift; without
        // arguments the field stays null.
        if (getArguments() != null) {
            birthdayGiftResponse = getArguments().getParcelable("BIRTHDAY_OUTPUT_KEY");
        }
        initUI();
        return view;
    }
}
