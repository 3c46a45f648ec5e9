/*
 * Lets the user pick a source and a target loyalty program, enter an amount, preview what it
 * converts to, and submit the conversion through the presenter. Program picks come from the
 * launching intent or from ChooseProgramsToConvertActivity results. Each pick goes through
 * setSmilesParter, then fillUIWithData, which calls setConversionValues once both sides are set.
 * That call sets the direction flag and seeds the amount field, and the amount's text-change
 * handler then validates it and computes the received value. The presenter answers through
 * onConversionSuccess or onConversionFailure. A success that needs verification opens an OTP
 * screen, and its result (request 1004) submits the conversion again with the returned hash.
 */
package ae.quavivik.smiles.blockchain.convert;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.blockchain.addmembership.AddMembershipOtpActivity;
import ae.quavivik.smiles.blockchain.convert.component.DaggerConvertComponent;
import ae.quavivik.smiles.blockchain.convert.module.ConvertMvpModule;
import ae.quavivik.smiles.blockchain.convert.mvp.ConvertContract;
import ae.quavivik.smiles.blockchain.convert.mvp.ConvertPresenter;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.blockchain.ConvertTransactionResponse;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.kt.presentation.termsandconditions.TermsConditionsActivity;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ConvertContract.View, so the presenter built with this activity in onCreate reports
 * conversion results back through onConversionSuccess and onConversionFailure.
 */
public class ConvertActivity extends BaseActivity implements ConvertContract.View {

    /**
     * All views in this block are bound by ButterKnife.bind in onCreate, so they are null before
     * that call runs.
     */
    @BindView(R.id.swapProgramsButton)
    AppCompatImageButton swapProgramsButton;
    @BindView(R.id.detailsLayout)
    LinearLayout detailsLayout;
    @BindView(R.id.selectedFromProgramEmptyView)
    AppCompatTextView selectedFromProgramEmptyView;
    @BindView(R.id.selectedFromProgramImageView)
    AppCompatImageView selectedFromProgramImageView;
    @BindView(R.id.selectedToProgramEmptyView)
    AppCompatTextView selectedToProgramEmptyView;
    @BindView(R.id.selectedToProgramImageView)
    AppCompatImageView selectedToProgramImageView;
    @BindView(R.id.valueToConvertTextInputLayout)
    TextInputLayout valueToConvertTextInputLayout;
    @BindView(R.id.valueToConvertEditText)
    AppCompatEditText valueToConvertEditText;
    @BindView(R.id.availableBalanceFromLayout)
    LinearLayout availableBalanceFromLayout;
    @BindView(R.id.fromAvailableBalanceLabel)
    AppCompatTextView fromAvailableBalanceLabel;
    @BindView(R.id.fromAvailableBalanceTextView)
    AppCompatTextView fromAvailableBalanceTextView;
    @BindView(R.id.availableBalanceToLayout)
    LinearLayout availableBalanceToLayout;
    @BindView(R.id.toAvailableBalanceLabel)
    AppCompatTextView toAvailableBalanceLabel;
    @BindView(R.id.toAvailableBalanceTextView)
    AppCompatTextView toAvailableBalanceTextView;
    @BindView(R.id.conversionValuesTextView)
    AppCompatTextView conversionValuesTextView;
    @BindView(R.id.minConversionDescriptionTextView)
    AppCompatTextView minConversionDescriptionTextView;
    @BindView(R.id.continueButton)
    AppCompatButton continueButton;

    /**
     * Holds the computed amount the user receives: onValueToConvertTextChanged writes it,
     * setConvertValueError clears it on any error, and every convert call reads it back with
     * Long.parseLong.
     */
    @BindView(R.id.valueYouWillGetEditText)
    AppCompatEditText valueYouWillGetEditText;
    /**
     * Recreated on every press of the convert button, each time with the current programs and
     * field values.
     */
    private ConvertConfirmationBottomSheetFragment convertConfirmationBottomSheetFragment;
    /**
     * Receives convert calls from the confirmation sheet and from the OTP result, and onDestroy
     * disposes it when it is non-null.
     */
    ConvertPresenter convertPresenter;
    /**
     * Set in setConversionValues. It chooses whether the to-program's getSmileToOther rule or the
     * from-program's getOtherToSmile rule drives validation, the preview text and the direction
     * sent to the presenter.
     */
    private boolean convertFromSmilestoOther;
    /**
     * These request codes tell onActivityResult which side a ChooseProgramsToConvertActivity
     * result fills. The OTP screen uses the literal 1004 instead.
     */
    private final int REQUEST_KEY_SELECT_PROGRAM_FROM = 1;
    private final int REQUEST_KEY_SELECT_PROGRAM_TO = 2;


