/*
 * Shows a full-screen rating prompt with no title and tells a RatingDialogListener about either a
 * cancel, through the Not now text, or a rating change, closing itself in both cases.
 */
package com.ixtatro.shoppercore.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.interfaces.RatingDialogListener;

public class RatingDialog extends Dialog {

  private final RatingDialogListener listener;

  public RatingDialog(Context context, RatingDialogListener listener) {
    super(context);
    this.listener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The title feature has to be requested before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.eg_layout_rating_dialog);
    ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
    // A transparent background inset by 40 pixels on every side surrounds the layout.
    InsetDrawable inset = new InsetDrawable(back, 40);
    getWindow().setBackgroundDrawable(inset);
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    RatingBar ratingBar = findViewById(R.id.ratingBar);
    TextView tvNotNow = findViewById(R.id.tvNotNow);
    tvNotNow.setOnClickListener(v -> {
      listener.onCanceled();
      dismiss();
    });

    // Any change, including one not made by the user, notifies the listener without the rating
    // value and closes the dialog.
    ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
      listener.onRatingChanged();
      dismiss();
    });
  }
}
