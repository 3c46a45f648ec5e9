/*
 * Runs a bottom sheet that asks for an email address, validates it as the user types, and sends a
 * verification link through an injected presenter. onCreateView injects the presenter, binds the
 * views, reads the launch flags from the arguments and calls initUI, which prefills the field from
 * shared preferences and, when the link was already sent, goes straight to the sent state. The
 * presenter reports back through the view callbacks, and onVerifyEmailSuccess stores the address,
 * masks it in the subtitle and starts a 120-second countdown on the resend button. The showTimer
 * flag is shared by the click handler and the countdown, and it blocks sending until the countdown
 * ends.
 */
package ae.quavivik.smiles.mamba.cart;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.base.ValidationHelper;
import ae.quavivik.smiles.core.models.settings.sendverificationemail.SendVerificationEmailRequest;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.mamba.cart.di.component.DaggerEmailVerificationComponent;
import ae.quavivik.smiles.mamba.cart.di.module.EmailVerificationMvpModule;
import ae.quavivik.smiles.mamba.cart.mvp.EmailVerificationContract$View;
import ae.quavivik.smiles.mamba.cart.mvp.EmailVerificationPresenter;
import ae.quavivik.smiles.utils.DateValidator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

/**
 * The progress, success and failure callbacks of the contract all touch bound views, so the
 * presenter must not call them before onCreateView has bound the layout.
 */
