/*
 * Shows a bottom sheet that describes a card offer, using a UserCBDDetailsResponse passed in the
 * fragment arguments under "CBD_DETAILS_KEY". onCreateView inflates the layout, binds the
 * annotated views through ButterKnife, reads the response and then calls initUI, which fills the
 * header texts, the card image and the benefits list. The apply action dismisses the sheet and
 * starts CBDCreditCardFormActivity for a result with request code 328, passing on the same
 * response under the same key. The close action only dismisses.
 */
package ae.quavivik.smiles.cbdcreditcard;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.cbdcreditcard.adapters.CBDCreditCardBenefitsAdapter;
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsResponse;
import ae.quavivik.smiles.home.adapters.MarginDecoration;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class CBDCreditCardSheetDialog extends BottomSheetDialogFragment {

    @BindView(R.id.benefits_recycler)
    RecyclerView benefitsRecycler;

    @BindView(R.id.cbd_credit_card_image)
    ImageView cbdCreditCardImage;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.sub_title)
    TextView subTitle;

    @BindView(R.id.benefits_title)
    TextView benefitsTitle;

    /**
     * Parcelable response read from the arguments; it is null when no arguments were set, and then
     * initUI leaves every view at its layout defaults and sets no adapter.
     */
    private UserCBDDetailsResponse userCBDDetailsResponse;

    /**
     * initializes the views
     */
    private void initUI() {
        // The list is set up before the null checks, so the recycler always has a layout manager
        // even with no data; requireNonNull throws if the fragment is not attached to an activity.
        benefitsRecycler.addItemDecoration(new MarginDecoration(Objects.requireNonNull(getActivity())));
        benefitsRecycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        benefitsRecycler.setLayoutManager(linearLayoutManager);

        // Each field is applied only when it is non-null, so missing fields keep the layout's
        // text, and the image is loaded only for a non-empty URL.
        if (userCBDDetailsResponse != null) {
            if (userCBDDetailsResponse.getCbdCard() != null) {
                if (userCBDDetailsResponse.getCbdCard().getTitle() != null)
                    title.setText(userCBDDetailsResponse.getCbdCard().getTitle());
                if (userCBDDetailsResponse.getCbdCard().getDesc() != null)
                    subTitle.setText(userCBDDetailsResponse.getCbdCard().getDesc());
                if (userCBDDetailsResponse.getCbdCard().getImg() != null && !userCBDDetailsResponse.getCbdCard().getImg().isEmpty())
                    ImageUtil.loadImage(Objects.requireNonNull(getActivity()), userCBDDetailsResponse.getCbdCard().getImg(), cbdCreditCardImage);
            }

            // The response type text becomes the heading above the benefits list.
            if (userCBDDetailsResponse.getType() != null)
                benefitsTitle.setText(userCBDDetailsResponse.getType());

            // The adapter receives the list as is; a null list yields zero rows.
            CBDCreditCardBenefitsAdapter benefitsAdapter = new CBDCreditCardBenefitsAdapter(getActivity(), userCBDDetailsResponse.getCbdCardDetailsList());
            benefitsRecycler.setAdapter(benefitsAdapter);
        }
    }

    @OnClick
    void onApplyButtonClick() {
        // Dismissal is requested first, and the form is still started through getActivity, whose
        // onActivityResult later receives request code 328.
        onCloseIconClick();
        Intent intent = new Intent(getActivity(), CBDCreditCardFormActivity.class);
        intent.putExtra("CBD_DETAILS_KEY", userCBDDetailsResponse);
        Objects.requireNonNull(getActivity()).startActivityForResult(intent, 328);
    }

    @OnClick
    void onCloseIconClick() {
        try {
            // dismissAllowingStateLoss lets the sheet close even after the host has saved its
            // state; a NullPointerException here is only printed.
            dismissAllowingStateLoss();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cbd_credit_card, container, false);
        // Views must be bound before initUI touches them.
        ButterKnife.bind(this, view);
        // The arguments must be read before initUI, which depends on the response.
        if (getArguments() != null)
            userCBDDetailsResponse = getArguments().getParcelable("CBD_DETAILS_KEY");

        initUI();
        return view;
    }
}
