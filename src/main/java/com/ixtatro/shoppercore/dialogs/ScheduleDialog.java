/*
 * Builds a white dialog with 5dp rounded corners, calls widthScale(0.85f), and shows one of two
 * icon and message pairs chosen by isOpen. It also logs the message it displays as a pop-up event.
 */
package com.ixtatro.shoppercore.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.animatedDialog.BaseDialog;
import com.ixtatro.shoppercore.animatedDialog.CornerUtils;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.utils.FontActivity;

public class ScheduleDialog extends BaseDialog<ScheduleDialog> {

  private final boolean isOpen;
  private final FontActivity fontActivity;

  public ScheduleDialog(Context context, boolean isOpen) {
    super(context);
    this.fontActivity = new FontActivity();
    this.isOpen = isOpen;
  }

  @Override
  public View onCreateView() {
    widthScale(0.85f);
    View inflate = View.inflate(mContext, R.layout.eg_dialog_instant_to_schedule, null);

    inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5f)));
    ImageView imgLogo = inflate.findViewById(R.id.img_logo);
    TextView textView = inflate.findViewById(R.id.text_body);
    fontActivity.getFontGothamMedium(mContext, textView);
    if (isOpen) {
      imgLogo.setImageResource(R.drawable.eg_ic_delivery);
      imgLogo.setColorFilter(ContextCompat.getColor(mContext, R.color.app_green), PorterDuff.Mode.SRC_IN);
      textView.setText(mContext.getString(R.string.eg_schedule_instant_retailer_open));
    } else {
      imgLogo.setImageResource(R.drawable.eg_ic_next_delivery);
      textView.setText(mContext.getString(R.string.eg_schedule_instant_retailer_close));
    }

    EventLoggerFactory.INSTANCE.logPopUpMessage(textView.getText().toString());
    return inflate;
  }

  /**
   * Nothing is adjusted before showing, because all setup happens in onCreateView.
   */
  @Override
  public void setUiBeforeShow() {

  }
}
