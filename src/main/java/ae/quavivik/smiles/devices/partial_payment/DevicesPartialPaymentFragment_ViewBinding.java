/*
 * Binds the partial payment fragment's views in the constructor. Each required view is looked up
 * in source, cast to its field type and stored on the fragment. Clickable views get debounced
 * listeners that call the fragment's handlers, and the clicked views are also kept in fields of
 * this binding. The base binding runs first, so its own fields are already set.
 */
package ae.quavivik.smiles.devices.partial_payment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseFragment_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.techery.progresshint.addition.widget.SeekBar;

public class DevicesPartialPaymentFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * The fragment whose fields and handlers this binding uses; the click listeners capture it.
     */
    private DevicesPartialPaymentFragment target;
    private View rlLastCreditCardViewRef;
    private View rlAnotherCreditCardViewRef;

    public DevicesPartialPaymentFragment_ViewBinding(DevicesPartialPaymentFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing or the view has another type. A layout without any of these ids therefore
        // fails at bind time.
        target.etPoints = Utils.findRequiredViewAsType(source, R.id.et_points, "field 'etPoints'", EditText.class);
        target.availablePoints = Utils.findRequiredViewAsType(source, R.id.availablePoints, "field 'availablePoints'", TextView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.tvRemainingPoints = Utils.findRequiredViewAsType(source, R.id.tv_remaining_points, "field 'tvRemainingPoints'", TextView.class);
        target.pointsRequired = Utils.findRequiredViewAsType(source, R.id.pointsRequired, "field 'pointsRequired'", TextView.class);
        target.totalPointsFooter = Utils.findRequiredViewAsType(source, R.id.total_points, "field 'totalPointsFooter'", TextView.class);
        target.aedRequired = Utils.findRequiredViewAsType(source, R.id.aedRequired, "field 'aedRequired'", TextView.class);
        target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTvTotalAmount'", TextView.class);
        View view;
        // The view is fetched untyped first because the same object is both the field and the
        // click target; castView then checks its type.
        view = Utils.findRequiredView(source, R.id.payButton, "field 'payButton' and method 'onPayButtonClick'");
        target.payButton = Utils.castView(view, R.id.payButton, "field 'payButton'", Button.class);
        payButtonViewRef = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click's posted
        // reset runs, so a quick double tap calls onPayButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayButtonClick();
            }
        });
        // The radio button and the rl_another_credit_card row both call onAnotherCreditCardClicked
        // with the clicked view, so the handler may receive either one.
        view = Utils.findRequiredView(source, R.id.rb_another_credit_card, "field 'rbAnotherCreditCard' and method 'onAnotherCreditCardClicked'");
        target.rbAnotherCreditCard = Utils.castView(view, R.id.rb_another_credit_card, "field 'rbAnotherCreditCard'", RadioButton.class);
        rbAnotherCreditCardViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAnotherCreditCardClicked(p0);
            }
        });
        // rb_last_credit_card and rl_last_credit_card share onLastCreditCardClicked in the same
        // way.
        view = Utils.findRequiredView(source, R.id.rb_last_credit_card, "field 'rbLastCreditCard' and method 'onLastCreditCardClicked'");
        target.rbLastCreditCard = Utils.castView(view, R.id.rb_last_credit_card, "field 'rbLastCreditCard'", RadioButton.class);
        rbLastCreditCardViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLastCreditCardClicked(p0);
            }
        });
        // This SeekBar type comes from the progresshint library, not from android.widget.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_increasing, "field 'seekBar'", SeekBar.class);
        target.mTVPayWithAnotherCreditCard = Utils.findRequiredViewAsType(source, R.id.tv_pay_with_another_card, "field 'mTVPayWithAnotherCreditCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_last_credit_card, "field 'mRLLastCreditCard' and method 'onLastCreditCardClicked'");
        target.mRLLastCreditCard = Utils.castView(view, R.id.rl_last_credit_card, "field 'mRLLastCreditCard'", RelativeLayout.class);
        rlLastCreditCardViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLastCreditCardClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_another_credit_card, "field 'addNewCard' and method 'onAnotherCreditCardClicked'");
        target.addNewCard = Utils.castView(view, R.id.rl_another_credit_card, "field 'addNewCard'", RelativeLayout.class);
        rlAnotherCreditCardViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAnotherCreditCardClicked(p0);
            }
        });
        target.lastUsedCreditTitle = Utils.findRequiredViewAsType(source, R.id.last_used_credit_title, "field 'lastUsedCreditTitle'", TextView.class);
        target.mTVLastCreditCardHash = Utils.findRequiredViewAsType(source, R.id.tv__last_credit_card_hash, "field 'mTVLastCreditCardHash'", TextView.class);
        // ns_body and change_card get only click listeners and no fragment field.
        view = Utils.findRequiredView(source, R.id.ns_body, "method 'onNestedScrollClick'");
        nsBodyViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNestedScrollClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.change_card, "method 'onChangeCardClick'");
        changeCardViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeCardClick();
            }
        });
    }

    /**
     * Declared below the constructor but without initializers, so the values the constructor
     * stored are not reset.
     */
    private View payButtonViewRef;
    private View rbAnotherCreditCardViewRef;
    private View rbLastCreditCardViewRef;
    private View nsBodyViewRef;
    private View changeCardViewRef;
}
