/*
 * Shows a full-screen bottom popup that lists payment options for the selected retailer and
 * reports the chosen option to a PaymentMethodSelectListener. A Builder collects the context,
 * saved cards, available payment types, listener and two flags, and the private constructor copies
 * them before initView inflates the layout, wires the clicks and builds the list.
 * getPaymentMethods fills the shared paymentMethods list, which both the adapter and onClick read,
 * so adapter positions index it directly. The adapter calls back through enableButton and
 * cardDeleted. Outside the wallet paths, the confirm button works only when the adapter's request
 * and the terms checkbox both allow it.
 */
package com.ixtatro.shoppercore.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atownsend.swipeopenhelper.SwipeOpenItemTouchHelper;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.eventLogging.EventsData;
import com.ixtatro.shoppercore.interfaces.PaymentButtonEnableListener;
import com.ixtatro.shoppercore.interfaces.PaymentMethodSelectListener;
import com.ixtatro.shoppercore.model.AvailablePaymentType;
import com.ixtatro.shoppercore.model.PaymentMethod;
import com.ixtatro.shoppercore.model.credit_card.AdyenCreditCard;
import com.ixtatro.shoppercore.ui.adapter.PaymentMethodsAdapter;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.utils.DatabaseManager;

import java.util.ArrayList;

public class PaymentMethodPicker extends PopupWindow implements View.OnClickListener, PaymentButtonEnableListener {
  private Context mContext;
  private View ll_container_picker;
  private TextView tvConfirm, tvTerms, tvTitle;
  private ImageView ivCross;
  private RecyclerView rvPaymentMethods;
  /**
   * This is the same list object handed to the adapter. getPaymentMethods rebuilds it in place,
   * and onClick reads the adapter's selected position from it, so the two must stay aligned.
   */
  private ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
  private PaymentMethodsAdapter adapter;
  /**
   * isButtonEnabled keeps the adapter's last enableButton request so the checkbox listener can
   * recompute the confirm state; isSmilesSelected is only passed through to the adapter.
   */
  private boolean isButtonEnabled = false, isSmilesSelected = false;
  private ArrayList<AdyenCreditCard> creditCards;
  private PaymentMethodSelectListener listener;
  private LinearLayout llTerms;

  private CheckBox checkboxPaymentPickerTerms;
  private SwipeOpenItemTouchHelper swipeYtemTouchHelper;
  private ArrayList<AvailablePaymentType> availablePaymentTypes;
  /**
   * When true, non-card types become preselected type 6 entries that enable confirm at once, and
   * initView records the terms as accepted.
   */
  private boolean isWallet = false;

  /**
   * Rebuilds paymentMethods in the order of availablePaymentTypes. Id 4 is skipped, id 3 only sets
   * a flag, and every other id adds one entry; in wallet mode that entry is a preselected type 6
   * entry that also enables confirm. Card entries are appended after all of these.
   */
  private ArrayList<PaymentMethod> getPaymentMethods() {
    paymentMethods.clear();

    boolean hasCardAdded = false;
    for (AvailablePaymentType availablePaymentType : availablePaymentTypes) {
      if (availablePaymentType.getId() == 3) {
        hasCardAdded = true;
      } else if (availablePaymentType.getId() == 4) {
        continue;
      } else if(!isWallet){
        // The entry is preselected when the stored payment type for the selected retailer equals
        // this id.
        PaymentMethod paymentMethod = new PaymentMethod(availablePaymentType.getId(), null,
            AppPreferences.getSelectedPaymentType(DatabaseManager.getSelectedRetailer().getId()) == availablePaymentType.getId());
        paymentMethods.add(paymentMethod);
      } else {
        paymentMethods.add(new PaymentMethod(6,null,true));
        tvConfirm.setEnabled(true);
        tvConfirm.setClickable(true);
      }
    }
    // Each saved card becomes its own type 3 entry, selected only if the stored type is 3 and the
    // stored card id matches. For example, with cards A and B and a stored id of B, only B's entry
    // is selected. A final unselected type 3 entry with no card closes the list, even when there
    // are no saved cards.
    if (hasCardAdded) {
      for (AdyenCreditCard creditCard : creditCards) {
        PaymentMethod paymentMethod = new PaymentMethod(3, creditCard,
            AppPreferences.getSelectedPaymentType("" + DatabaseManager.getSelectedRetailerId()) == 3 &&
                TextUtils.equals(AppPreferences.getAdyenSelectedCardId(), creditCard.getId()));
        paymentMethods.add(paymentMethod);
      }
      paymentMethods.add(new PaymentMethod(3, null, false));

    }

    return paymentMethods;
  }

