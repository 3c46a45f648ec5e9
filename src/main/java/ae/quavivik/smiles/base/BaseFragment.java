/*
 * Lifecycle methods do the cleanup: onCreate takes the host's analytics source, onDestroyView
 * cancels any progress dialog and onDestroy unsubscribes the presenter. Most helpers first look up
 * getBaseActivity and hand the work to it; some only work through it and do nothing when the host
 * is another activity, others fall back to the fragment's own dialog, keyboard or context
 * handling. The click throttle and the refresh layout are per-fragment state.
 */
package ae.quavivik.smiles.base;

import ae.quavivik.smiles.BasePresenter;
import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.interfaces.CustomDialogInterface;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.karumi.dexter.MultiplePermissionsReport;

/**
 * Base of the app's ButterKnife fragments. It binds the optional pull-to-refresh layout and gives
 * the progress, error, keyboard, analytics and logout helpers of the views' contracts. When the
 * host is a BaseActivity those helpers go through it, so a fragment and its activity share one
 * progress dialog; otherwise the fragment does the work itself.
 */
public class BaseFragment extends Fragment implements CustomDialogInterface {
    /**
     * Filled by BaseFragment_ViewBinding and left null when the layout has no refreshLayout, so
     * every swipe helper checks for null first.
     */
    @Nullable
    @BindView(R.id.refreshLayout)
    protected SwipeRefreshLayout refreshLayout;
    /**
     * Defaults to "app" and is replaced in onCreate only when the host is a BaseActivity with a
     * non-null source.
     */
    public String personalizationSource = "app";
    /**
     * Never assigned in this class; onDestroy unsubscribes it only when a presenter has been set.
     */
    protected BasePresenter mBasePresenter;
    /**
     * Only used when the host is not a BaseActivity; created once on first show and reused
     * afterwards.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity's analytics source is inherited, so events from the fragment are
        // attributed like the screen that shows it.
        BaseActivity host = getBaseActivity();
        if (host != null && host.personalizationSource != null) {
            personalizationSource = host.personalizationSource;
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super, and when the host is a BaseActivity it hides the host's shared dialog
        // too, so closing this view also closes a dialog the activity was showing.
        hideProgressDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mBasePresenter != null) {
            // Unsubscribing in onDestroy rather than onDestroyView keeps the presenter's work
            // alive across view recreation on the back stack.
            mBasePresenter.unSubscribe();
        }
        super.onDestroy();
    }

    /** The host activity when it is a BaseActivity, else null. */
    @Nullable
    protected BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    public void showProgressDialog() {
        BaseActivity host = getBaseActivity();
        if (host != null) {
            host.showProgressDialog();
            return;
        }
        hideKeyBoard();
        FragmentActivity activity = getActivity();
        // No dialog is shown for a finishing or destroyed activity, or once the fragment is
        // detached.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        // A second call while the dialog is up does nothing, so repeated loads do not stack
        // dialogs.
        if (progressDialog != null && progressDialog.isShowing()) return;
        try {
            if (progressDialog == null) {
                // Indeterminate spinner with the loading text and no title.
                progressDialog = ProgressDialog.show(activity, null, getString(R.string.loading), true);
            } else {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressDialog() {
        BaseActivity host = getBaseActivity();
        if (host != null) {
            host.hideProgressDialog();
        }
        // The fragment's own dialog is also cancelled even after the host handled the call, so a
        // dialog opened while there was no BaseActivity host still closes.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void showProgressbar() {
        showProgressDialog();
    }

    public void dismissProgress() {
        hideProgressDialog();
    }

    private long mLastClickTime = 0;

    protected boolean preventMultiClick() {
        // Accepts at most one click per 1000 ms of elapsedRealtime; with clicks at 5000, 5400 and
        // 6100 ms, the second is blocked and the third passes. Only accepted clicks reset the
        // timer.
        if (android.os.SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickTime = android.os.SystemClock.elapsedRealtime();
        return false;
    }

    public String getGenericErrorTitle() {
        return getString(R.string.error);
    }

    public String getGenericErrorMessage() {
        return getString(R.string.try_again_later);
    }

    public void showErrorDialog(String message) {
        // An empty or null message shows nothing and logs no event; a detached fragment is skipped
        // too.
        if (TextUtils.isEmpty(message) || getActivity() == null) {
            return;
        }
        // This fragment is passed as the dialog's CustomDialogInterface, and its onPositive and
        // onNegative below only dismiss the dialog.
        CustomDialogModel model = new CustomDialogModel(this);
        model.setTitle(getGenericErrorTitle());
        model.setMessage(message);
        model.setHideNegativeButton(true);
        model.setType("INTRO_ERROR_DIALOG");
        model.show();

        Bundle bundle = new Bundle();
        bundle.putString("error_message", message);
        // Each shown error is logged as service_error with the message under error_message.
        logEvent("service_error", bundle);
    }

    protected void showLimitExceededDialog(String title, String msg) {
        BaseActivity host = getBaseActivity();
        // Without a BaseActivity host no dialog is shown.
        if (host != null) {
            host.showLimitExceededDialog(title, msg);
        }
    }

    public void openWebPage(String url) {
        DeepLinkHelper.openWebPage(getActivity(), url);
    }

    public void showGeneralError() {
        showErrorDialog(getGenericErrorMessage());
    }

    public void showPermissionDeniedDialog(MultiplePermissionsReport report) {
        BaseActivity host = getBaseActivity();
        if (host != null) {
            host.showPermissionDeniedDialog(report);
        }
    }

    public void hideKeyBoard() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        View focusedView = activity.getCurrentFocus();
        // Falls back to the fragment's root view when nothing has focus; with neither the keyboard
        // is left alone.
        if (focusedView == null) focusedView = getView();
        if (focusedView != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
    }

    public void logEvent(String event, Bundle bundle) {
        Context context = getContext();
        if (context != null) {
            // Goes through BaseActivity's static logEvent, so it works under any host activity; a
            // detached fragment drops the event.
            BaseActivity.logEvent(context, event, bundle);
        }
    }

    public void loadSwipeRefresh() {
        hideKeyBoard();
        // A refresh already running is not restyled or restarted.
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setColorSchemeResources(R.color.colorSecondary);
            // Converts 24 dp to pixels for the current screen; at density 3.0 that is 72 px, the
            // spinner's resting offset from the top.
            int offset = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            refreshLayout.setProgressViewOffset(false, 0, offset);
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(true);
        }
    }

    public void cancelSwipeRefresh() {
        if (refreshLayout != null) {
            // Disables, stops and then re-enables the layout, so it always ends enabled and a
            // later pull works again.
            refreshLayout.setEnabled(false);
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
        }
    }

    public void disableSwipeRefresh() {
        if (refreshLayout != null) {
            // Stays disabled until loadSwipeRefresh or cancelSwipeRefresh enables it again.
            refreshLayout.setEnabled(false);
        }
    }

    /** Signs the user out through the host activity, which also opens the login screen. */
    public void logout() {
        BaseActivity host = getBaseActivity();
        // Under any other host activity nothing happens.
        if (host != null) {
            host.logout();
        }
    }

    public void logOut() {
        logout();
    }

    @Override
    public void onPositive(Dialog dialog, View view, String deviceId) {
        // A null dialog is tolerated; the view and device id are not used.
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onNegative(Dialog dialog, View view, String deviceId) {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Resend has no effect in a fragment.
     */
    @Override
    public void onResend(Dialog dialog, View view, String deviceId) {
    }
}
