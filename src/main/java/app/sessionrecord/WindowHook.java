package app.sessionrecord;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import velverix.activitysdk.Api;
import velverix.context.utility.Utility;

/**
 * Window.Callback wrapper that records user input as session events and forwards every callback to
 * the wrapped callback. The delegate is static, so each new WindowHook replaces the delegate for
 * all existing instances.
 */
public class WindowHook implements android.view.Window.Callback {
    public static boolean active;
    public static android.view.Window.Callback delegate;
    Activity activity;
    private float downX = 0;
    private float upX = 0;

    private float downY = 0;
    private float upY = 0;

    public WindowHook(Window.Callback call, Activity a) {
        delegate = call;
        activity = a;
    }
    @SuppressLint("NewApi")
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return delegate != null && delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the ACTION_UP half of a back press is recorded, so one press yields one
        // Key_Back_Event.
        if(event != null && event.getAction() == KeyEvent.ACTION_UP)
        {
            if(event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            {
                SessionRecorder sessionRecorder = new SessionRecorder();
                View rootView = activity.getWindow().getDecorView().getRootView();
                sessionRecorder.recordEvent(rootView, SessionRecorder.SessionEvent.Key_Back_Event, null, null, null, activity, activity.getApplicationContext());
            }
        }
        // the delegate's result is passed on
        if(delegate != null)
            return delegate.dispatchKeyEvent(event);
        return false;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        if(delegate !=null)
            return delegate.dispatchKeyShortcutEvent(event);
        return false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate != null && delegate.dispatchPopulateAccessibilityEvent(event);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean result = false;

        // Events are recorded only when buildType is 1; touches are still forwarded to the
        // delegate otherwise.
        if(Api.buildType == 1) {

            View rootView = activity.getWindow().getDecorView().getRootView();
            // The view lookup uses window-relative getX/getY, while the recorded points below use
            // screen-relative raw coordinates.
            View currentView = Utility.findViewAt((ViewGroup) rootView, (int) event.getX(), (int) event.getY());

            int action = event.getAction();
            if (currentView != null) {


                // A touch that lands on a view clears the swipe state. A later ACTION_UP then
                // fails the downX != 0 test and is not read as a swipe.
                if (action == MotionEvent.ACTION_DOWN) {
                    downX = 0;
                    upX = 0;
                    downY = 0;
                    upY = 0;
                }
            } else {
                // Swipes are tracked only when the touch starts where no view is found. downX == 0
                // means "no start seen", so a touch starting at raw x 0 is never treated as a
                // swipe.
                if (action == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                    downY = event.getRawY();
                } else if(downX != 0 && event.getAction() == MotionEvent.ACTION_UP){

                    // swipe gestures on areas without a view
                    upX = event.getRawX();
                    upY = event.getRawY();
                    // A vertical travel over 250 px selects the vertical branch. If the horizontal
                    // travel is also over 250 px, the gesture counts as diagonal and records
                    // nothing.
                    if(Math.abs(downY - upY) > 250){

                        float deltaX = Math.abs(downX - upX);
                        if(deltaX > 250) {
                            return delegate != null && delegate.dispatchTouchEvent(event);
                        }

                        // Example: downY 900, upY 600 gives 300, which is Scroll_Up. Because this
                        // branch needs more than 250 px of vertical travel, one of the two 120 px
                        // checks always passes.
                        float deltaYUp = downY - upY;
                        if(deltaYUp > 120){
                            new SessionRecorder().recordEvent(rootView, SessionRecorder.SessionEvent.Scroll_Up_Event, currentView, new Point((int)downX, (int)downY), new Point((int) upX, (int)upY), activity, activity.getApplicationContext());
                        }
                        else{
                            float deltaYDown = upY - downY;
                            if(deltaYDown > 120){
                                new SessionRecorder().recordEvent(rootView, SessionRecorder.SessionEvent.Scroll_Down_Event, currentView, new Point((int)downX, (int)downY), new Point((int) upX, (int)upY), activity, activity.getApplicationContext());

                            }
                        }
                    }else{

                        // Horizontal branch (vertical travel of 250 px or less). Example: downX
                        // 500, upX 300 gives 200 > 120, which is Scroll_Left. downX 300, upX 500
                        // gives -200, which is Scroll_Right.
                        float deltaXLeft = downX - upX;
                        if(deltaXLeft >= 0)
                        {
                            if(Math.abs(deltaXLeft) > 120){
                                new SessionRecorder().recordEvent(rootView, SessionRecorder.SessionEvent.Scroll_Left_Event, currentView, new Point((int)downX, (int)downY), new Point((int) upX, (int)upY), activity, activity.getApplicationContext());

                            }
                        }
                        else
                        {
                            float deltaXRight = downX - upX;
                            if(deltaXRight <= 0)
                            {
                                if(Math.abs(deltaXRight) > 120){
                                    new SessionRecorder().recordEvent(rootView, SessionRecorder.SessionEvent.Scroll_Right_Event, currentView, new Point((int)downX, (int)downY), new Point((int) upX, (int)upY), activity, activity.getApplicationContext());

                                }
                            }
                        }
                    }
                }
            }

            // A tap on a view is recorded on ACTION_DOWN only, once per touch sequence.
            if (currentView != null &&  event.getAction() == MotionEvent.ACTION_DOWN) {

                //start session recording
                SessionRecorder sessionRecorder = new SessionRecorder();
                sessionRecorder.recordEvent(rootView, SessionRecorder.SessionEvent.Touch_Event, currentView, new Point((int)event.getRawX(), (int)event.getRawY()), null, activity, activity.getApplicationContext());

            }

        }


        if(delegate != null)
        {
            result = delegate.dispatchTouchEvent(event);
        }


        // The delegate's own result is returned. Without a delegate the touch is reported as
        // unhandled.
        return delegate != null && result;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return delegate != null && delegate.dispatchTrackballEvent(event);
    }