    /**
     * Either selection may be null. While one is null, fillUIWithData keeps the details hidden and
     * the continue button disabled.
     */
    private LoyaltyProgram selectedFromLoyaltyProgram;
    private LoyaltyProgram selectedToLoyaltyProgram;

    /**
     * Comes from the launching intent or from activity results and is passed with every convert
     * call. onConversionFailure resets it to null.
     */
    private String otpHash;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored entirely.
        if (resultCode == RESULT_OK && data != null) {
            LoyaltyProgram selectedProgram = data.getParcelableExtra("KEY_SELECTED_PROGRAM");
            // The hash is overwritten only when the result carries one, so a program pick without
            // it keeps the earlier hash.
            if (data.getStringExtra("KEY_ENTERED_OTP_HASH") != null) {
                otpHash = data.getStringExtra("KEY_ENTERED_OTP_HASH");
            }
            if (requestCode == REQUEST_KEY_SELECT_PROGRAM_FROM) {
                selectedFromLoyaltyProgram = selectedProgram;
                // Choosing the from side can also fill or clear the to side through
                // setSmilesParter before the screen is redrawn.
                setSmilesParter(true, data.getParcelableExtra("KEY_SOURCE_PROGRAM"));
                fillUIWithData();
            } else if (requestCode == REQUEST_KEY_SELECT_PROGRAM_TO) {
                selectedToLoyaltyProgram = selectedProgram;
                setSmilesParter(false, data.getParcelableExtra("KEY_SOURCE_PROGRAM"));
                fillUIWithData();
            } else if (requestCode == 1004) {
                otpHash = data.getStringExtra("KEY_ENTERED_OTP_HASH");
                // Resubmits using the amounts still shown in both fields. Both fields must hold
                // digits here, because Long.parseLong throws on empty text.
                if (otpHash != null)
                    convertPresenter.convert(selectedFromLoyaltyProgram,
                            selectedToLoyaltyProgram,
                            Long.parseLong(valueToConvertEditText.getText().toString()),
                            Long.parseLong(valueYouWillGetEditText.getText().toString()),
                            convertFromSmilestoOther, otpHash);
            }
        }
    }

    /**
     * After one side is chosen, sets the opposite side to partnerCode. The exception is when the
     * chosen program's target code matches partnerCode's target code, ignoring case; then the
     * opposite side is cleared to null. Example: a chosen target "ABC" with a partner target "abc"
     * clears the other side, while a partner target "XYZ" fills it. When the chosen program or its
     * target code is null, the opposite side always becomes partnerCode, even if that is null.
     * partnerCode must be non-null whenever the chosen program has a target code, because its
     * getter is called in that branch.
     */
    private void setSmilesParter(boolean selectedFromProgram, LoyaltyProgram partnerCode) {
        if (selectedFromProgram) {
            if (selectedFromLoyaltyProgram != null && selectedFromLoyaltyProgram.getTargetLoyaltyProgramCode() != null) {
                selectedToLoyaltyProgram = selectedFromLoyaltyProgram.getTargetLoyaltyProgramCode().equalsIgnoreCase(partnerCode.getTargetLoyaltyProgramCode()) ? null : partnerCode;
            } else {
                selectedToLoyaltyProgram = partnerCode;
            }
        } else {
            if (selectedToLoyaltyProgram != null && selectedToLoyaltyProgram.getTargetLoyaltyProgramCode() != null) {
                selectedFromLoyaltyProgram = selectedToLoyaltyProgram.getTargetLoyaltyProgramCode().equalsIgnoreCase(partnerCode.getTargetLoyaltyProgramCode()) ? null : partnerCode;
            } else {
                selectedFromLoyaltyProgram = partnerCode;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert);

        // The application-wide component supplies the dependencies that the conversion component
        // builds on.
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();

        // The module receives this activity as the view, which is how presenter callbacks reach
        // this class.
        DaggerConvertComponent.builder()
                .convertMvpModule(new ConvertMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectConvertActivity(this);

        // Binding must come after setContentView, so the ids exist, and before initUI, which uses
        // the bound views immediately.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(getString(R.string.convert));

        // The details stay hidden until fillUIWithData finds both programs selected.
        detailsLayout.setVisibility(View.GONE);

        availableBalanceFromLayout.setVisibility(View.GONE);
        availableBalanceToLayout.setVisibility(View.GONE);

        continueButton.setEnabled(false);
        // Only a launch that carries a preselected program fills the form. Otherwise both sides
        // start empty.
        if (getIntent().getParcelableExtra("KEY_SELECTED_PROGRAM") != null) {
            // The launcher may already hold a verification hash, which then goes along with the
            // first convert call.
            otpHash = getIntent().getStringExtra("KEY_ENTERED_OTP_HASH");
            // The preselected program goes on the to side only when its getSmileToOther rule
            // exists and is active and its getOtherToSmile rule exists and is inactive. Every
            // other case, including a missing rule, puts it on the from side. Example: an active
            // smileToOther with a null otherToSmile goes to the from side.
            if (getIntent().getParcelableExtra("KEY_SELECTED_PROGRAM") != null &&
                    ((LoyaltyProgram) getIntent().getParcelableExtra("KEY_SELECTED_PROGRAM")).getSmileToOther() != null
                    && ((LoyaltyProgram) getIntent().getParcelableExtra("KEY_SELECTED_PROGRAM")).getSmileToOther().isActive()
                    && ((LoyaltyProgram) getIntent().getParcelableExtra("KEY_SELECTED_PROGRAM")).getOtherToSmile() != null
                    && !((LoyaltyProgram) getIntent().getParcelableExtra("KEY_SELECTED_PROGRAM")).getOtherToSmile().isActive()) {
                selectedToLoyaltyProgram = getIntent().getParcelableExtra("KEY_SELECTED_PROGRAM");
                // The program in KEY_SOURCE_PROGRAM becomes the counterpart on the opposite side.
                setSmilesParter(false, getIntent().getParcelableExtra("KEY_SOURCE_PROGRAM"));
                fillUIWithData();
            } else {
                selectedFromLoyaltyProgram = getIntent().getParcelableExtra("KEY_SELECTED_PROGRAM");
                setSmilesParter(true, getIntent().getParcelableExtra("KEY_SOURCE_PROGRAM"));
                fillUIWithData();
            }
        }
    }

    /**
     * Redraws both sides from the current selections. The swap button starts visible, then the
     * from-program's getSmileToOther state may change it, and the to-program's getOtherToSmile
     * state is applied last and wins. Example: an active from rule shows the button, but an
     * inactive to rule then hides it. That visibility also decides whether tapping a side opens
     * the program picker.
     */
    private void fillUIWithData() {
        swapProgramsButton.setVisibility(View.VISIBLE);
        if (selectedFromLoyaltyProgram != null) {
            if (selectedFromLoyaltyProgram.getSmileToOther() != null) {
                swapProgramsButton.setVisibility(selectedFromLoyaltyProgram.getSmileToOther().isActive() ? View.VISIBLE : View.GONE);
            }
            // The logo loads only when it is non-empty. Otherwise the placeholder text view is
            // shown in place of the image.
            if (selectedFromLoyaltyProgram.getLogo() != null && !selectedFromLoyaltyProgram.getLogo().isEmpty()) {
                ImageUtil.loadImage(this, selectedFromLoyaltyProgram.getLogo(), selectedFromProgramImageView);
                selectedFromProgramEmptyView.setVisibility(View.GONE);
                selectedFromProgramImageView.setVisibility(View.VISIBLE);
            } else {
                selectedFromProgramEmptyView.setVisibility(View.VISIBLE);
                selectedFromProgramImageView.setVisibility(View.GONE);
            }
            availableBalanceFromLayout.setVisibility(View.VISIBLE);
            fromAvailableBalanceLabel.setVisibility(View.VISIBLE);
            fromAvailableBalanceTextView.setVisibility(View.VISIBLE);

            fromAvailableBalanceLabel.setText(getString(R.string.available_balance));
            // The balance reads as points, a space, then the unit, so 500 points in "pts" shows as
            // "500 pts".
            fromAvailableBalanceTextView.setText(selectedFromLoyaltyProgram.getPoints() + " " + selectedFromLoyaltyProgram.getUnit());
            // For "NO-POINT-DISPLAY" programs the label shows the program's own text from
            // getPointUpdateTypeText and the number is hidden.
            if ("NO-POINT-DISPLAY".equalsIgnoreCase(selectedFromLoyaltyProgram.getPointUpdateType())) {
                fromAvailableBalanceLabel.setText(selectedFromLoyaltyProgram.getPointUpdateTypeText());
                fromAvailableBalanceTextView.setVisibility(View.GONE);
            } else {
                fromAvailableBalanceLabel.setVisibility(View.VISIBLE);
            }
        } else {
            selectedFromProgramEmptyView.setVisibility(View.VISIBLE);
            selectedFromProgramImageView.setVisibility(View.GONE);
            availableBalanceFromLayout.setVisibility(View.GONE);
        }

        if (selectedToLoyaltyProgram != null) {
            if (selectedToLoyaltyProgram.getOtherToSmile() != null) {
                swapProgramsButton.setVisibility(selectedToLoyaltyProgram.getOtherToSmile().isActive() ? View.VISIBLE : View.GONE);
            }
            if (selectedToLoyaltyProgram.getLogo() != null && !selectedToLoyaltyProgram.getLogo().isEmpty()) {
                ImageUtil.loadImage(this, selectedToLoyaltyProgram.getLogo(), selectedToProgramImageView);
                selectedToProgramEmptyView.setVisibility(View.GONE);
                selectedToProgramImageView.setVisibility(View.VISIBLE);
            } else {
                selectedToProgramEmptyView.setVisibility(View.VISIBLE);
                selectedToProgramImageView.setVisibility(View.GONE);
            }
            availableBalanceToLayout.setVisibility(View.VISIBLE);
            toAvailableBalanceLabel.setVisibility(View.VISIBLE);
            toAvailableBalanceTextView.setVisibility(View.VISIBLE);


            toAvailableBalanceLabel.setText(getString(R.string.available_balance));
            toAvailableBalanceTextView.setText(selectedToLoyaltyProgram.getPoints() + " " + selectedToLoyaltyProgram.getUnit());
            // Applies the same "NO-POINT-DISPLAY" rule to the to side.
            if (selectedToLoyaltyProgram.getPointUpdateType().equalsIgnoreCase("NO-POINT-DISPLAY")) {
                toAvailableBalanceLabel.setText(selectedToLoyaltyProgram.getPointUpdateTypeText());
                toAvailableBalanceTextView.setVisibility(View.GONE);
            } else {
                toAvailableBalanceTextView.setVisibility(View.VISIBLE);
            }
        } else {
            selectedToProgramEmptyView.setVisibility(View.VISIBLE);
            selectedToProgramImageView.setVisibility(View.GONE);
            availableBalanceToLayout.setVisibility(View.GONE);
        }

        // setConversionValues reads both programs, so it runs only when both are non-null.
        if (selectedFromLoyaltyProgram != null && selectedToLoyaltyProgram != null) {
            detailsLayout.setVisibility(View.VISIBLE);
            continueButton.setEnabled(true);
            setConversionValues();
        } else {
            detailsLayout.setVisibility(View.GONE);
            continueButton.setEnabled(false);
        }
    }

    /**
     * Builds the rate preview and the minimum-amount help text from the active rule, then seeds
     * the amount field with that rule's minimum. Nothing changes when that rule is null.
     */
    private void setConversionValues() {
        // The direction is true when the from-program's source code equals its own target code,
        // ignoring case.
        convertFromSmilestoOther = selectedFromLoyaltyProgram.getSourceLoyaltyProgramCode().equalsIgnoreCase
                (selectedFromLoyaltyProgram.getTargetLoyaltyProgramCode());

        if (convertFromSmilestoOther) {
            if (selectedToLoyaltyProgram.getSmileToOther() != null) {
                try {
                    // The preview shows the minimum on the left and its converted value on the
                    // right: minimum times nominator divided by denominator, rounded by the rule's
                    // method. Example: minimum 100, nominator 3, denominator 2 and "Floor" give
                    // 150.
                    conversionValuesTextView.setText(getString(R.string.placeholder_equals_placeholder,
                            String.valueOf(selectedToLoyaltyProgram.getSmileToOther().getMinConversion() + " "
                                    + selectedFromLoyaltyProgram.getSourceLoyaltyProgramCode() + " " +
                                    selectedFromLoyaltyProgram.getUnit()), String.valueOf(roundValueYouWillGet
                                            (selectedToLoyaltyProgram.getSmileToOther().getMinConversion()
                                                            * selectedToLoyaltyProgram.getSmileToOther().getNominator() /
                                                            selectedToLoyaltyProgram.getSmileToOther().getDenominator(),
                                                    selectedToLoyaltyProgram.getSmileToOther().getRoundOffMethod()) + " "
                                    + selectedToLoyaltyProgram.getTargetLoyaltyProgramCodeLabel() + " "
                                    + selectedToLoyaltyProgram.getUnit())));
                } catch (Exception e) {
                    // Any exception while building the preview, such as one from
                    // roundValueYouWillGet, is only logged, and the previous preview text stays on
                    // screen.
                    e.printStackTrace();
                }
                // Joins the minimum-amount error and a help line that lists the minimum and its
                // double and triple, such as 100, 200 and 300 for a minimum of 100.
                minConversionDescriptionTextView.setText(getResources().getString(R.string.min_conversion_text_error,
                        Long.toString(selectedToLoyaltyProgram.getSmileToOther().getMinConversion())) + "\n" +
                        getString(R.string.min_conversion_text, selectedToLoyaltyProgram.getSmileToOther().getMinConversion()
                                + " " + selectedFromLoyaltyProgram.getTargetLoyaltyProgramCodeLabel() + " " + selectedFromLoyaltyProgram.getUnit(),
                                selectedToLoyaltyProgram.getSmileToOther().getMinConversion(), selectedToLoyaltyProgram
                                        .getSmileToOther().getMinConversion() * 2, selectedToLoyaltyProgram.getSmileToOther().getMinConversion() * 3));
                // Setting the text fires onValueToConvertTextChanged, so the received amount is
                // computed at once for the minimum.
                valueToConvertEditText.setText(String.valueOf(selectedToLoyaltyProgram.getSmileToOther().getMinConversion()));
            }
        } else {
            if (selectedFromLoyaltyProgram.getOtherToSmile() != null) {
                try {
                    // Same preview for the other direction, using the from-program's
                    // getOtherToSmile rule and the to-program's source code as the target label.
                    conversionValuesTextView.setText(getString(R.string.placeholder_equals_placeholder,
                            String.valueOf(selectedFromLoyaltyProgram.getOtherToSmile().getMinConversion()) + " "
                                    + selectedFromLoyaltyProgram.getTargetLoyaltyProgramCodeLabel() + " " +
                                    selectedFromLoyaltyProgram.getUnit(), String.valueOf(roundValueYouWillGet
                                            (selectedFromLoyaltyProgram.getOtherToSmile().getMinConversion()
                                                            * selectedFromLoyaltyProgram.getOtherToSmile().getNominator() /
                                                            selectedFromLoyaltyProgram.getOtherToSmile().getDenominator(),
                                                    selectedFromLoyaltyProgram.getOtherToSmile().getRoundOffMethod())) + " "
                                    + selectedToLoyaltyProgram.getSourceLoyaltyProgramCode() + " "
                                    + selectedToLoyaltyProgram.getUnit()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                minConversionDescriptionTextView.setText(getString(R.string.min_conversion_text_error,
                        Long.toString(selectedFromLoyaltyProgram.getOtherToSmile().getMinConversion())) + "\n" +
                        getString(R.string.min_conversion_text, selectedFromLoyaltyProgram.getOtherToSmile().getMinConversion()
                                + " " + selectedFromLoyaltyProgram.getTargetLoyaltyProgramCodeLabel() + " " + selectedFromLoyaltyProgram.getUnit(),
                                selectedFromLoyaltyProgram.getOtherToSmile().getMinConversion(), selectedFromLoyaltyProgram
                                        .getOtherToSmile().getMinConversion() * 2, selectedFromLoyaltyProgram.getOtherToSmile().getMinConversion() * 3));
                // Seeding the minimum here also triggers validation and computes the received
                // value.
                valueToConvertEditText.setText(String.valueOf(selectedFromLoyaltyProgram.getOtherToSmile().getMinConversion()));
            }
        }
    }

    /**
     * Runs on every edit, including programmatic setText. The checks run in order: empty, not a
     * long, above balance, no rule, below the minimum, not a multiple. Only an input that passes
     * all of them clears the error and fills in the received value. Example: balance 1000, minimum
     * 100, multiple of 50. Then 120 fails the multiple check, 150 passes, and 1200 reports
     * insufficient balance.
     */
    @OnTextChanged(R.id.valueToConvertEditText)
    void onValueToConvertTextChanged() {
        if (valueToConvertEditText.getText().toString().isEmpty()) {
            setConvertValueError(true, getResources().getString(R.string.err_empty_field));
        } else {
            try {
                // Non-digit text and values beyond the long range throw NumberFormatException,
                // which the catch at the end handles.
                long valueToConvert = Long.parseLong(valueToConvertEditText.getText().toString());
                // The balance limit is skipped for "NO-POINT-DISPLAY" programs, since their point
                // count is not shown.
                if (!selectedFromLoyaltyProgram.getPointUpdateType().equalsIgnoreCase("NO-POINT-DISPLAY")
                        && valueToConvert > selectedFromLoyaltyProgram.getPoints()) {
                    setConvertValueError(true, getResources().getString(R.string.insufficient_balance));
                } else {
                    // The rule that sets the minimum, the multiple and the ratio depends on the
                    // direction flag set in setConversionValues.
                    if (convertFromSmilestoOther) {
                        if (selectedToLoyaltyProgram.getSmileToOther() != null) {
                            if (valueToConvert < selectedToLoyaltyProgram.getSmileToOther().getMinConversion()) {
                                setConvertValueError(true, getResources().getString(R.string.min_conversion_text_error,
                                        Long.toString(selectedToLoyaltyProgram.getSmileToOther().getMinConversion())));
                            } else if (valueToConvert % selectedToLoyaltyProgram.getSmileToOther().getMultipleOf() != 0) {
                                setConvertValueError(true, getResources().getString(R.string.conversion_input_text_error,
                                        selectedToLoyaltyProgram.getSmileToOther().getMultipleOf() + " " + selectedToLoyaltyProgram.getUnit(),
                                        selectedToLoyaltyProgram.getSmileToOther().getMinConversion() + " " + selectedToLoyaltyProgram.getUnit()));
                            } else {
                                // The error is cleared first because setConvertValueError(false)
                                // does not touch the received field, which the next step fills.
                                setConvertValueError(false, null);

                                try {
                                    // The received value is the entered amount times nominator
                                    // divided by denominator, then rounded. Example: 250 with
                                    // nominator 1, denominator 5 and "Floor" gives 50.
                                    valueYouWillGetEditText.setText(String.valueOf(
                                            roundValueYouWillGet
                                                    (valueToConvert * selectedToLoyaltyProgram.getSmileToOther().getNominator() /
                                                                    selectedToLoyaltyProgram.getSmileToOther().getDenominator(),
                                                            selectedToLoyaltyProgram.getSmileToOther().getRoundOffMethod())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A failure while computing becomes a field error, which
                                    // disables continue and blanks the received value.
                                    setConvertValueError(true, getResources().getString(R.string.err_empty_field));
                                }
                            }
                        } else {
                            // Without a rule for this direction no conversion is possible, so the
                            // input is flagged and continue stays disabled.
                            setConvertValueError(true, getResources().getString(R.string.err_empty_field));
                        }
                    } else {
                        // Same checks for the other direction, using the from-program's
                        // getOtherToSmile rule and unit.
                        if (selectedFromLoyaltyProgram.getOtherToSmile() != null) {
                            if (valueToConvert < selectedFromLoyaltyProgram.getOtherToSmile().getMinConversion()) {
                                setConvertValueError(true, getResources().getString(R.string.min_conversion_text_error,
                                        Long.toString(selectedFromLoyaltyProgram.getOtherToSmile().getMinConversion())));
                            } else if (valueToConvert % selectedFromLoyaltyProgram.getOtherToSmile().getMultipleOf() != 0) {
                                setConvertValueError(true, getResources().getString(R.string.conversion_input_text_error,
                                        selectedFromLoyaltyProgram.getOtherToSmile().getMultipleOf() + " " + selectedFromLoyaltyProgram.getUnit(),
                                        selectedFromLoyaltyProgram.getOtherToSmile().getMinConversion() + " " + selectedFromLoyaltyProgram.getUnit()));
                            } else {
                                setConvertValueError(false, null);

                                try {
                                    valueYouWillGetEditText.setText(String.valueOf(roundValueYouWillGet
                                            (valueToConvert * selectedFromLoyaltyProgram.getOtherToSmile().getNominator() /
                                                            selectedFromLoyaltyProgram.getOtherToSmile().getDenominator(),
                                                    selectedFromLoyaltyProgram.getOtherToSmile().getRoundOffMethod())));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    setConvertValueError(true, getResources().getString(R.string.err_empty_field));
                                }
                            }
                        } else {
                            setConvertValueError(true, getResources().getString(R.string.err_empty_field));
                        }
                    }
                }
            } catch (NumberFormatException e) {
                // the entered text is not a valid long value
                if (convertFromSmilestoOther) {
                    if (selectedToLoyaltyProgram.getSmileToOther() != null) {
                        // Input that is not a number gets the minimum-amount help text with its
                        // examples as the field error.
                        setConvertValueError(true, getResources().getString(R.string.min_conversion_text,
                                selectedToLoyaltyProgram.getSmileToOther().getMinConversion() + " " + selectedFromLoyaltyProgram.getTargetLoyaltyProgramCodeLabel(),
                                selectedToLoyaltyProgram.getSmileToOther().getMinConversion(),
                                selectedToLoyaltyProgram.getSmileToOther().getMinConversion() * 2,
                                selectedToLoyaltyProgram.getSmileToOther().getMinConversion() * 3));
                    } else {
                        setConvertValueError(true, getResources().getString(R.string.err_empty_field));
                    }
                } else {
                    if (selectedFromLoyaltyProgram.getOtherToSmile() != null) {
                        setConvertValueError(true, getResources().getString(R.string.min_conversion_text,
                                selectedFromLoyaltyProgram.getOtherToSmile().getMinConversion() + " " + selectedFromLoyaltyProgram.getTargetLoyaltyProgramCodeLabel(),
                                selectedFromLoyaltyProgram.getOtherToSmile().getMinConversion(),
                                selectedFromLoyaltyProgram.getOtherToSmile().getMinConversion() * 2,
                                selectedFromLoyaltyProgram.getOtherToSmile().getMinConversion() * 3));
                    } else {
                        setConvertValueError(true, getResources().getString(R.string.err_empty_field));
                    }
                }
            }
        }
    }

    /**
     * Accepts only "Ceiling" and "Floor", exactly as written, since the switch is case-sensitive.
     * Any other string returns 0, and a null method makes the switch throw NullPointerException.
     * Example: 12.4 gives 13 under "Ceiling", 12 under "Floor" and 0 under "ceiling".
     */
    private long roundValueYouWillGet(double valueYouWillGetBeforeRounding, String roundOffMethod) {
        switch (roundOffMethod) {
            case "Ceiling":
                return (long) Math.ceil(valueYouWillGetBeforeRounding);
            case "Floor":
                return (long) Math.floor(valueYouWillGetBeforeRounding);
            default:
                return 0;
        }
    }

    /**
     * On error it shows the message, disables continue and blanks the received value, so no
     * earlier result stays on screen. Clearing the error re-enables continue but leaves the
     * received value for the caller to write.
     */
    private void setConvertValueError(boolean hasError, String errorMessage) {
        if (hasError) {
            valueToConvertTextInputLayout.setError(errorMessage);
            continueButton.setEnabled(false);
            valueYouWillGetEditText.setText("");
        } else {
            valueToConvertTextInputLayout.setError(null);
            continueButton.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released only when it exists.
        if (convertPresenter != null)
            convertPresenter.dispose();
    }

    @OnClick(R.id.selected_from_program_layout)
    void onSelectedFromProgramLayoutClicked() {
        // The picker opens only while the swap button is visible, so fillUIWithData's visibility
        // choice also locks both sides.
        if (swapProgramsButton.getVisibility() == View.VISIBLE) {
            Intent chooseConvertProgramIntent = new Intent(this, ChooseProgramsToConvertActivity.class);
            // These extras ask the chooser to verify the pick and to list partners for the from
            // side.
            chooseConvertProgramIntent.putExtra("KEY_VERIFY_SELECTED_PARTNER", true);
            chooseConvertProgramIntent.putExtra("KEY_SHOW_OTHERS_TO_SMILES_PARTNERS", true);
            startActivityForResult(chooseConvertProgramIntent, REQUEST_KEY_SELECT_PROGRAM_FROM);
        }
    }

    @OnClick(R.id.selected_to_program_layout)
    void onSelectedToProgramLayoutClicked() {
        if (swapProgramsButton.getVisibility() == View.VISIBLE) {
            Intent chooseConvertProgramIntent = new Intent(this, ChooseProgramsToConvertActivity.class);
            // The to-side chooser is asked to list the other set of partners.
            chooseConvertProgramIntent.putExtra("KEY_SHOW_SMILES_TO_OTHERS_PARTNERS", true);
            startActivityForResult(chooseConvertProgramIntent, REQUEST_KEY_SELECT_PROGRAM_TO);
        }
    }

    @OnClick(R.id.swap_programs_button)
    void onSwapProgramsButtonClicked() {
        // Swapping only exchanges the two references. fillUIWithData then recomputes the direction
        // and resets the amount to the new rule's minimum.
        LoyaltyProgram tempLoyaltyProgram;
        tempLoyaltyProgram = selectedFromLoyaltyProgram;
        selectedFromLoyaltyProgram = selectedToLoyaltyProgram;
        selectedToLoyaltyProgram = tempLoyaltyProgram;
        fillUIWithData();
    }

    @OnClick(R.id.convert_button)
    void onConvertButtonClicked() {
        // Both fields are parsed with Long.parseLong, so they must hold digits when the button is
        // pressed.
        convertConfirmationBottomSheetFragment = ConvertConfirmationBottomSheetFragment.newInstance(selectedFromLoyaltyProgram, selectedToLoyaltyProgram,
                Long.parseLong(valueToConvertEditText.getText().toString()), Long.parseLong(valueYouWillGetEditText.getText().toString()));
        // The positive callback reads both fields again when it is tapped, rather than using the
        // values passed to the sheet.
        convertConfirmationBottomSheetFragment.onPositive(view -> {
            convertConfirmationBottomSheetFragment.dismissAllowingStateLoss();
            convertPresenter.convert(selectedFromLoyaltyProgram, selectedToLoyaltyProgram,
                    Long.parseLong(valueToConvertEditText.getText().toString()), Long.parseLong(valueYouWillGetEditText.getText().toString()),
                    convertFromSmilestoOther, otpHash);
        });
        // The sheet is shown only if it is not already attached to the fragment manager.
        if (!convertConfirmationBottomSheetFragment.isAdded()) {
            convertConfirmationBottomSheetFragment.show(getSupportFragmentManager(),
                    convertConfirmationBottomSheetFragment.getClass().getSimpleName());
        }
    }

    @Override
    public void loadSwipeRefresh() {
        throw null;
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void cancelSwipeRefresh() {
        throw null;
    }

    @Override
    public void logOut() {

    }

    /**
     * When verification is required, the OTP screen receives the from program as selected and the
     * to program as source. Its result comes back to onActivityResult under 1004 and resubmits the
     * conversion there.
     */
    @Override
    public void onConversionSuccess(ConvertTransactionResponse response) {
        if (response.isVerificationRequired()) {
            Intent intent = new Intent(ConvertActivity.this, AddMembershipOtpActivity.class);
            intent.putExtra("KEY_SELECTED_PROGRAM", selectedFromLoyaltyProgram);
            intent.putExtra("KEY_SOURCE_PROGRAM", selectedToLoyaltyProgram);
            intent.putExtra("KEY_MEMBERSHIP_NUMBER", selectedFromLoyaltyProgram.getMembershipNo());
            // A non-null timeout string is parsed to a long and throws on non-numeric text. A null
            // timeout is passed on as null.
            intent.putExtra("KEY_TIME_OUT", response.getOtpTimeout() != null ?
                    Long.parseLong(response.getOtpTimeout()) : null);
            intent.putExtra("KEY_AUTOMATICALLY_VERIFY_OTP", false);
            intent.putExtra("KEY_REQUEST_OTP_ON_PRESSING_RESEND", false);
            startActivityForResult(intent, 1004);
        } else {
            Intent intent = new Intent(this, ConvertTransactionSummaryActivity.class);
            intent.putExtra("KEY_MESSAGE", response.getMessage());
            intent.putExtra("KEY_MESSAGE_DETAILS", response.getMessageDetail());
            intent.putExtra("KEY_TRANSACTION", response.getTransaction());
            // Points left is the balance minus the entered amount, so 1000 minus 150 gives 850.
            intent.putExtra("KEY_POINTS_LEFT", selectedFromLoyaltyProgram.getPoints() - Long.parseLong(valueToConvertEditText.getText().toString()));
            intent.putExtra("KEY_SOURCE_TRANSACTION_ID", response.getTransactionId());
            intent.putExtra("KEY_SOURCE_PARTNER_CODE", selectedFromLoyaltyProgram.getPartnerCode());
            intent.putExtra("KEY_TARGET_PARTNER_CODE", selectedToLoyaltyProgram.getPartnerCode());
            startActivity(intent);
            // Finishing removes this form, so going back from the summary does not return to it.
            finish();
        }
    }


    @Override
    public void onConversionFailure(String errorMessage) {
        // The hash is reset so the next convert call sends null instead of a hash that has just
        // failed.
        otpHash = null;
        showErrorDialog(errorMessage);
    }

    @OnClick(R.id.termsAndConditions)
    void onTermsAndConditionsClicked() {
        Intent termsAndConditionsIntent = new Intent(this, TermsConditionsActivity.class);
        termsAndConditionsIntent.putExtra("HIDE_BOTTOM_NAVIGATION_KEY", true);
        // The terms come from the from program, so this needs a from-side selection to be present.
        termsAndConditionsIntent.putExtra("TERMS_CONDITION_TAG", selectedFromLoyaltyProgram.getTermsAndCondtions());
        startActivity(termsAndConditionsIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button goes through the back dispatcher, and the superclass handler
            // still runs afterward.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