public class VerifyEmailBottomSheetFragment extends BottomSheetDialogFragment
    implements EmailVerificationContract$View {

  /**
   * These argument keys are public and not final, and a key missing from the bundle reads as
   * false.
   */
  public static String EXTRA_KEY_IS_OPEN_FROM_CART = "IS_OPEN_FROM_CART";
  public static String EXTRA_KEY_VERIFY_EMAIL_SENT = "VERIFY_EMAIL_SENT";

  @BindView(R.id.cancel_button)
  AppCompatButton cancelButton;

  @BindView(R.id.send_link_button)
  AppCompatButton sendLinkbutton;

  @BindView(R.id.resend_link_button)
  AppCompatButton resendLinkbutton;

  @BindView(R.id.verify_email_layout)
  TextInputLayout verifyEmailTextInputLayout;

  @BindView(R.id.verify_email_edit_text)
  TextInputEditText verifyEmailEditText;

  @BindView(R.id.bottom_sheet_subtitle)
  AppCompatTextView verifyEmailSubtitleTextView;

  @BindView(R.id.bottom_sheet_title)
  AppCompatTextView bottomSheetTitle;

  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  @BindView(R.id.email_text_view)
  AppCompatTextView emailTextView;

  @BindView(R.id.bottom_sheet_description)
  AppCompatTextView bottomSheetDescription;

  @BindView(R.id.view_divider)
  View viewDivider;

  @Inject
  EmailVerificationPresenter emailVerificationPresenter;

  private boolean isOpenFromCart;
  /**
   * True while the resend countdown runs. onSendLinkButtonClicked refuses to send while it is set,
   * and stopTimer clears it.
   */
  private boolean showTimer;
  private boolean verifyEmailSent;
  /**
   * Countdown length in seconds, set to 120 in initUI and onVerifyEmailSuccess; timePassed counts
   * the one-second ticks shown and is subtracted only when updateEndTime computes an end time.
   */
  private long timeOut;
  private long timePassed;

  /**
   * Set in onAttach and cleared in onDetach; the countdown runnable checks it on each tick and
   * stops reposting itself once the fragment is detached.
   */
  Activity mActivity;

  /**
   * Leaves the sent flag out of the bundle, so it reads as false and the sheet opens in its input
   * state.
   */
  public static VerifyEmailBottomSheetFragment newInstance(boolean isOpenFromCart) {
    VerifyEmailBottomSheetFragment fragment = new VerifyEmailBottomSheetFragment();
    Bundle args = new Bundle();
    args.putBoolean(EXTRA_KEY_IS_OPEN_FROM_CART, isOpenFromCart);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Passing verifyEmailSent as true makes initUI open the sheet directly in its link-sent state,
   * with the countdown running.
   */
  public static VerifyEmailBottomSheetFragment newInstance(boolean isOpenFromCart,
      boolean verifyEmailSent) {
    VerifyEmailBottomSheetFragment fragment = new VerifyEmailBottomSheetFragment();
    Bundle args = new Bundle();
    args.putBoolean(EXTRA_KEY_IS_OPEN_FROM_CART, isOpenFromCart);
    args.putBoolean(EXTRA_KEY_VERIFY_EMAIL_SENT, verifyEmailSent);
    fragment.setArguments(args);
    return fragment;
  }

  public VerifyEmailBottomSheetFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.bottom_sheet_verify_email, container, false);

    // Injection is skipped when no activity is attached, which leaves the presenter null;
    // onDestroy and logOut check for that.
    if (getActivity() != null) {
      AppComponent appComponent = AppControlKt.appControl(getActivity()).getAppComponent();
      DaggerEmailVerificationComponent
          .builder()
          .emailVerificationMvpModule(new EmailVerificationMvpModule(this))
          .appComponent(appComponent)
          .build()
          .injectVerifyEmailBottomSheetFragment(this);
    }

    // The views must be bound before initUI, because initUI reads and writes them.
    ButterKnife.bind(this, view);

    if (getArguments() != null) {
      isOpenFromCart = getArguments().getBoolean(EXTRA_KEY_IS_OPEN_FROM_CART);
    }

    if (getArguments() != null) {
      verifyEmailSent = getArguments().getBoolean(EXTRA_KEY_VERIFY_EMAIL_SENT);
    }

    initUI();

    return view;
  }

  private void initUI() {
    verifyEmailSubtitleTextView.setVisibility(View.GONE);
    sendLinkbutton.setText(getResources().getString(R.string.send_link));
    resendLinkbutton.setVisibility(View.GONE);

    bottomSheetDescription.setText(
        getString(isOpenFromCart ? R.string.verify_your_email_message_in_cart
            : R.string.verify_your_email_message));

    showTimer = false;
    timeOut = 120;
    timePassed = 0;

    // The watcher is added before the field is prefilled, so the setText below runs validation at
    // once and sets the send button's enabled state.
    verifyEmailEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // isDataValid also shows or clears the field error. The description is shown again here
        // because a failure response hides it.
        sendLinkbutton.setEnabled(isDataValid());
        bottomSheetDescription.setVisibility(View.VISIBLE);
      }
    });

    verifyEmailEditText.setText(SharedPreferencesManager.getInstance().getUserEmail());

    if (verifyEmailSent) {
      onVerifyEmailSuccess();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof Activity) {
      mActivity = (Activity) context;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mActivity = null;
  }

  @Override
  public int getTheme() {
    return R.style.EmailVerifyBottomSheetDialogTheme;

  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Disposes the presenter before the fragment is torn down; the presenter can be null if
   * injection was skipped.
   */
  @Override
  public void onDestroy() {
    if (emailVerificationPresenter != null) {
      emailVerificationPresenter.dispose();
    }
    super.onDestroy();
  }

  /**
   * Shows the message under the field, switches to the red-bordered background and disables
   * sending. The next edit runs isDataValid again, which can undo all three.
   */
  private void setError(String message) {
    verifyEmailTextInputLayout.setError(message);
    verifyEmailEditText.setBackground(
        getResources().getDrawable(R.drawable.background_grey_fill_rounded_red_border));
    sendLinkbutton.setEnabled(false);
  }

  /**
   * dismissAllowingStateLoss does not throw if the host's state has already been saved.
   */
  @OnClick(R.id.cancel_button)
  public void onCancelButtonClicked() {
    if (getActivity() != null) {
      dismissAllowingStateLoss();
    }
  }

  @OnClick({R.id.send_link_button, R.id.resend_link_button})
  public void onSendLinkButtonClicked() {
    // The resend button is routed here too. It acts only while this button is enabled, even when
    // this button is hidden, and no countdown is running.
    if (sendLinkbutton.isEnabled() && !showTimer) {
      String email = verifyEmailEditText.getText().toString();
      if (!TextUtils.isEmpty(SharedPreferencesManager.getInstance().getUserEmail())
          && SharedPreferencesManager.getInstance().getUserEmail().equalsIgnoreCase(email)) {
        SendVerificationEmailRequest request = new SendVerificationEmailRequest();
        request.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        emailVerificationPresenter.sendVerificationEmail(request);

      } else {
        emailVerificationPresenter.verifyEmail(email);
      }
    }
  }

  @Override
  public void showProgressDialog() {
    progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgressDialog() {
    progressBar.setVisibility(View.GONE);
  }

  /**
   * Also called from initUI when the sheet opens already sent. It resets the countdown and
   * replaces the input with the masked address and the resend button.
   */
  @Override
  public void onVerifyEmailSuccess() {
    timePassed = 0;
    timeOut = 120;

    viewDivider.setVisibility(View.GONE);
    bottomSheetDescription.setVisibility(View.GONE);

    verifyEmailTextInputLayout.setVisibility(View.GONE);
    emailTextView.setVisibility(View.GONE);
    bottomSheetTitle.setText(R.string.verification_link_sent);

    String email = verifyEmailEditText.getText().toString();
    // Storing the typed address means a later resend with the same text takes the
    // sendVerificationEmail branch.
    SharedPreferencesManager.getInstance().setUserEmail(email);

    // Masks the local part except its first and last character
    String maskedEmail = email.replaceAll("(?<=.).(?=[^@]*?.@)", "*");

    verifyEmailSubtitleTextView.setText(
        getString(R.string.verify_your_email_desc, maskedEmail));
    verifyEmailSubtitleTextView.setVisibility(View.VISIBLE);

    sendLinkbutton.setVisibility(View.GONE);
    resendLinkbutton.setVisibility(View.VISIBLE);

    // Locking the field keeps the text that a resend reads equal to the address just stored.
    verifyEmailEditText.setEnabled(false);
    // This must be set before updateResendLinkButton, which starts the countdown only while
    // showTimer is true.
    showTimer = true;

    updateResendLinkButton();
  }

  @Override
  public void onVerifyEmailFailure(String message) {
    // Shows the presenter's message as a field error and disables sending until the text is edited
    // again.
    setError(message);
    bottomSheetDescription.setVisibility(View.GONE);
  }

  @Override
  public String getGenericErrorMessage() {
    return getString(R.string.try_again_later);
  }

  /**
   * Emptiness is checked on trimmed text and validity on untrimmed text, so an all-blank entry
   * gets the empty-field error; requireNonNull throws if the editable is null.
   */
  private boolean isDataValid() {
    if (Objects.requireNonNull(verifyEmailEditText.getText()).toString().trim().isEmpty()) {
      setError(getResources().getString(R.string.err_empty_field));
      return false;
    } else if (!ValidationHelper.isEmailValid(
        Objects.requireNonNull(verifyEmailEditText.getText()).toString())) {
      setError(getResources().getString(R.string.err_invalid_email));
      return false;
    }

    verifyEmailTextInputLayout.setError(null);

    sendLinkbutton.setEnabled(true);

    verifyEmailEditText.setBackground(
        getResources().getDrawable(R.drawable.texfield_verify_email_selector));
    return true;
  }

  @SuppressLint("SimpleDateFormat")
  private void updateEndTime() {
    // The end time is fixed once per call. With timeOut 120 and timePassed 0 it is now plus 120000
    // ms, formatted to whole seconds for DateValidator.
    Date endDate = new Date(System.currentTimeMillis() + (timeOut - timePassed) * 1000);
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    final int[] timeOutInNumbers = DateValidator.getInstance().getTimeDifference(sdf.format(
        endDate));
    // This first check handles a countdown that is already over before any tick is posted;
    // otherwise the posted runnable repeats the check on each tick.
    if (timeOutInNumbers[0] <= 0 && timeOutInNumbers[1] <= 0 && timeOutInNumbers[2] <= 0) {
      stopTimer();
    } else {
      // The runnable runs on the UI thread through the button's queue and reposts itself every
      // 1000 ms. Each tick recomputes the remaining time from the same endDate instead of
      // subtracting a second.
      resendLinkbutton.post(new Runnable() {
        @Override
        public void run() {
          if (mActivity != null) {
            int[] timeOutInNumbers = DateValidator.getInstance().getTimeDifference(sdf.format(
                endDate));
            if (timeOutInNumbers[0] <= 0 && timeOutInNumbers[1] <= 0 && timeOutInNumbers[2] <= 0) {
              stopTimer();
            } else {
              // The English locale keeps the digits ASCII whatever the device language, so entries
              // 1 and 5 display as 01:05.
              Locale locale = new Locale("en");
              resendLinkbutton.setTextColor(getResources().getColor(R.color.warmGrey));
              resendLinkbutton.setText(String.format("%s:%s",
                  String.format(locale, "%02d", timeOutInNumbers[1]),
                  String.format(locale, "%02d", timeOutInNumbers[2])));
              timePassed++;
              resendLinkbutton.postDelayed(this, 1000);
            }
          }
        }
      });
    }
    // The resend button is made visible in both branches, including when the countdown ends
    // straight away.
    resendLinkbutton.setVisibility(View.VISIBLE);
  }

  /**
   * When showTimer is false this restores the white resend label that the countdown replaced;
   * otherwise it starts the countdown.
   */
  private void updateResendLinkButton() {
    if (!showTimer) {
      resendLinkbutton.setTextColor(getResources().getColor(R.color.white));
      resendLinkbutton.setText(getResources().getString(R.string.resend_link));
    } else if (timeOut > 0) {
      updateEndTime();
    }
  }

  /**
   * Called from both zero checks. Clearing showTimer first makes updateResendLinkButton restore
   * the label and lets clicks through again.
   */
  private void stopTimer() {
    showTimer = false;
    updateResendLinkButton();
  }

  /**
   * Disposes the presenter and dismisses the sheet before asking the host to log out. The host
   * must be a BaseActivity, or the cast throws.
   */
  @Override
  public void logOut() {
    if (emailVerificationPresenter != null) {
      emailVerificationPresenter.dispose();
    }
    dismissAllowingStateLoss();
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).logout();
    }
  }
}
