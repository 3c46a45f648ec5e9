/*
 * Shows a dialog with an optional image, title and HTML description, plus cancel and send buttons.
 * newInstance stores the three strings in the arguments bundle; onCreateView reads them back,
 * binds the views, and initUI fills only the parts that are non-empty. The click handlers live in
 * plain fields set by onNegative and onPositive and are attached only in initUI. They must
 * therefore be set before the view is created, and because they are not in the arguments, a
 * re-created fragment has none.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.util.ImageUtil;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SendCouponDialogFragment extends DialogFragment {
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.description)
    TextView descriptionTextView;
    @BindView(R.id.cancel_button)
    Button cancelButton;
    @BindView(R.id.send_now_button)
    Button sendNowButton;
    private View rootView;
    private View.OnClickListener onNegative, onPositive;
    private String imageUrl, title, description;


    /**
     * Uses legacy-mode parsing on API 24 and above and the older single-argument call below that.
     */
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    private void initUI() {
        if (onNegative != null) {
            cancelButton.setOnClickListener(onNegative);
        }

        if (onPositive != null) {
            sendNowButton.setOnClickListener(onPositive);
        }

        // A null or empty value leaves the layout's default content in place. The same applies to
        // the title and description below.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            ImageUtil.loadImage(getActivity(), imageUrl, imageView);
        }

        if (title != null && !title.isEmpty()) {
            titleTextView.setText(title);
        }

        if (description != null && !description.isEmpty()) {
            descriptionTextView.setText(fromHtml(description));
        }
    }

    public static SendCouponDialogFragment newInstance(String imageUrl, String title, String description) {
        SendCouponDialogFragment sendCouponDialogFragment = new SendCouponDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_URL_KEY", imageUrl);
        bundle.putString("TITLE_KEY", title);
        bundle.putString("DESCRIPTION_KEY", description);
        sendCouponDialogFragment.setArguments(bundle);
        return sendCouponDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the window title bar. This must be requested before the dialog's content is set,
        // which is why it happens right after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_send_coupon_dialog, container);
        // The arguments are non-null only when the fragment was built through newInstance.
        imageUrl = getArguments().getString("IMAGE_URL_KEY");
        title = getArguments().getString("TITLE_KEY");
        description = getArguments().getString("DESCRIPTION_KEY");

        // Binding must come before initUI, because it fills the view fields that initUI writes to.
        ButterKnife.bind(this, rootView);
        initUI();
        return rootView;
    }

    public void onNegative(View.OnClickListener onNegative) {
        this.onNegative = onNegative;
    }

    public void onPositive(View.OnClickListener onPositive) {
        this.onPositive = onPositive;
    }

}
