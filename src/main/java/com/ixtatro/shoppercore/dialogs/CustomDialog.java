/*
 * A configurable popup that shows a title or icon, an HTML body, an optional body title and note,
 * and one or two buttons. Callers pick a layout through one of the singleBtn or twoBtn setters,
 * which only store values in fields. onCreate reads those fields once, when the dialog is first
 * shown, to decide visibility, text and click handling, so setter calls made after that change
 * nothing on screen. The rendered body text and each button press are sent to the event logger.
 */
package com.ixtatro.shoppercore.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.ui.activity.Home;
import com.ixtatro.shoppercore.ui.common.BaseFragment;
import com.ixtatro.shoppercore.utils.AppUtils;

public class CustomDialog extends Dialog {
    private TextView btnOk;
    private TextView btnCancel;
    private View.OnClickListener onClickListener;
    private View.OnClickListener onNegativeClickListener;
    private String body = "";
    private String bodyTitle = "";
    private String title = "";

    private String btnOKText = "";
    private String btnCancelText = "";
    private String message = "";
    private int okBackgroundColor = 0;
    private int cancelBackgroundColor = 0;
    private boolean isMoreBtn = false;
    private int negativeTextColor = Color.WHITE;
    private int positiveTextColor = -1;
    private String note;
    private Group groupCancelButton;
    /**
     * -1 means no icon; any other value is used as an image resource id and takes the title view's
     * place in the header.
     */
    private int icon = -1;
    /**
     * Kept so the cancel handler can read a string resource and, on the speak-to-agent path, cast
     * it to Home.
     */
    private final Context context;

    public CustomDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        setContentView(R.layout.eg_dialog_custom);

        btnOk = (TextView) findViewById(R.id.buttonOk);
        groupCancelButton = (Group) findViewById(R.id.groupCancelButton);
        btnCancel = (TextView) findViewById(R.id.buttonCancle);
        // matches("") is true only for an empty label, so a dialog with no OK text shows no OK
        // button at all.
        if (btnOKText.matches("")) {
            btnOk.setVisibility(View.GONE);
        }
        // The cancel group is only ever made visible here; when isMoreBtn is false it keeps the
        // visibility it has in the inflated layout.
        if (isMoreBtn) {
            groupCancelButton.setVisibility(View.VISIBLE);
        }

        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        TextView txtBodyTitle = (TextView) findViewById(R.id.txtBodyTitle);
        TextView txtBody = (TextView) findViewById(R.id.txtBody);
        TextView txtNote = (TextView) findViewById(R.id.txtNote);

        ImageView imageView = (ImageView) findViewById(R.id.dialogIcon);
        // Icon and title share the header: an icon hides the title view, but the title check below
        // runs afterwards and shows it again whenever title is non-empty, so both can appear.
        if(icon != -1){
            txtTitle.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(icon);
        }else{
            imageView.setVisibility(View.GONE);
            txtTitle.setVisibility(View.VISIBLE);
        }
        btnCancel.setText(btnCancelText);

        if(!AppUtils.isEmpty(title)) {
            txtTitle.setText(title);
            txtTitle.setVisibility(View.VISIBLE);
        }else{
            txtTitle.setVisibility(View.GONE);
        }

        if(AppUtils.isEmpty(bodyTitle)) {
            txtBodyTitle.setVisibility(View.GONE);
        }else {
            txtBodyTitle.setText(Html.fromHtml(bodyTitle));
            txtBodyTitle.setVisibility(View.VISIBLE);
        }

        txtBody.setText(Html.fromHtml(body));
        // TextUtils.isEmpty treats null as empty, so a note that was never set leaves the note
        // view as inflated.
        if(!TextUtils.isEmpty(note)) {
            txtNote.setVisibility(View.VISIBLE);
            txtNote.setText(note);
        }

        // Logs the body after HTML conversion, so the plain rendered text is logged rather than
        // the markup.
        EventLoggerFactory.INSTANCE.logPopUpMessage(txtBody.getText().toString());

        btnOk.setText(btnOKText);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // With a positive listener the dialog stays open unless that listener dismisses it. Only
        // without one does OK close the dialog, and then only when message is empty. The button
        // text is logged only on the listener path.
        btnOk.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
                EventLoggerFactory.INSTANCE.logPopUpButtonText(btnOk.getText().toString());
            } else if (message.matches("")) {
                dismiss();
            }
        });

        // Cancel always dismisses and logs first; a negative listener, when set, replaces the
        // built-in speak-to-agent handling.
        btnCancel.setOnClickListener(view -> {
            dismiss();
            EventLoggerFactory.INSTANCE.logPopUpButtonText(btnCancel.getText().toString());
            if (onNegativeClickListener != null) {
                onNegativeClickListener.onClick(view);
            } else if (btnCancel.getText().toString().matches(context.getString(R.string.eg_btn_speak_to_agent))) {
                BaseFragment.helpShiftFromHome = 1;
                ((Home) context).onHandle(12, "");
            }
        });
    }

    public void setNegativeButtonClickListener(View.OnClickListener onClickListener) {
        onNegativeClickListener = onClickListener;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Resets isMoreBtn but leaves any earlier listener, icon, body title and cancel text in place.
     */
    public void singleBtn(String title, String body, String btnOKText) {
        this.body = body;
        this.title = title;
        this.btnOKText = btnOKText;
        isMoreBtn = false;
    }

    public void singleBtnWithIcon(String title,String description ,String body, String btnOKText, int icon, View.OnClickListener onPositiveClick) {
        this.title = title;
        this.body = body;
        this.bodyTitle = description;
        this.btnOKText = btnOKText;
        isMoreBtn = false;
        this.icon = icon;
        onClickListener = onPositiveClick;
    }

    public void twoBtnWithClickAction(
            String title,
            String body,
            String btnOKText,
            int okBackgroundColor,
            String btnCancelText,
            int cancelBackgroundColor,
            View.OnClickListener onClickListener
    ) {
        this.body = body;
        this.title = title;
        this.btnOKText = btnOKText;
        this.cancelBackgroundColor = cancelBackgroundColor;
        this.okBackgroundColor = okBackgroundColor;
        this.btnCancelText = btnCancelText;
        this.onClickListener = onClickListener;
        this.isMoreBtn = true;
    }

    /**
     * Shows the cancel group only when the cancel text is non-empty; title and body title keep
     * whatever earlier calls set.
     */
    public void twoBtnWithClickActionAndIcon(int icon, String body, String btnOKText, String btnCancelText, View.OnClickListener onClickListener) {
        this.body = body;
        this.icon = icon;
        this.btnOKText = btnOKText;
        this.btnCancelText = btnCancelText;
        this.onClickListener = onClickListener;
        this.isMoreBtn = !TextUtils.isEmpty(btnCancelText);
    }

    public void singleBtn(String title,
                          String body,
                          String btnOKText,
                          View.OnClickListener onClickListener) {
        this.body = body;
        this.title = title;
        this.btnOKText = btnOKText;
        this.onClickListener = onClickListener;
        isMoreBtn = false;
    }

    /**
     * Passes null for title, body title and listener, so OK falls back to the dismiss path in
     * onCreate.
     */
    public void singleBtnWithIcon(String body, String btnOKText, int icon) {
        singleBtnWithIcon(null, null, body, btnOKText, icon, null);
    }
}
