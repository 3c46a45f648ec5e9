package app.sessionrecord;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import velverix.context.utility.Utility;

/**
 * Tracks focus moves, text entry and soft-keyboard visibility through listeners on the decor
 * root's ViewTreeObserver. State is static, so one activity is tracked at a time.
 */
public class ActivityHelper {

    private static Activity activity ;
    public  static int keyboardHeight = 0;

    private static void setActivity(Activity a)
    {
        activity = a;
    }

    public static void register(Activity act)
    {
        ActivityHelper.setActivity(act);

        ViewGroup layout =(ViewGroup) act.getWindow().getDecorView().getRootView();
        if(layout != null) {

            ViewTreeObserver observer = layout.getViewTreeObserver();
            observer.addOnGlobalFocusChangeListener(focusChangeListener);
            observer.addOnGlobalLayoutListener(layoutListener);

        }
    }

    public static void unregister(Activity act)
    {
        // Unregistering also replaces the stored activity with act.
        ActivityHelper.setActivity(act);

        ViewGroup layout =(ViewGroup) act.getWindow().getDecorView().getRootView();

        if(layout != null) {
            ViewTreeObserver observer = layout.getViewTreeObserver();
            observer.removeOnGlobalFocusChangeListener(focusChangeListener);
            observer.removeOnGlobalLayoutListener(layoutListener);
        }
    }

    private static EditText focusedEditText;

    private static TextChangeWatcher textWatcher = new TextChangeWatcher();

    static class TextChangeWatcher implements TextWatcher
    {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    public static boolean keyboardVisible = false;

    private static ViewTreeObserver.OnGlobalFocusChangeListener focusChangeListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {

            try {
                // Leaving an EditText records Text_Edited_Event only if it is the field recorded
                // as focused. View_Select_Event is recorded only when the old focus was not an
                // EditText.
                if (oldFocus != null && oldFocus instanceof EditText) {
                    EditText oldEditText = (EditText) oldFocus;
                    oldEditText.removeTextChangedListener(textWatcher);
                    if(focusedEditText != null && oldEditText == focusedEditText ) {
                        SessionRecorder sessionRecorder = new SessionRecorder();
                        View rootView = activity.getWindow().getDecorView().getRootView();

                        sessionRecorder.recordEvent(rootView, SessionRecorder.SessionEvent.Text_Edited_Event, oldEditText, null, null, activity, activity.getApplicationContext());

                    }
                } else {
                    if (newFocus != null) {
                        SessionRecorder sessionRecorder = new SessionRecorder();
                        View rootView = activity.getWindow().getDecorView().getRootView();

                        sessionRecorder.recordEvent(rootView, SessionRecorder.SessionEvent.View_Select_Event, newFocus, null, null, activity, activity.getApplicationContext());
                    }
                }
            }catch(Throwable th){
                Utility.handleSDKException("SDK", th);
            }

            // This is a separate try, so a failure while recording the old focus does not stop the
            // new EditText from being tracked.
            try{
                if (newFocus != null && newFocus instanceof EditText) {
                    EditText newEditText = (EditText) newFocus;
                    newEditText.addTextChangedListener(textWatcher);
                    focusedEditText = newEditText;
                    SessionRecorder sessionRecorder = new SessionRecorder();
                    View rootView = activity.getWindow().getDecorView().getRootView();
                    sessionRecorder.recordEvent(rootView, SessionRecorder.SessionEvent.Text_Editing_Event, newEditText, null, null, activity, activity.getApplicationContext());
                }

            } catch(Throwable th){
                Utility.handleSDKException("SDK", th);
            }




        }
    };

    /**
     * Keyboard height is the root height minus the status bar, the navigation bar and the visible
     * frame. Example: 1920 - (72 + 144 + 1000) = 704. With no keyboard it is about 0 or negative.
     * The content view must have at least one child.
     */
    private static int computeKeyboardHeight(Activity activity){

        Rect r = new Rect();


        int navigationBarHeight = 0;
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }

        int statusBarHeight = 0;
        resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId >0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }

        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        ViewGroup contentView = (ViewGroup)activity.findViewById(android.R.id.content);
        int heightDiff = contentView.getChildAt(0).getRootView().getHeight() - (statusBarHeight +
                navigationBarHeight + r.height());

        return heightDiff;

    }

    private static ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        // If a resource lookup throws, the bar heights found so far are still summed.
        private int getBarsHeight(Activity act){ //get navigation bar plus status bar height
            int navigationBarHeight = 0;
            int statusBarHeight = 0;
            try {
                int resourceId = act.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    navigationBarHeight = act.getResources().getDimensionPixelSize(resourceId);
                }

                resourceId = act.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = act.getResources().getDimensionPixelSize(resourceId);
                }
            }catch(Throwable th){
                Utility.handleSDKException("SDK", th);
            }
            return navigationBarHeight + statusBarHeight;
        }

        @Override
        public void onGlobalLayout() {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            keyboardHeight = computeKeyboardHeight(activity);

            // keyboardVisible makes these events edge-triggered: one Show or Hide per change, not
            // one per layout pass.
            if(keyboardHeight <=0){
                //keyboard is not available
                if(keyboardVisible){
                    SessionRecorder sessionRecorder = new SessionRecorder();
                    keyboardVisible = false;
                    // The start point's x carries the keyboard height plus bar heights, with y
                    // fixed at 0. The end point carries the screen width and height in pixels.
                    sessionRecorder.recordEvent(activity.getWindow().getDecorView().getRootView(), SessionRecorder.SessionEvent.Keyboard_Hide_Event, null, new Point(keyboardHeight + getBarsHeight(activity), 0), new Point(metrics.widthPixels, metrics.heightPixels), activity, activity.getApplicationContext());
                }

            } else{
                if(!keyboardVisible) {
                    //send start event of keyboard
                    SessionRecorder sessionRecorder = new SessionRecorder();
                    View rootView = activity.getWindow().getDecorView().getRootView();
                    sessionRecorder.recordEvent(rootView, SessionRecorder.SessionEvent.Keyboard_Show_Event, null, new Point(keyboardHeight + getBarsHeight(activity), 0), new Point(metrics.widthPixels, metrics.heightPixels), activity, activity.getApplicationContext());
                    keyboardVisible = true;
                }

            }
        }
    };
}
