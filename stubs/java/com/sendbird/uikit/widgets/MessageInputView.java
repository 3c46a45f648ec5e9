// Stand-in for Sendbird UIKit v3 (com.sendbird.sdk:uikit): the message input bar (text field, left and right buttons).
package com.sendbird.uikit.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class MessageInputView extends LinearLayout {
    private final ImageButton leftButton;
    private final EditText input;
    private final ImageButton rightButton;

    public MessageInputView(Context context) { this(context, null); }

    public MessageInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        leftButton = new ImageButton(context);
        input = new EditText(context);
        rightButton = new ImageButton(context);
        addView(leftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputEditText() { return input; }
    public CharSequence getInputText() { return input.getText(); }
    public void setInputText(CharSequence text) { input.setText(text); }
    public void setInputHint(CharSequence hint) { input.setHint(hint); }
    public ImageButton getAddButton() { return leftButton; }
    public ImageButton getSendButton() { return rightButton; }
    public void setOnInputLeftButtonClickListener(View.OnClickListener l) { leftButton.setOnClickListener(l); }
    public void setOnInputRightButtonClickListener(View.OnClickListener l) { rightButton.setOnClickListener(l); }
    public void setAddImageResource(int resId) { if (resId != 0) leftButton.setImageResource(resId); }
    public void setSendImageResource(int resId) { if (resId != 0) rightButton.setImageResource(resId); }
}
