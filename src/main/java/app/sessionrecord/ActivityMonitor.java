package app.sessionrecord;

import android.app.Activity;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import velverix.activitysdk.Api;
import velverix.context.utility.Utility;

/**
 * Gesture listener that records double taps and flings. The activity and detector are static, so
 * only the most recently attached activity is tracked.
 */
public class ActivityMonitor implements  GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    private static Activity activity;
    static GestureDetector gestureDetector;

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // GestureDetector calls this for every event inside a double tap (down, moves, up); only the
        // down is recorded, so one double tap records one Double_Event.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dispatchGestureEvent(SessionRecorder.SessionEvent.Double_Event, e, null);
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }


    private static View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent me) {
            gestureDetector.onTouchEvent(me);
            // Returning false leaves touch handling to the view itself; the detector only
            // observes.
            return false;
        }
    };

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        SessionRecorder.SessionEvent sessionEvent;
        float deltaY = Math.abs(e1.getY() - e2.getY());
        float deltaX = Math.abs(e1.getX() - e2.getX());

        // Same thresholds as WindowHook, plus a speed check. A vertical fling needs over 250 px of
        // vertical travel, at most 250 px horizontally, and at least 200 px/s. Example: 300 px up
        // at 800 px/s is Scroll_Up.
        if(deltaY > 250) {

            if (deltaX > 250 || Math.abs(velocityY) < 200) {
                return false;
            }

            if(e1.getY() - e2.getY() > 120) {
                sessionEvent = SessionRecorder.SessionEvent.Scroll_Up_Event;

            }else if(e2.getY() - e1.getY() > 120) {
                sessionEvent = SessionRecorder.SessionEvent.Scroll_Down_Event;

            } else {
                return false;
            }
        }
        else if(Math.abs(velocityX) < 200){
            return  false;
        }
        else {
            if (e1.getX() - e2.getX() > 120) {
                sessionEvent = SessionRecorder.SessionEvent.Scroll_Left_Event;

            } else if (e2.getX()- e1.getX()> 120) {
                sessionEvent = SessionRecorder.SessionEvent.Scroll_Right_Event;

            }  else {

                return false;
            }
        }

        dispatchGestureEvent(sessionEvent, e1, e2);
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    public static void attach(Activity act) {
        activity=act;
        ActivityMonitor mActivityMonitor = new ActivityMonitor();
        gestureDetector=new GestureDetector(act, mActivityMonitor);
        gestureDetector.setOnDoubleTapListener(mActivityMonitor);
        View v = act.findViewById(android.R.id.content);
        if(v!=null) {
            v.setOnTouchListener(touchListener);
            // Listeners go on the content view and on leaf views only; nested ViewGroups are only
            // descended into. Views added after attach get no listener.
            attachRecursive((ViewGroup)v);
        }

    }

    public static void detach(Activity act) {
        if (act == activity) {
            activity=null;
            gestureDetector=null;
        }
        View v = act.findViewById(android.R.id.content);
        if(v!=null) {
            v.setOnTouchListener(null);
            detachRecursive((ViewGroup)v);
        }
    }

    private static void attachRecursive(ViewGroup parent) {
        for(int i=0; i<parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if(v instanceof ViewGroup) {
                attachRecursive((ViewGroup)v);
            } else {
                v.setOnTouchListener(touchListener);
            }
        }
    }

    private static void detachRecursive(ViewGroup parent) {
        for(int i=0; i<parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if(v instanceof ViewGroup) {
                detachRecursive((ViewGroup)v);
            } else {
                v.setOnTouchListener(null);
            }
        }
    }

    private void dispatchGestureEvent(SessionRecorder.SessionEvent sessionEvent, MotionEvent e1, MotionEvent e2) {
        // buildType 2 turns off gesture recording.
        if(Api.buildType == 2){
            return;
        }

        View rootView = activity.getWindow().getDecorView().getRootView();
        // The target view is resolved from the gesture's starting point.
        View currentView = Utility.findViewAt((ViewGroup) rootView, (int) e1.getRawX(), (int)e1.getRawY());

        Point startPoint = new Point((int) e1.getRawX(), (int) e1.getRawY());
        Point endPoint = null;

        if(e2 != null) {
            endPoint = new Point((int) e2.getRawX(), (int) e2.getRawY());
        }
        SessionRecorder sessionRecorder = new SessionRecorder();
        sessionRecorder.recordEvent(rootView, sessionEvent, currentView, startPoint, endPoint, activity, activity.getApplicationContext());
    }
}
