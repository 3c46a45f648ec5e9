/*
 * A non-cancellable alert asking whether to clear the active basket, with a confirm button and a
 * dismiss button. Both buttons go through one onClick handler that tells them apart by view id.
 * Either button clears BaseActivity.isClearBasketDialogOpen and closes the dialog. Only confirm
 * sends a tracking event and calls the listener with the int given at construction.
 */
package com.ixtatro.shoppercore.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.ui.activity.BaseActivity;
import com.ixtatro.shoppercore.utils.FontActivity;

public class ErrorBasketAdd extends Dialog implements android.view.View.OnClickListener {

    public interface MyOnClickListener {
         void onButtonClick(int productImageView);
    }

    private final MyOnClickListener myListener;
    /**
     * Handed back unchanged to MyOnClickListener on confirm.
     */
    private final int productImageVIew;
    private ProductModel product;

    private final Context context;
    private final FontActivity fontActivity;


    public ErrorBasketAdd(Context context,
                          MyOnClickListener listener,
                          int productImageView) {
        super(context);
        this.myListener = listener;
        this.productImageVIew = productImageView;
        fontActivity = new FontActivity();
        this.context = context;
    }

    public ProductModel getProduct() {
        return product;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_forgot) {
            BaseActivity.isClearBasketDialogOpen =false;
            dismiss();
        } else if (id == R.id.button_ok) {
            dismiss();
            BaseActivity.isClearBasketDialogOpen = false;
            ShopperCoreData.getInstance().sendTracking("clear_active_grocery_basket");
            myListener.onButtonClick(productImageVIew);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.eg_dialog_error_basket_alert);
        // Back key and outside touches cannot close it, so from user input only the two buttons
        // close it, and each resets the flag.
        setCancelable(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView okButton = (TextView) findViewById(R.id.button_ok);
        TextView forgotButton =  findViewById(R.id.button_forgot);
        TextView msgTextview = (TextView) findViewById(R.id.textMsg);

        // The message text comes from the layout as inflated and is logged before fonts are
        // applied.
        EventLoggerFactory.INSTANCE.logPopUpMessage(msgTextview.getText().toString());

        okButton.setOnClickListener(this);
        forgotButton.setOnClickListener(this);

        fontActivity.getFontGothamMedium(context, okButton);
        fontActivity.getFontGothamMedium(context, forgotButton);
        fontActivity.getFontGothamBook(context, msgTextview);

    }

    public void setProduct(ProductModel product) {
        this.product = product;
    }
}