    @SuppressLint("NewApi")
    @Override
    public void onActionModeFinished(ActionMode mode){
        if(delegate != null)
            delegate.onActionModeFinished(mode);
    }

    @SuppressLint("NewApi")
    @Override
    public void onActionModeStarted(ActionMode mode){
        if(delegate != null)
            delegate.onActionModeStarted(mode);
    }

    @Override
    public void onAttachedToWindow() {
        if(delegate != null)
            delegate.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        if(delegate != null)
            delegate.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return delegate != null && delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        if(delegate != null)
            return delegate.onCreatePanelView(featureId);

        return null;
    }

    @Override
    public void onDetachedFromWindow() {
        if(delegate != null)
            delegate.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return delegate != null && delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return delegate != null && delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if(delegate != null)
            delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return delegate != null && delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return delegate != null && delegate.onSearchRequested();
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if(delegate != null)
            delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if(delegate != null)
            delegate.onWindowFocusChanged(hasFocus);

        try {
            // The flag is cleared before recording, so each time it is set only one
            // Screen_Resume_Event is produced.
            if(SessionRecorder.sessionActive){
                SessionRecorder.sessionActive = false;
                android.view.View currentView = activity.getWindow().getDecorView();
                SessionRecorder sessionRecorder = new SessionRecorder();
                sessionRecorder.recordEvent(currentView, SessionRecorder.SessionEvent.Screen_Resume_Event, null, null, null, activity, activity.getApplicationContext());
            }
        }  catch (Throwable e){
            Utility.handleSDKException("SDK", e);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public android.view.ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback) {
        if(delegate !=null)
            return delegate.onWindowStartingActionMode(callback);

        return null;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onSearchRequested(android.view.SearchEvent searchEvent) {
        return delegate != null && delegate.onSearchRequested(searchEvent);
    }

    /**
     * This overload does not consult the delegate and always returns null.
     */
    @Override
    public android.view.ActionMode onWindowStartingActionMode(android.view.ActionMode.Callback callback, int type) {
        return null;
    }

}
