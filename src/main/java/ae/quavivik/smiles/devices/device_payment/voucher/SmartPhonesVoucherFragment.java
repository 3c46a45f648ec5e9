/*
 * Shows a dialog where the user types a promo code and submits it for validation. On creation it
 * binds views, injects its presenter with a category id from the arguments, and enables OK only
 * while the field holds non-blank text. OK sends the code and two argument ids to the presenter. A
 * valid result goes back to the target fragment and the dialog closes; an invalid one reveals the
 * error text.
 */
package ae.quavivik.smiles.devices.device_payment.voucher;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.control.AppControl;
import ae.quavivik.smiles.core.models.devices.DevicesPromoCodeResponse;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.customviews.EditTextWithClear;
import ae.quavivik.smiles.devices.device_payment.voucher.dagger.DaggerSmartPhoneVoucherComponent;
import ae.quavivik.smiles.devices.device_payment.voucher.dagger.SmartPhoneVoucherModule;
import ae.quavivik.smiles.interfaces.CustomDialogInterface;
import ae.quavivik.smiles.util.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class SmartPhonesVoucherFragment extends DialogFragment implements SmartPhonesVoucherContract$View, CustomDialogInterface {
    @Inject
    SmartPhonesVoucherPresenter mPresenter;
    @BindView(R.id.et_enter_promo_code)
    EditTextWithClear mETEnterPromoCode;
    @BindView(R.id.error_text)
    TextView mTVError;
    @BindView(R.id.tv_ok)
    TextView mTVOk;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_promo_code, container, false);

        // Binding must come first, because the text watcher and click handlers below use the
        // fields it sets.
        ButterKnife.bind(this, view);
        // Injection happens only when arguments exist; without them mPresenter stays null, which
        // is why onDestroy checks it.
        if (getArguments() != null) {
            DaggerSmartPhoneVoucherComponent.builder().appComponent(((AppControl) getActivity().getApplication())
                    .getAppComponent()).smartPhoneVoucherModule(new SmartPhoneVoucherModule(this,
                    getArguments().getString("categoryId"))).build().inject
                    (SmartPhonesVoucherFragment.this);
        }
        mETEnterPromoCode.addIcon(R.color.transparent);

        // Each text change maps to whether the text has any non-whitespace character. Typing only
        // spaces leaves OK disabled, while a code such as SAVE10 enables it.
        RxTextView.textChanges(mETEnterPromoCode).map(charSequence -> {
            return StringUtils.isNotBlank(charSequence);

        }).subscribe(aBoolean -> {
            if (aBoolean) {
                mTVOk.setEnabled(true);
            } else {
                mTVOk.setEnabled(false);
            }
        });
        return view;
    }

    @Override
    public void onNegative(Dialog dialog, View view, String type) {

    }

    @Override
    public void onPositive(Dialog dialog, View view, String type) {

    }

    @Override
    public void onResend(Dialog dialog, View view, String type) {

    }

    @Override
    public void setPresenter(SmartPhonesVoucherContract$Presenter presenter) {
    }

    @Override
    public void showProgressbar() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showErrorDialog(String errorMessage) {

    }

    @Override
    public void showGeneralError() {
        // Any exception while building or showing the dialog is logged rather than thrown. One
        // example is getString failing because the fragment is no longer attached.
        try {
            CustomDialogModel customDialogModel = new CustomDialogModel(this);
            customDialogModel.setTitle(getString(R.string.error));
            customDialogModel.setMessage(getString(R.string.oopsSomethingWentWrong));
            customDialogModel.setHideNegativeButton(true);
            customDialogModel.setGravity(Gravity.CENTER);
            customDialogModel.setType("INTRO_ERROR_DIALOG");
            customDialogModel.show();

            dismissProgress();

        } catch (Exception e) {
            Util.logException(e);
        }
    }

    @OnClick(R.id.tv_ok)
    void OnOkClick() {
        // Argument order matters: devices_uuid goes in as the correlation id and demand_id as the
        // demand id. With no arguments bundle, both are null.
        mPresenter.checkIsValidVoucher(mETEnterPromoCode.getText().toString()
                , getArguments() != null ? getArguments().getString("devices_uuid") : null
                , getArguments() != null ? getArguments().getString("demand_id") : null);
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        dismiss();
    }

    @Override
    public void displayVoucherIsValid(DevicesPromoCodeResponse response, String promoCode) {
        // Valid means the response flag is true. The percentage, promo type and entered code are
        // then packed into a result Intent.
        if (response.isValid()) {
            Intent intent = new Intent();
            intent.putExtra("percentage", response.getMPercentage());
            intent.putExtra("promo_code_type", response.getMPromoType());
            intent.putExtra("promo_code", promoCode);
            // The result is delivered by calling the target fragment's onActivityResult directly
            // with the request code it registered. The dialog then dismisses itself.
            getTargetFragment()
                    .onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            dismiss();
        } else {
            // The dialog stays open so the user can edit the code and submit again.
            mTVError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing subscriptions stops pending check and log requests from calling back into a
        // destroyed view.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroy();
    }
}