  /**
   * Order matters here. Views are looked up before enableButton and setPaymentMethods touch
   * tvConfirm and the checkbox. The checkbox is set from preferences before its listener is
   * attached, so that initial value does not fire the listener.
   */
  private void initView() {
    View parent = LayoutInflater.from(mContext).inflate(R.layout.eg_layout_payment_picker, null);
    View cancel = parent.findViewById(R.id.viewOutSide);
    tvConfirm = parent.findViewById(R.id.tvConfirm);
    tvTerms = parent.findViewById(R.id.tvTerms);
    ivCross = parent.findViewById(R.id.ivCross);
    tvTitle = parent.findViewById(R.id.tvTitle);
    llTerms = parent.findViewById(R.id.llTermConditions);
    checkboxPaymentPickerTerms = parent.findViewById(R.id.checkboxPaymentPickerTerms);
    checkboxPaymentPickerTerms.setChecked(AppPreferences.isPaymentTermsConfirmed());
    ll_container_picker = parent.findViewById(R.id.ll_container_picker);
    rvPaymentMethods = parent.findViewById(R.id.rvPaymentMethods);
    rvPaymentMethods.setLayoutManager(new LinearLayoutManager(mContext));
    cancel.setOnClickListener(this);
    ivCross.setOnClickListener(this);
    tvConfirm.setOnClickListener(this);
    tvTerms.setOnClickListener(this);
    // Outside wallet mode, confirm starts disabled until the adapter calls enableButton(true); in
    // wallet mode the terms are recorded as accepted instead.
    if (!isWallet){
      enableButton(false);
    } else {
      AppPreferences.setPaymentTermsConfirmed(true);
    }

    this.setTouchable(true);
    this.setFocusable(true);
    this.setBackgroundDrawable(new BitmapDrawable());
    this.setAnimationStyle(R.style.FadeInPopWin);
    this.setContentView(parent);
    // The full-screen size lets the viewOutSide view catch taps around the container, and onClick
    // treats those taps as a cancel.
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setPaymentMethods();
    // Toggling the terms saves the choice and recomputes confirm from the last adapter request.
    // For example, an adapter request of true with the box unchecked still leaves the button
    // disabled.
    checkboxPaymentPickerTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.setPaymentTermsConfirmed(isChecked);
        enableButton(isButtonEnabled);
      }
    });

    // On the screen named elWallet, the terms row and separator are hidden and confirm is enabled
    // outright, without the checkbox rule in enableButton.
    if (EventsData.INSTANCE.getCurrentScreenName().equals("elWallet")){
      tvTitle.setText(R.string.eg_add_funds_from);
      tvConfirm.setText(R.string.eg_next);
      llTerms.setVisibility(View.GONE);
      parent.findViewById(R.id.separator).setVisibility(View.GONE);
      tvConfirm.setEnabled(true);
      tvConfirm.setClickable(true);
    }
  }

  /**
   * The adapter receives this picker as its PaymentButtonEnableListener, along with whether any
   * saved card exists. The swipe helper allows swiping rows toward the start edge and is set to
   * close rows on action.
   */
  private void setPaymentMethods() {
    swipeYtemTouchHelper = new SwipeOpenItemTouchHelper(
        new SwipeOpenItemTouchHelper.SimpleCallback(
            SwipeOpenItemTouchHelper.START
        )
    );
    adapter = new PaymentMethodsAdapter(getPaymentMethods(), !creditCards.isEmpty(), isSmilesSelected, this,
        null);
    rvPaymentMethods.setAdapter(adapter);
    swipeYtemTouchHelper.attachToRecyclerView(rvPaymentMethods);
    swipeYtemTouchHelper.setCloseOnAction(true);
  }

  /**
   * Slides the container down by its own height over 200 ms and calls dismiss only when the
   * animation ends, so the window stays up until the slide finishes.
   */
  public void dismissPopWin() {
    Animation animation = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 1f);

    animation.setDuration(200);
    animation.setInterpolator(new AccelerateInterpolator());
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        dismiss();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    ll_container_picker.startAnimation(animation);
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    // Confirm closes the popup and, when a row is selected, reports that row's type. The card
    // object is passed only for type 3 entries and is null for the trailing entry. A negative
    // selected position reports nothing.
    if (viewId == R.id.tvConfirm) {
      dismissPopWin();
      if (paymentMethods != null && paymentMethods.size() > 0) {
        if (adapter.getSelectedPosition() >= 0) {
          PaymentMethod paymentMethod = paymentMethods.get(adapter.getSelectedPosition());
          if (paymentMethod.getPaymentType() == 3) {
            listener.onPaymentMethodSelected(paymentMethod.getPaymentType(), paymentMethod.getCreditCard(), true);
          } else {
            listener.onPaymentMethodSelected(paymentMethod.getPaymentType(), null, true);
          }
        }
      }
    } else if (viewId == R.id.viewOutSide) {
      dismissPopWin();
    } else if (viewId == R.id.ivCross) {
      dismissPopWin();
    } else if (viewId == R.id.tvTerms) {
      // The cast requires that the picker was built with an Activity context.
      AppUtils.openTermsAndConditions((Activity) mContext);
    }
  }

  @Override
  public void cardDeleted(String id) {
    listener.cardDeleted(id);
  }

  @Override
  public void enableButton(boolean isEnabled) {
    this.isButtonEnabled = isEnabled;
    tvConfirm.setEnabled(isButtonEnabled && checkboxPaymentPickerTerms.isChecked());
    tvConfirm.setClickable(isButtonEnabled && checkboxPaymentPickerTerms.isChecked());
  }

  /**
   * Anchors the popup at the bottom of the activity's decor view and slides the container up from
   * its own height over 200 ms; a null activity shows nothing.
   */
  public void showPopWin(Activity activity) {
    dismissPopWin();
    if (null != activity) {
      TranslateAnimation animation = new TranslateAnimation(
          Animation.RELATIVE_TO_SELF, 0f,
          Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
          Animation.RELATIVE_TO_SELF, 0f);
      View parent = activity.getWindow().getDecorView();
      this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
      animation.setDuration(200);
      animation.setInterpolator(new AccelerateDecelerateInterpolator());
      ll_container_picker.startAnimation(animation);
    }
  }

  /**
   * The fields are copied before initView because building the list reads creditCards,
   * availablePaymentTypes and isWallet.
   */
  private PaymentMethodPicker(Builder builder) {
    this.mContext = Builder.getContext(builder);
    this.creditCards = Builder.getCreditCards(builder);
    this.listener = Builder.getListener(builder);
    this.availablePaymentTypes = Builder.getAvailablePaymentTypes(builder);
    this.isSmilesSelected = Builder.isSmilesSelected(builder);
    this.isWallet = Builder.isWallet(builder);
    initView();
  }

  /**
   * Collects every constructor input up front. build creates and fully initialises the popup, so
   * the context and both lists must be ready when it is called.
   */
  public static class Builder {
    private Context context;
    private ArrayList<AdyenCreditCard> creditCards;
    private boolean isSmilesSelected;
    private ArrayList<AvailablePaymentType> availablePaymentTypes;
    private PaymentMethodSelectListener listener;
    private boolean isWallet;

    public Builder(Context context,
                   ArrayList<AdyenCreditCard> creditCards,
                   ArrayList<AvailablePaymentType> availablePaymentTypes,
                   PaymentMethodSelectListener listener,
                   boolean isSmilesSelected,boolean isWallet) {
      this.context = context;
      this.listener = listener;
      this.creditCards = creditCards;
      this.availablePaymentTypes = availablePaymentTypes;
      this.isSmilesSelected = isSmilesSelected;
      this.isWallet = isWallet;
    }

    public PaymentMethodPicker build() {
      return new PaymentMethodPicker(this);
    }

    private static ArrayList<AvailablePaymentType> getAvailablePaymentTypes(Builder builder) {
      return builder.availablePaymentTypes;
    }

    private static Context getContext(Builder builder) {
      return builder.context;
    }

    private static ArrayList<AdyenCreditCard> getCreditCards(Builder builder) {
      return builder.creditCards;
    }

    private static boolean isSmilesSelected(Builder builder) {
      return builder.isSmilesSelected;
    }

    private static boolean isWallet(Builder builder) {
      return builder.isWallet;
    }

    private static PaymentMethodSelectListener getListener(Builder builder) {
      return builder.listener;
    }
  }
}
