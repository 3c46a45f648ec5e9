/*
 * Shows a dialog with an image, a title, a description and an OK button, filled from arguments set
 * by newInstance. onCreateDialog removes the window title. onCreateView reads the arguments, binds
 * the views and fills them in initUI. Any OK-button listener has to be set through onPositive
 * before the view is created, because initUI is the only place that attaches it.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.util.ImageUtil;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ProfileUpdatedDialogFragment extends DialogFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.ok_button)
    Button okButton;
    @BindView(R.id.image_view)
    ImageView imageView;
    /**
     * Held only in memory, not in the arguments, so it is lost if the fragment is recreated from
     * saved state.
     */
    private View.OnClickListener onPositive;
    private String imageUrl;
    private String titleS;
    private String descriptionS;

    /**
     * The values go into the arguments bundle, so they survive fragment recreation, unlike the
     * click listener.
     */
    public static ProfileUpdatedDialogFragment newInstance(String imageUrl, String title, String description) {
        ProfileUpdatedDialogFragment profileUpdatedDialogFragment = new ProfileUpdatedDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_URL_KEY", imageUrl);
        bundle.putString("TITLE_KEY", title);
        bundle.putString("DESCRIPTION_KEY", description);
        profileUpdatedDialogFragment.setArguments(bundle);
        return profileUpdatedDialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature works only before the dialog's content is set, which is why it is called
        // here, straight after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_profile_updated_dialog, container);
        // getArguments() is non-null only for fragments created through newInstance; other
        // instances would fail here.
        imageUrl = getArguments().getString("IMAGE_URL_KEY");
        titleS = getArguments().getString("TITLE_KEY");
        descriptionS = getArguments().getString("DESCRIPTION_KEY");
        // Binding comes after the arguments are read and before initUI, which writes to the bound
        // views.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    /**
     * A null or empty value leaves that view as the layout defines it. For example, an empty title
     * keeps the layout's default title text.
     */
    private void initUI() {
        if (imageUrl != null && !imageUrl.isEmpty())
            ImageUtil.loadImage(getActivity(), imageUrl, imageView);

        if (titleS != null && !titleS.isEmpty())
            title.setText(titleS);

        if (descriptionS != null && !descriptionS.isEmpty())
            description.setText(descriptionS);

        // If no listener was set, the OK button has no click handler of its own.
        if(onPositive != null){
            okButton.setOnClickListener(onPositive);
        }
    }

    /**
     * Replaces any earlier listener; it takes effect only if called before onCreateView.
     */
    public void onPositive(View.OnClickListener onLogoutClicked) {
        this.onPositive = onLogoutClicked;
    }
}
