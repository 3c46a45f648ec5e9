/*
 * Shows a yes/no confirmation popup on the same warning layout, with a caller-supplied title,
 * message and button labels. Setup in onCreate matches the single-callback warning dialog: no
 * title bar, a transparent full-width window, app fonts on all four views, and the message text
 * sent to the event logger. Each button reports its choice to the callback before dismissing, so
 * the callback runs while the dialog is still showing. Green mode hides the deny button, leaving
 * accept as the only button.
 */
package com.ixtatro.shoppercore.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.interfaces.DialogCallYesNo;
import com.ixtatro.shoppercore.utils.FontActivity;

public class WarningDialogYesNo extends Dialog {
    private final DialogCallYesNo dialogCallback;
    private final String title;
    private final String msg;
    private final FontActivity fontActivity;
    private final boolean isGreen;
    private final String okText;
    private final String cancelText;
    private final Context context;

    public WarningDialogYesNo(Context context, DialogCallYesNo cb, String title, String msg, boolean green, String yesText, String noText) {
        super(context);
        this.context = context;
        dialogCallback = cb;
        this.title = title;
        this.msg = msg;
        this.isGreen = green;
        this.cancelText = noText;
        this.okText = yesText;
        fontActivity = new FontActivity();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects feature requests once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.eg_dialog_warning);
        // Applied after the content is set, so the window fills the screen width and wraps the
        // layout's height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvTitle = findViewById(R.id.textTitle);
        tvTitle.setText(title);
        TextView tvMsg = findViewById(R.id.textGroceryAdd);
        tvMsg.setText(msg);
        // The buttons are looked up as TextView because only their text, font, visibility and
        // click listeners are used here.
        TextView btnok = findViewById(R.id.buttonOk);
        TextView btnNo = findViewById(R.id.buttonNo);
        fontActivity.getFontGothamMedium(context, tvTitle);
        fontActivity.getFontGothamBook(context, tvMsg);
        fontActivity.getFontGothamMedium(context, btnok);
        fontActivity.getFontGothamMedium(context, btnNo);

        EventLoggerFactory.INSTANCE.logPopUpMessage(tvMsg.getText().toString());

        // Both labels always come from the constructor, unlike the other warning dialog, which
        // relabels only OK and only in green mode.
        btnok.setText(okText);
        btnNo.setText(cancelText);
        if (isGreen) {
            btnNo.setVisibility(View.GONE);
        }
        btnok.setOnClickListener(view -> {
            dialogCallback.dialogAccept();
            dismiss();
        });
        btnNo.setOnClickListener(view -> {
            dialogCallback.dialogDeny();
            dismiss();
        });
    }
}
