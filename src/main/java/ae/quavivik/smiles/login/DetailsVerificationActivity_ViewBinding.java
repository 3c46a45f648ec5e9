/*
 * Looks up every view of the details screen by id in the given root view, casts each one to the
 * field's type and assigns it to the activity. The nationality field, the date layout, the date
 * field and the verify button also get click listeners that call the activity's handlers. Ids that
 * are required but absent make the lookup throw, and the quoted text names the field in that
 * error.
 */
package ae.quavivik.smiles.login;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class DetailsVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity whose fields are filled and whose handlers the click listeners call.
     */
    private DetailsVerificationActivity target;

    /**
     * The views that received click listeners are held here next to the target.
     */
    private View nationalityClickView;
    private View inputLayout1ClickView;
    private View dateOfBirthClickView;
    private View verifyButtonClickView;

    public DetailsVerificationActivity_ViewBinding(DetailsVerificationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.errorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorTitle = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'errorTitle'", TextView.class);
        target.errorSubtitle = Utils.findRequiredViewAsType(source, R.id.error_sub_title, "field 'errorSubtitle'", TextView.class);
        target.inputLayout4 = Utils.findRequiredViewAsType(source, R.id.inputLayout4, "field 'inputLayout4'", TextInputLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.inputLayout5 = Utils.findRequiredViewAsType(source, R.id.inputLayout5, "field 'inputLayout5'", TextInputLayout.class);
        target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
        // One lookup serves both the field assignment and the click binding, which is why the
        // description names the field and the method together.
        View view = Utils.findRequiredView(source, R.id.et_nationality, "field 'etNationality' and method 'onNationalityClick'");
        target.etNationality = Utils.castView(view, R.id.et_nationality, "field 'etNationality'", EditText.class);
        nationalityClickView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open the
        // nationality screen twice.
        nationalityClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNationalityClick();
            }
        });
        // The date layout and the date field both call onDateOfBirthClick, so a tap on either
        // opens the same picker.
        view = Utils.findRequiredView(source, R.id.inputLayout1, "field 'inputLayout1' and method 'onDateOfBirthClick'");
        target.inputLayout1 = Utils.castView(view, R.id.inputLayout1, "field 'inputLayout1'", TextInputLayout.class);
        inputLayout1ClickView = view;
        inputLayout1ClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateOfBirthClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.date_of_birth, "field 'dateOfBirth' and method 'onDateOfBirthClick'");
        target.dateOfBirth = Utils.castView(view, R.id.date_of_birth, "field 'dateOfBirth'", EditText.class);
        dateOfBirthClickView = view;
        dateOfBirthClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateOfBirthClick();
            }
        });
        // The verify button is bound last. Its click leads to the presenter request through
        // onVerifyButtonClick.
        view = Utils.findRequiredView(source, R.id.verify_button, "field 'verifyButton' and method 'onVerifyButtonClick'");
        target.verifyButton = Utils.castView(view, R.id.verify_button, "field 'verifyButton'", Button.class);
        verifyButtonClickView = view;
        verifyButtonClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVerifyButtonClick();
            }
        });
    }
}
