/*
 * Shows the smart-pay setup screen. Once its views are bound, it fills in the mobile number from
 * the host activity's account extra and asks the presenter for the confirmation text. That text
 * comes back through displaySmartPayConfirmationData. Confirm opens the device order summary with
 * this fragment's arguments, and cancel goes back. onCreateView calls the presenter without a null
 * check, so setPresenter must run first.
 */
package ae.quavivik.smiles.devices.smartpay_setup;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.core.models.billpayment.PaymentAccount;
import ae.quavivik.smiles.core.models.devices.SmartPayConfirmationResponse;
import ae.quavivik.smiles.devices.order_summary_screen_devices.OrderSummaryDevicesDetailsActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class SmartPaySetupFragment extends BaseFragment implements SmartPaySetupContract$View {
    SmartPaySetupContract$Presenter mPresenter;

    @BindView(R.id.tv_smart_pay_setup_title)
    TextView mTVSmartPayTitle;

    @BindView(R.id.tv_smart_pay_setup_message)
    TextView mTVSmartPayMessage;

    @BindView(R.id.tv_mobile_number)
    TextView mTVMobileNumber;

    public SmartPaySetupFragment() {
        // Requires empty public constructor
    }

    @Override
    public void setPresenter(SmartPaySetupContract$Presenter presenter) {
        mPresenter = presenter;
        // The presenter is also stored in the inherited mBasePresenter so that base-class code
        // sees the same instance.
        mBasePresenter = presenter;
    }

    @Override
    public void displaySmartPayConfirmationData(SmartPayConfirmationResponse response) {
        // The presenter calls this on the main thread, so the text views can be written directly.
        mTVSmartPayTitle.setText(response.getTitle());
        mTVSmartPayMessage.setText(response.getBody());
    }

    @OnClick(R.id.tv_confirm)
    void onConfirmClick() {
        Intent intent = new Intent(getActivity(), OrderSummaryDevicesDetailsActivity.class);
        // For a newly created fragment the arguments are the activity's intent extras, so the
        // account and categoryId values travel on to the summary screen.
        if (getArguments() != null)
            intent.putExtras(getArguments());
        startActivity(intent);
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        // getActivity is null once the fragment is detached, and in that case the click does
        // nothing.
        if (getActivity() != null)
            getActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_smart_pay_setup, container, false);
        // Binding must come before mTVMobileNumber is written and before the fetch, whose callback
        // writes the title and message views.
        ButterKnife.bind(this, root);

        // The account is read from the activity's intent, not from the fragment's arguments.
        // Missing extras or a null account leave the number blank.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null)
            if (getActivity().getIntent().getExtras().containsKey("account")) {
                PaymentAccount account = (PaymentAccount) getActivity().getIntent().getExtras().getParcelable("account");
                if (account != null)
                    mTVMobileNumber.setText(account.getAccountNumber());
            }
        // This starts the fetch, and the presenter shows progress before the request goes out.
        mPresenter.getSmartPayConfirmation();
        return root;
    }
}
