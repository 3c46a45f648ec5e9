/*
 * Shows a two-button warning popup built from a fixed layout. Its title and message come from the
 * constructor, and each text view gets the app fonts. When the dialog is created, its window is
 * made title-less, transparent and full-width, and the shown message is sent to the event logger.
 * The OK button runs the caller's callback and then closes the dialog; the No button only closes
 * it. In green mode the No button is removed and OK gets the standard OK label.
 */
package com.ixtatro.shoppercore.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.interfaces.GeneralCallback;
import com.ixtatro.shoppercore.utils.FontActivity;

public class WarningDialog extends Dialog {
    private final Context context;
    private final GeneralCallback generalCallback;
    private final String title;
    private final String msg;
    private final FontActivity fontActivity;
    private final boolean isGreen;
    public WarningDialog(Context context, GeneralCallback cb, String title, String msg, boolean green) {
        super(context);
        this.context = context;
        this.generalCallback = cb;
        this.title = title;
        this.msg = msg;
        this.isGreen = green;
        fontActivity = new FontActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be dropped before setContentView, because Android rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.eg_dialog_warning);
        // Set after the content so the dialog spans the screen width and is only as tall as the
        // layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvTitle = findViewById(R.id.textTitle);
        TextView tvMsg = findViewById(R.id.textGroceryAdd);
        Button btnok = findViewById(R.id.buttonOk);
        Button btnNo = findViewById(R.id.buttonNo);
        tvMsg.setText(msg);
        tvTitle.setText(title);
        fontActivity.getFontGothamMedium(context, tvTitle);
        fontActivity.getFontGothamBook(context, tvMsg);
        fontActivity.getFontGothamMedium(context, btnok);
        fontActivity.getFontGothamMedium(context, btnNo);

        EventLoggerFactory.INSTANCE.logPopUpMessage(tvMsg.getText().toString());

        if (isGreen) {
            btnok.setText(context.getString(R.string.eg_btn_ok));
            btnNo.setVisibility(View.GONE);
        }
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        btnok.setOnClickListener(view -> {
            generalCallback.actionCompleted();
            dismiss();
        });
        btnNo.setOnClickListener(view -> dismiss());

    }
}
