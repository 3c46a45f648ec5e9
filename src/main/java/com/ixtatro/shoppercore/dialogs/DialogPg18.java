/*
 * An agreement prompt whose body comes from the session configuration. Its OK and Cancel buttons
 * each close it and report the user's answer through AppUtils.sendAgreement, true for OK and false
 * for Cancel. OK also runs the supplied callback, and the message and each button press are
 * logged.
 */
package com.ixtatro.shoppercore.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.interfaces.GeneralCallback;
import com.ixtatro.shoppercore.utils.AppUtils;

public class DialogPg18 extends Dialog {

    private final GeneralCallback callback;
    private TextView btnOk;
    private TextView btnCancel;


    public DialogPg18(Context context, GeneralCallback callback) {
        super(context);

        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.eg_dialog_pg18);

        btnOk = findViewById(R.id.buttonOk);
        TextView txtBody = findViewById(R.id.txtBody);
        btnCancel = findViewById(R.id.buttonCancle);
        // Falls back to the bundled string when the configured message is null or empty.
        if (TextUtils.isEmpty(SessionManager.getInstance().getConfigurations().getMsgPG18())) {
            txtBody.setText(R.string.eg_msg_product_purchase_pg18);
        } else {
            txtBody.setText(SessionManager.getInstance().getConfigurations().getMsgPG18());
        }
        EventLoggerFactory.INSTANCE.logPopUpMessage(txtBody.getText().toString());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Everything on OK depends on callback: when it is null the button does nothing, the
        // dialog stays open and no agreement is sent. The dialog is dismissed before the callback
        // runs.
        btnOk.setOnClickListener(view -> {

            if(callback != null){
                dismiss();
                callback.actionCompleted();
                AppUtils.sendAgreement(true);
                EventLoggerFactory.INSTANCE.logPopUpButtonText(btnOk.getText().toString());
            }

        });

        // Cancel needs no callback; it always closes the dialog and sends a declined agreement.
        btnCancel.setOnClickListener(view -> {

            dismiss();
            AppUtils.sendAgreement(false);
            EventLoggerFactory.INSTANCE.logPopUpButtonText(btnCancel.getText().toString());

        });
    }

}
