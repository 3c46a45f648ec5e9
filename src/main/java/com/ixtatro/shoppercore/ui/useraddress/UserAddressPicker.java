/*
 * Shows the user's saved addresses as a full-screen popup whose sheet slides up from the bottom,
 * letting the user pick an address or ask to add a new one. The list comes from
 * DatabaseManager.getAllLocations and goes to AddressPickerAdapter through a wrapping listener
 * that closes the popup before passing each choice to the caller's listener. Closing always goes
 * through dismissPopWin, which slides the sheet down and only then calls PopupWindow.dismiss.
 * Tapping the dimmed area outside the sheet or the cross icon also closes it.
 */
package com.ixtatro.shoppercore.ui.useraddress;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.model.userLocations.UserAddress;
import com.ixtatro.shoppercore.ui.activity.BaseActivity;
import com.ixtatro.shoppercore.utils.DatabaseManager;

public class UserAddressPicker extends PopupWindow implements View.OnClickListener {

    private final BaseActivity context;
    private View ll_container_picker;
    private final AddressPickerListener listener;
    private final boolean isFromHome;

    public UserAddressPicker(BaseActivity context,boolean isFromHome,AddressPickerListener listener) {
        this.context = context;
        this.listener = listener;
        this.isFromHome = isFromHome;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the root's own layout size is not applied; the popup size is
        // set to match the parent below.
        View view = LayoutInflater.from(context).inflate(R.layout.eg_layout_user_address_picker, null);
        View viewOutSide = view.findViewById(R.id.viewOutSide);
        ImageView ivCross = view.findViewById(R.id.ivCross);
        ll_container_picker = view.findViewById(R.id.ll_container_picker);
        RecyclerView rvAddresses = view.findViewById(R.id.rvAddresses);
        rvAddresses.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        // isFromHome is only passed on to the adapter, which decides how it affects the list.
        rvAddresses.setAdapter(new AddressPickerAdapter(context, DatabaseManager.getAllLocations(), new AddressPickerListener() {
            @Override
            public void onAddressSelected(UserAddress userAddress) {
                // Dismissing first means the caller's listener runs while the sheet is already
                // sliding away.
                dismissPopWin();
                listener.onAddressSelected(userAddress);
            }

            @Override
            public void onNewAddressClick() {
                dismissPopWin();
                listener.onNewAddressClick();
            }
        }, isFromHome));

        viewOutSide.setOnClickListener(this);
        ivCross.setOnClickListener(this);
        this.setTouchable(true);
        this.setFocusable(true);
        // A background is given so the focusable popup can react to outside touches and the back
        // key.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.FadeInPopWin);
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void dismissPopWin() {
        // Moves the sheet from its place down by its own full height, so it leaves the screen
        // through the bottom edge over 200 ms.
        TranslateAnimation dismiss = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        dismiss.setDuration(200);
        dismiss.setInterpolator(new AccelerateInterpolator());
        dismiss.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The window itself closes only when the slide-out animation finishes, so the
                // sheet stays visible while it moves.
                dismiss();
            }
        });

        ll_container_picker.startAnimation(dismiss);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewOutSide) {
            dismissPopWin();
        } else if (id == R.id.ivCross) {
            dismissPopWin();
        }
    }

    /**
     * Calls dismissPopWin before showing, then starts the slide-up animation on the same sheet,
     * which replaces the slide-out one; with a null activity only the dismiss step runs.
     */
    public void showPopWin(Activity activity) {
        dismissPopWin();
        if(null != activity) {
            // Starts the sheet one full height below its place and moves it up to rest, the
            // reverse of the dismiss slide.
            Animation showAnim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            showAnim.setDuration(200);
            showAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            ll_container_picker.startAnimation(showAnim);
        }
    }
}
