/*
 * Captures screenshots of the hooked activity for each recorded interaction, blacks out sensitive
 * areas, draws touch and scroll marks, saves each frame as a JPEG under the app's files directory
 * and appends a JSON description of the event to a list kept in PrefsStore. hookActivity wraps the
 * activity window's callback in a WindowHook and attaches helpers, and unhookActivity restores the
 * callback and clears the mask lists. recordEvent drives one frame: captureBitmap grabs and
 * optionally shrinks the view, rectangles from EditTexts, tracked elements, keyboard data and
 * masked views are painted black, storeBitmap writes the file, and the event entry names it.
 * packageSession later zips the frames of the session folder and the fallback folder into one
 * archive and deletes both folders. Static fields carry the mask lists, the last frame size and
 * the keyboard state between calls.
 */
package app.sessionrecord;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import velverix.activitysdk.ContextSdk;
import velverix.context.utility.PrefsStore;
import velverix.context.utility.Utility;

/**
 * Every field is static, so all instances and the static hook methods share the mask lists, the
 * keyboard state and the last frame size.
 */
public class SessionRecorder {

    /**
     * Set to true once hookActivity passes the SDK-enabled check, even when recording then turns
     * out to be off.
     */
    public static boolean sessionActive = false;
    /**
     * Refreshed from the videoSessionRecordState preference on each hookActivity call.
     */
    public static boolean screenRecordEnabled = false;
    /**
     * Refreshed from the videoSessionRecordHover preference on every recorded frame; when true,
     * taps and scrolls are drawn in red.
     */
    public static boolean hoverEnabled = false;
    /**
     * Refreshed from the videoSessionKeyboardShow preference on every frame; when true, the
     * keyboard image is drawn while the keyboard is marked visible.
     */
    public static boolean keyboardShowEnabled = false;
    /**
     * Points saved from the last Keyboard_Show_Event, used to place the keyboard image on later
     * frames. recordEvent's parameters of the same names shadow these, so the fields are reached
     * only through the class name.
     */
    private static Point startPoint, endPoint;
    /**
     * Views to black out on every frame. maskView and unmaskView keep a view in at most one of the
     * two lists, and clearViewLists empties both on unhook.
     */
    private static ArrayList<View> maskedViews = new ArrayList<View>();
    /**
     * Views whose exact rectangle is taken back out of the blackout list when a frame is drawn.
     */
    private static ArrayList<View> unmaskedViews = new ArrayList<View>();
    /**
     * Folder name used for frames when no session id is stored; packageSession adds its files to
     * the next session archive.
     */
    private static String defaultSessionFolder = "noSessionFldIdSessionRcrd";

    /**
     * Width and height of the last captured frame, after any downsampling; it sizes the blank
     * frame drawn for background and crash events. While it is still null, such an event yields no
     * image.
     */
    public static Point screenSize = null;
    /**
     * Last non-empty list of element rectangles, from a tracked element or a keyboard event,
     * reused as the blackout area on keyboard show and hide events.
     */
    private static JSONArray keyboardRects = null;
    /**
     * Keyboard overlay scaled once from the drawable and reused on all later frames, so its size
     * comes from the first frame that built it.
     */
    private static Bitmap keyboardBitmap = null;
    /**
     * True between a keyboard show event and a hide event; while true, the overlay is drawn on
     * every frame.
     */
    private static boolean keyboardVisible = false;

    /**
     * Kinds of recorded interaction. The string form is written as the event type in the log and
     * forms part of each image file name.
     */
    public enum SessionEvent {
        NO_Event("NoEvent"),
        Screen_Create_Event("ScreenCreated"),
        Screen_Resume_Event("ScreenResumed"),
        Screen_Pause_Event("ScreenPaused"),
        Touch_Event("TouchEvent"),
        Double_Event("DoubleTapEvent"),
        LongPress_Event("LongPressEvent"),
        Scroll_Up_Event("ScrollUpEvent"),
        Scroll_Down_Event("ScrollDownEvent"),
        Scroll_Left_Event("ScrollLeftEvent"),
        Scroll_Right_Event("ScrollRightEvent"),
        Toast_Event("ToastShownEvent"),
        Alert_Event("AlertShownEvent"),
        Keyboard_Show_Event("KeyboardShowEvent"),
        Keyboard_Hide_Event("KeyboardHideEvent"),
        Text_Focused_Gain_Event("InputFocusedGainEvent"),
        Text_Focused_Lost_Event("InputFocusedLostEvent"),
        Text_Editing_Event("InputEditingEvent"),
        Text_Edited_Event("InputEditedEvent"),
        Key_Back_Event("KeyBackEvent"),
        View_Select_Event("ViewSelectEvent"),
        App_Foregrounnd_Event("AppForegroundEvent"),
        App_Backgrounnd_Event("AppBackgroundEvent"),
        App_Crash_Event("AppCrashEvent");
        private String eventName;

        SessionEvent(String value) {
            this.eventName = value;
        }

        @Override
        public String toString() {
            // Returns the wire name rather than the constant name, e.g. Touch_Event gives
            // TouchEvent.
            return this.eventName;
        }
    }

    /**
     * Pairs a downsampling divisor with a JPEG quality for recompressing a capture; a higher level
     * shrinks the frame more and compresses harder. None skips recompression, and recordEvent
     * replaces its zero divisor with 1.
     */
    enum CaptureQuality {
        None(0,100),
        Low(2,75),
        Mid(4,50),
        High(8,25),
        Highest(16,10),
        /**
         * E.g. a 1080 by 1920 capture recompressed at Extreme is decoded with sample size 32 to
         * about 33 by 60 pixels, at JPEG quality 1.
         */
        Extreme(32,1);

        private int sampleSize;
        private int jpegQuality;

        CaptureQuality(int sampleSize, int jpegQuality) {
            this.sampleSize = sampleSize;
            this.jpegQuality = jpegQuality;
        }

        int getJpegQuality() {
            return jpegQuality;
        }

        int getSampleSize() {
            return sampleSize;
        }
    }

    /**
     * Returns a mutable bitmap of the view, recompressed as JPEG at the level's quality and
     * decoded with its sample size. When no view is given for a background or crash event, it
     * returns a blank bitmap the size of the last frame. Failures are reported through
     * Utility.handleSDKException and yield null or the frame reached so far.
     */
    private Bitmap captureBitmap(View view, SessionEvent event, CaptureQuality captureQuality, Context context) {
        Bitmap bitmap = null;
        try {
            if(view != null) {
                // The drawing cache must be on for getDrawingCache to return the rendered view; it
                // is switched off again right after the copy.
                view.setDrawingCacheEnabled(true);
                // A mutable copy, since the masks are drawn on it when no recompression makes one.
                bitmap = view.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
                view.setDrawingCacheEnabled(false);
            } else if ( event == SessionEvent.App_Backgrounnd_Event || event == SessionEvent.App_Crash_Event) {
                try {
                    // Sized from the last captured frame, so a call made before any frame exists
                    // throws here, and the method returns null.
                    bitmap = Bitmap.createBitmap(SessionRecorder.screenSize.x, SessionRecorder.screenSize.y, Bitmap.Config.ARGB_8888);
                } catch (Throwable ex) {
                    Utility.handleSDKException("SDK",ex);
                }
            }
        } catch (Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }


        try {
            // Background and crash frames are left at full size, since recordEvent paints over
            // them entirely. E.g. Mid on a 1080 by 1920 view: JPEG at quality 50, then decoded
            // with sample size 4 to 270 by 480, so every later coordinate must be divided by 4.
            if(bitmap != null && captureQuality != CaptureQuality.None && event != SessionEvent.App_Backgrounnd_Event && event != SessionEvent.App_Crash_Event) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG,captureQuality.getJpegQuality(), bytes);
                byte [] byteData = bytes.toByteArray();
                BitmapFactory.Options bfOptions=new BitmapFactory.Options();
                bfOptions.inSampleSize = captureQuality.getSampleSize();
                // inMutable keeps the decoded frame drawable for the masks and marks painted on it
                // afterwards.
                bfOptions.inMutable = true;
                bitmap = BitmapFactory.decodeByteArray(byteData, 0, byteData.length, bfOptions);
            }
        } catch (Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }

        try {
            if(view != null)
                view.setDrawingCacheEnabled(false);
        } catch (Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }
        return bitmap;
    }

    /**
     * Empties both mask lists; each list has its own guard, so a failure on one still clears the
     * other.
     */
    private static void clearViewLists() {
        try {
            if (maskedViews != null && maskedViews.size() > 0)
                maskedViews.clear();
        } catch (Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }
        try {
            if (unmaskedViews != null && unmaskedViews.size() > 0)
                unmaskedViews.clear();
        } catch (Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }
    }

    /**
     * Starts recording for an activity. It returns early when the SDK is disabled, and it unhooks
     * when the screen is off or the recording preference is false. Otherwise it replaces the
     * window callback with a WindowHook that wraps the current one and attaches the helpers,
     * reporting and ignoring their failures.
     */
    public static void hookActivity(Activity activity) {
        if(!Utility.isSDKEnable(activity.getApplicationContext()))
            return;
        sessionActive = true;

        if(!Utility.getScreenOnState(activity.getApplicationContext())) {
            unhookActivity(activity);
            return;
        }

        screenRecordEnabled = PrefsStore
                .getBoolean("videoSessionRecordState",
                        activity.getApplicationContext());
        if(!screenRecordEnabled) {
            unhookActivity(activity);
            return;
        }

        Window aw = activity.getWindow();
        // The flag is raised before the callback is swapped, so that unhookActivity knows there is
        // a hook to remove.
        WindowHook.active = true;
        WindowHook capturer = new WindowHook(aw.getCallback(),activity);
        aw.setCallback(capturer);
        try {
            ActivityHelper.register(activity);
        } catch (Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }
        try {
            ActivityMonitor.attach(activity);
        } catch (Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }
    }

    /**
     * Undoes hookActivity: it restores the window callback held in WindowHook.delegate, detaches
     * the helpers and clears both mask lists. Each step has its own try block, so one failure does
     * not stop the rest.
     */
    public static void unhookActivity(Activity activity) {
        if(!Utility.isSDKEnable(activity.getApplicationContext()))
            return;
        try {
            // Restores only while a hook is active and then lowers the flag, so a second call does
            // not set the callback again.
            if(WindowHook.active) {
                activity.getWindow().setCallback(WindowHook.delegate);
                WindowHook.active = false;
            }
        } catch (Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }
        try {
            ActivityHelper.unregister(activity);
        } catch (Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }
        try {
            ActivityMonitor.detach(activity);
        }
        catch (Throwable ex)
        {
            Utility.handleSDKException("SDK",ex);

        }
        try {
            clearViewLists();
        } catch (Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }
    }

    /**
     * Bundles the stored frames into <capture directory><session id>_<captureTime>.zip and then
     * deletes the sources. Files from the fallback folder and from the session folder are added as
     * flat entries named by their file names. E.g. session id abc and captureTime 42 give
     * screensCaptured/abc_42.zip under the files directory.
     */
    public void  packageSession(Context context, long captureTime) {
        try {
            File[] fileArray = null;

            String sessionID = PrefsStore.getString(
                    "sessionUniqueIDValue", context);
            String videoFolder = null, videoPath = null, eventFldPath = null;
            // Without a session id no archive path is built, so nothing is zipped, but the
            // fallback folder is still deleted below.
            if (sessionID != null && !sessionID.isEmpty()) {
                videoFolder = getCaptureDirectory(context)  + sessionID;
                videoPath = new File(videoFolder).getAbsolutePath();
                videoFolder = videoPath+"_"+captureTime+".zip";
            }

            try
            {
                String eventFolder = getCaptureDirectory(context)
                        + defaultSessionFolder;
                File folder = new File(eventFolder);
                eventFldPath = folder.getAbsolutePath();
                // The folder is listed only if it exists; otherwise fileArray stays null and no
                // fallback entries are written.
                if (folder.exists()) {
                    fileArray = folder.listFiles();
                }
            }catch (Throwable ex)
            {
                Utility.handleSDKException("SDK",ex);
            }

            if(videoPath != null && videoFolder != null)
            {
                FileOutputStream dest = new FileOutputStream(videoFolder);
                ZipOutputStream out = new ZipOutputStream(dest);
                // The finally block closes the archive even when an entry fails. That IOException
                // then reaches the outer catch, which skips both deletion steps and leaves the
                // source files in place.
                try {
                out.setLevel(Deflater.BEST_COMPRESSION);

                out.setMethod(ZipOutputStream.DEFLATED);
                // Frames taken before a session id existed are written first, ahead of the
                // session's own frames.
                if (fileArray != null && fileArray.length > 0) {
                    int numOfEventFiles = fileArray.length;
                    for (int i = 0; i < numOfEventFiles; i++) {
                        File eachFile = fileArray[i];
                        byte data[] = new byte[1024];
                        FileInputStream fi = new FileInputStream(eachFile);
                        try {
                            // Entry names are bare file names, so a name found in both folders
                            // makes putNextEntry throw a ZipException, which ends the method
                            // through the outer catch.
                            out.putNextEntry(new ZipEntry(eachFile.getName()));
                            int count;
                            while ((count = fi.read(data)) > 0) {
                                out.write(data, 0, count);
                            }
                            out.closeEntry();
                        } finally {
                            fi.close();
                        }
                    }
                }

                // listFiles gives null when the session folder does not exist; the archive then
                // holds only the fallback files, or nothing.
                File[] videoFilesArray = new File(videoPath).listFiles();
                if (videoFilesArray != null && videoFilesArray.length > 0) {
                    for (File eachFile : videoFilesArray) {
                        byte data[] = new byte[1024];
                        FileInputStream fi = new FileInputStream(eachFile);
                        try {
                            out.putNextEntry(new ZipEntry(eachFile.getName()));
                            int count;
                            while ((count = fi.read(data)) > 0) {
                                out.write(data, 0, count);
                            }
                            out.closeEntry();
                        } finally {
                            fi.close();
                        }
                    }
                }

                } finally {
                    out.close();
                }
            }

            Utility.loginfo("VIDEO FILE PATH : " + videoPath);

            // Removes each child of the fallback folder and then the folder itself, logging each
            // result. This runs whether or not an archive was written.
            if (eventFldPath != null) {
                try {
                    File folderLocation = new File(eventFldPath);
                    if (folderLocation.exists()
                            && folderLocation.isDirectory()) {
                        String[] children = folderLocation.list();
                        for (String fileOrDirectory : children) {
                            File createdFile = new File(folderLocation.getPath(),
                                    fileOrDirectory);
                            boolean isDeleted = createdFile.delete();
                            Utility.loginfo("isDeleted = " + isDeleted);

                        }
                    }
                    // File.delete fails on a folder that still has children, so the folder is
                    // removed only if every child was deleted.
                    boolean isDeleted = folderLocation.delete();
                    Utility.loginfo("isDeleted = " + isDeleted);
                } catch(Throwable ex) {
                    Utility.handleSDKException("SDK",ex);
                }
            }

            try
            {
                // The same clean-up for the session folder; it needs a session id, since videoPath
                // is set only when one exists.
                if (videoPath != null) {
                    File folderLocation = new File(videoPath);
                    if (folderLocation.exists()
                            && folderLocation.isDirectory()) {
                        String[] children = folderLocation.list();
                        if (children != null) {
                            for (String fileOrDirectory : children) {
                                File createdFile = new File(folderLocation.getPath(),
                                        fileOrDirectory);
                                boolean isDeleted = createdFile.delete();
                                Utility.loginfo("isDeleted = " + isDeleted);
                            }
                        }
                    }
                    boolean isDeleted = folderLocation.delete();
                    Utility.loginfo("isDeleted = " + isDeleted);
                }

            }catch (Throwable ex)
            {
                Utility.handleSDKException("SDK",ex);
            }
        }catch (IOException e)
        {
            Utility.handleSDKException("SDK",e);
        }

    }

    /**
     * Records one event: it captures a frame, blacks out sensitive areas, draws interaction marks,
     * saves the frame and appends a JSON entry to the event list in PrefsStore. The points passed
     * in are screen pixels and are divided by the capture's sample size so that they land on the
     * downsampled frame.
     */
    public void recordEvent(View view, SessionEvent event, Object eventContext, Point startPoint, Point endPoint, Activity activity, Context context)
    {
        List<Rect> imageRects = new ArrayList<>();
        long eventTime = System.currentTimeMillis();

        // imageRecQualityVal is the radius in pixels of the touch and scroll dots.
        int imageRecQualityVal = 5;
        CaptureQuality captureQuality = CaptureQuality.Mid;
        String quality = PrefsStore.getString("videoSessionRecordQuality", context);
        // An unknown or empty preference keeps Mid with radius 5, mid keeps Mid with radius 4, and
        // high maps to Low, the lightest recompression. E.g. poor gives Highest: JPEG quality 10,
        // sample size 8, dot radius 2.
        if(quality != null && quality.length() > 0) {
            if(quality.equalsIgnoreCase("none")) {
                captureQuality = CaptureQuality.None;
            } else if(quality.equalsIgnoreCase("blur")) {
                imageRecQualityVal = 1;
                captureQuality = CaptureQuality.Extreme;
            } else if(quality.equalsIgnoreCase("poor")) {
                imageRecQualityVal = 2;
                captureQuality = CaptureQuality.Highest;
            } else if(quality.equalsIgnoreCase("low")) {
                imageRecQualityVal = 3;
                captureQuality = CaptureQuality.High;
            } else if(quality.equalsIgnoreCase("mid")) {
                imageRecQualityVal = 4;
            }  else if(quality.equalsIgnoreCase("high")) {
                imageRecQualityVal = 5;
                captureQuality = CaptureQuality.Low;
            }
        }

        Bitmap bitmap = captureBitmap(view, event, captureQuality, context);

        // screenSize follows each captured frame, so it is measured in downsampled pixels.
        if(bitmap != null) {
            int screenWidth = bitmap.getWidth();
            int screenHeight = bitmap.getHeight();
            screenSize = new Point(screenWidth, screenHeight);
        }

        // E.g. High divides by 8, so a touch at 800,1600 is drawn at 100,200.
        int downsamplingVal = captureQuality.getSampleSize();
        // an unscaled capture keeps screen coordinates as they are
        if(downsamplingVal <= 0)
            downsamplingVal = 1;

        if(view != null) {
            try {
                // If the view is not a ViewGroup, the cast throws and the catch reports it, so no
                // EditText areas are added.
                List<View> childViews = getAllChildViews((ViewGroup) view);
                if(childViews != null && childViews.size() > 0) {
                    for(View createdView : childViews) {
                        // Every EditText in the hierarchy adds an area to black out, whatever its
                        // content.
                        if (createdView instanceof EditText) {
                            EditText editText = (EditText) createdView;
                            int[] pos = new int[2];
                            editText.getLocationOnScreen(pos);
                            int left = pos[1] / downsamplingVal;
                            int top = pos[0] / downsamplingVal;
                            int right = (pos[0] + editText.getWidth()) / downsamplingVal;
                            int bottom = (pos[1] + editText.getHeight()) / downsamplingVal;
                            imageRects.add(new Rect(top, left, right, bottom));
                        }
                    }
                }
            }catch (Throwable ex) {
                Utility.handleSDKException("SDK",ex);
                Utility.loginfo("Exception : " + ex.getLocalizedMessage());
            }
        }

        try {

            JSONArray eleTextRects = null;
            // A tracked element supplies its own rectangles, each a JSON object with x, y, w and h
            // in screen pixels. Keyboard events replace them with the cached rectangles.
            if(eventContext instanceof ContextSdk.TrackedElement) {
                ContextSdk.TrackedElement touchedElement = (ContextSdk.TrackedElement)eventContext;
                if(touchedElement != null && touchedElement.elements != null && touchedElement.elements.length() > 0) {
                    eleTextRects = touchedElement.elements;
                }
            }
            if(event == SessionEvent.Keyboard_Show_Event) {
                eleTextRects = keyboardRects;
                keyboardVisible = true;
            }
            if(event == SessionEvent.Keyboard_Hide_Event) {
                eleTextRects = keyboardRects;
                keyboardVisible = false;
            }
            // Any non-empty list is cached for later keyboard events. A missing key makes
            // optDouble return NaN, which the int cast turns into 0. E.g. x 100, y 40, w 200, h 60
            // at sample size 4 gives the rectangle 25,10 to 75,25.
            if(eleTextRects != null && eleTextRects.length() > 0) {
                keyboardRects = eleTextRects;
                for(int i =0; i < eleTextRects.length(); i++) {
                    JSONObject jsonObject = eleTextRects.optJSONObject(i);
                    if(jsonObject != null) {
                        int left = (int)jsonObject.optDouble("x") / downsamplingVal;
                        int top = (int)jsonObject.optDouble("y") / downsamplingVal;
                        int right = (int)(jsonObject.optDouble("x") + jsonObject.optDouble("w")) / downsamplingVal;
                        int bottom = (int)(jsonObject.optDouble("y") + jsonObject.optDouble("h")) / downsamplingVal;
                        imageRects.add(new Rect(left, top, right, bottom));
                    }
                }
            }
        } catch (Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }

        // Masked views are measured when the frame is taken, so a view that has moved is masked at
        // its current position.
        if(maskedViews != null && maskedViews.size() > 0) {
            for(View maskView : maskedViews) {
                try {
                    int[] pos = new int[2];
                    maskView.getLocationOnScreen(pos);
                    int left = pos[0] / downsamplingVal;
                    int top = pos[1] / downsamplingVal;
                    int right = (pos[0] + maskView.getWidth()) / downsamplingVal;
                    int bottom = (pos[1] + maskView.getHeight()) / downsamplingVal;
                    imageRects.add(new Rect(left, top, right, bottom));
                } catch (Throwable ex) {
                    Utility.handleSDKException("SDK",ex);
                }
            }
        }

        // List.remove relies on Rect.equals, so it takes out one rectangle only, and only one with
        // exactly the same four edges. An unmasked view that lies inside a larger masked area
        // stays covered.
        if(unmaskedViews != null && unmaskedViews.size() > 0) {
            for(View unmaskView : unmaskedViews) {
                try {
                    int[] pos = new int[2];
                    unmaskView.getLocationOnScreen(pos);
                    int left = pos[0] / downsamplingVal;
                    int top = pos[1] / downsamplingVal;
                    int right = (pos[0] + unmaskView.getWidth()) / downsamplingVal;
                    int bottom = (pos[1] + unmaskView.getHeight()) / downsamplingVal;
                    imageRects.remove(new Rect(left, top, right, bottom));
                } catch (Throwable ex) {
                    Utility.handleSDKException("SDK",ex);
                }
            }
        }

        // Painting order matters: black masks first, then the background or crash cover, then the
        // keyboard overlay, and the red interaction marks on top.
        if(bitmap != null) {
            try {
                Canvas mCanvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(Color.BLACK);
                for (Rect rect : imageRects) {
                    mCanvas.drawRect(rect, paint);
                }
                // These frames are blank from captureBitmap. They get a white fill and a black
                // caption centred horizontally, with its baseline at mid-height.
                if(event == SessionEvent.App_Backgrounnd_Event || event == SessionEvent.App_Crash_Event) {
                    paint.setColor(Color.WHITE);
                    if(screenSize != null) {
                        mCanvas.drawRect(new Rect(0, 0, screenSize.x, screenSize.y), paint);
                        paint.setColor(Color.BLACK);
                        Rect textRect = new Rect();
                        String txt = "";
                        if (event == SessionEvent.App_Backgrounnd_Event) {
                            txt = "App Sent to BackGround";
                        } else if (event == SessionEvent.App_Crash_Event) {
                            txt = "App Crash";
                        }
                        paint.getTextBounds(txt, 0, txt.length(), textRect);
                        mCanvas.drawText(txt, (screenSize.x / 2) - (textRect.width() / 2), screenSize.y / 2, paint);
                    }
                }
                keyboardShowEnabled = PrefsStore
                        .getBoolean("videoSessionKeyboardShow",
                                activity.getApplicationContext());
                // The overlay is drawn on the show event and on every later frame until a hide
                // event clears keyboardVisible.
                if (keyboardShowEnabled && (event == SessionEvent.Keyboard_Show_Event || keyboardVisible)) {
                    Resources res = context.getResources();
                    // getIdentifier returns 0 when the app has no drawable of that name, and the
                    // overlay is then skipped.
                    int resId = res.getIdentifier("fenranex_sdk_keyboard", "drawable", context.getPackageName());

                    if(resId != 0) {
                        // the scaled keyboard image is built once and reused
                        if(keyboardBitmap == null) {
                            Bitmap keyboardImage = BitmapFactory.decodeResource(context.getResources(), resId);
                            // These sizes come from the parameters, not the saved fields. A null
                            // point throws here, and the catch below then skips the hover marks
                            // for this frame too.
                            int keyboardWidth = endPoint.x / downsamplingVal;
                            int keyboardHeight = startPoint.x / downsamplingVal;
                            keyboardBitmap = Bitmap.createScaledBitmap(keyboardImage, keyboardWidth, keyboardHeight, false);
                        }
                        if(keyboardBitmap != null) {
                            if(event == SessionEvent.Keyboard_Show_Event) {
                                // Only a show event updates the saved points, so later frames
                                // place the overlay where the show event put it.
                                SessionRecorder.startPoint = startPoint;
                                SessionRecorder.endPoint = endPoint;
                            }
                            // The overlay is drawn at the left edge, at a vertical offset taken
                            // from the saved points and divided by the sample size.
                            mCanvas.drawBitmap(keyboardBitmap, 0, (SessionRecorder.endPoint.y - SessionRecorder.startPoint.x) / downsamplingVal, paint);
                        }
                    }
                }
                paint.setColor(Color.RED);
                hoverEnabled = PrefsStore
                        .getBoolean("videoSessionRecordHover",
                                activity.getApplicationContext());
                if (hoverEnabled) {
                    if (event == SessionEvent.Touch_Event
                            || event == SessionEvent.Double_Event
                            || event == SessionEvent.LongPress_Event) {
                        // -99 marks a missing coordinate, and no dot is drawn unless both values
                        // were set.
                        int xPosInt = -99, yPosInt = -99;
                        if (startPoint != null) {
                            xPosInt = startPoint.x;
                            yPosInt = startPoint.y;
                        } else if (eventContext != null
                                && eventContext instanceof View) {
                            View mView = (View) eventContext;
                            int[] topLeft = new int[2];
                            mView.getLocationOnScreen(topLeft);
                            int left = topLeft[1];
                            int top = topLeft[0];
                            xPosInt = top + (mView.getWidth() / 2);
                            yPosInt = left + (mView.getHeight() / 2);
                        }
                        if (xPosInt != -99 && yPosInt != -99) {
                            mCanvas.drawCircle(xPosInt / downsamplingVal, yPosInt / downsamplingVal, imageRecQualityVal, paint);
                        }
                    }
                    // Scroll marks need both points. They are a line from start to end plus a dot
                    // at the start for up and left scrolls, or at the end for down and right
                    // scrolls.
                    if (event == SessionEvent.Scroll_Up_Event
                            || event == SessionEvent.Scroll_Left_Event
                            || event == SessionEvent.Scroll_Right_Event
                            || event == SessionEvent.Scroll_Down_Event) {
                        int x0 = -99, y0 = -99, x1 = -99, y1 = -99;
                        if (startPoint != null) {
                            x0 = startPoint.x;
                            y0 = startPoint.y;
                        }
                        if (endPoint != null) {
                            x1 = endPoint.x;
                            y1 = endPoint.y;
                        }

                        if (x0 != -99 && y0 != -99 && x1 != -99
                                && y1 != -99) {
                            x0 = x0 / downsamplingVal;
                            y0 = y0 / downsamplingVal;
                            x1 = x1 / downsamplingVal;
                            y1 = y1 / downsamplingVal;
                            mCanvas.drawLine(x0, y0, x1, y1, paint);
                            if (event == SessionEvent.Scroll_Up_Event
                                    || event == SessionEvent.Scroll_Left_Event)
                                mCanvas.drawCircle(x0, y0, imageRecQualityVal, paint);
                            else
                                mCanvas.drawCircle(x1, y1, imageRecQualityVal, paint);
                        }
                    }
                }
            } catch (Throwable ex) {
                Utility.handleSDKException("SDK",ex);
            }
        }

        // The image name links the log entry to its file. Screen lifecycle events without a frame
        // fall back to the activity's class name so that they are still logged.
        String imageName = null;
        if(bitmap != null) {
            String sessionId = PrefsStore.getString(
                    "sessionUniqueIDValue", context);
            // Without a session id, frames go to the fallback folder, which packageSession merges
            // into the next archive.
            if(sessionId == null || sessionId.length() <= 0)
                sessionId = defaultSessionFolder;
            imageName = storeBitmap(context, bitmap, sessionId, event, eventTime);
        }

        if ((event == SessionEvent.Screen_Create_Event || event == SessionEvent.Screen_Pause_Event || event == SessionEvent.Screen_Resume_Event)
                && (imageName == null || imageName.length() <= 0)) {
            imageName = activity.getLocalClassName();
        }

        // An event with neither an image name nor a fallback name is not logged.
        if (imageName != null && imageName.length() > 0) try {

            JSONArray arr = null;
            // events are only saved when the new entry was built without errors
            boolean storeEvents = true;

            String presentEventsStr = PrefsStore.getString("sessionEventsValue", context);

            // When the stored list is null, the log is left untouched; an empty string starts a
            // new array.
            if (presentEventsStr == null) {
                storeEvents = false;
            } else {
                if (presentEventsStr.length() > 0) {
                    arr = new JSONArray(presentEventsStr);
                } else {
                    arr = new JSONArray();
                }

                // Entry keys: et event name, ti time in milliseconds, sc screen, ot object class,
                // id resource or element id, tx text or seek progress, ox, oy, ow and oh object
                // bounds, lx, ly, lx1 and ly1 the start and end points, and pt the image name.
                JSONObject eventObject = new JSONObject();


                try {
                    eventObject.put("et", event.toString());
                    eventObject.put("ti", eventTime);

                    if (event == SessionEvent.Screen_Create_Event || event == SessionEvent.Screen_Resume_Event || event == SessionEvent.Screen_Pause_Event) {
                        if(eventContext instanceof View) {
                            eventObject.put("sc", activity.getLocalClassName());
                        } else if(eventContext instanceof ContextSdk.TrackedElement) {
                            ContextSdk.TrackedElement ele = (ContextSdk.TrackedElement)eventContext;
                            eventObject.put("sc", ele.type);
                        }
                    }

                    if (eventContext != null) {
                        if (eventContext instanceof View) {
                            View touchedView = (View) eventContext;
                            eventObject.put("ot", eventContext.getClass());
                            try {
                                // getResourceEntryName throws for a view without a resource id;
                                // the entry is then kept without an id.
                                String viewId = activity.getResources().getResourceEntryName(touchedView.getId());
                                eventObject.put("id", viewId);
                            } catch (Throwable ex) {
                                Utility.handleSDKException("SDK",ex);
                            }

                            try {
                                if (touchedView instanceof Button) {
                                    Button mButton = (Button) touchedView;
                                    String txt = mButton.getText().toString();
                                    eventObject.put("tx", txt);
                                } else if (touchedView instanceof SeekBar) {
                                    SeekBar seekBar = (SeekBar) touchedView;
                                    int srollx = seekBar.getProgress();
                                    eventObject.put("tx", srollx);
                                }
                            }catch (Throwable ex) {
                                Utility.handleSDKException("SDK",ex);
                                Utility.loginfo("Exception : " + ex.getLocalizedMessage());
                            }

                            int[] topLeft = new int[2];
                            touchedView.getLocationOnScreen(topLeft);

                            // Bounds are the view's on-screen x and y, width and height, each
                            // integer-divided by the sample size.
                            int left = topLeft[1];
                            int top = topLeft[0];
                            eventObject.put("ox", top / downsamplingVal);
                            eventObject.put("oy", left / downsamplingVal);
                            eventObject.put("ow", (touchedView.getWidth() / downsamplingVal));
                            eventObject.put("oh", (touchedView.getHeight() / downsamplingVal));
                        } else if (eventContext instanceof ContextSdk.TrackedElement) {
                            ContextSdk.TrackedElement touchedElement = (ContextSdk.TrackedElement) eventContext;
                            eventObject.put("ot", eventContext.getClass());
                            try {
                                eventObject.put("id", touchedElement.id);
                            } catch (Throwable ex) {
                                Utility.handleSDKException("SDK",ex);
                            }
                            eventObject.put("tx", touchedElement.name);
                            // Tracked-element bounds are divided as doubles, so unlike view bounds
                            // they keep fractions, e.g. 101 at sample size 4 becomes 25.25 rather
                            // than 25.
                            eventObject.put("ox", touchedElement.posX / (double) downsamplingVal);
                            eventObject.put("oy", touchedElement.posY / (double) downsamplingVal);
                            eventObject.put("ow", (touchedElement.width / (double) downsamplingVal));
                            eventObject.put("oh", (touchedElement.height / (double) downsamplingVal));
                        }
                    }
                    if (startPoint != null) {
                        eventObject.put("lx", startPoint.x / downsamplingVal);
                        eventObject.put("ly", startPoint.y / downsamplingVal);
                    }
                    if (endPoint != null) {
                        eventObject.put("lx1", endPoint.x / downsamplingVal);
                        eventObject.put("ly1", endPoint.y / downsamplingVal);
                    }
                    eventObject.put("pt", imageName);
                } catch (Throwable ex) {
                    Utility.handleSDKException("SDK",ex);
                    Utility.loginfo("Exception : " + ex.getLocalizedMessage());
                    // A failed entry is still appended to the array, but the array is then not
                    // written back, so the stored list stays as it was.
                    storeEvents = false;
                }
                if (eventObject.length() > 0) {
                    arr.put(eventObject);
                }
            }
            // The whole list is serialised and written back on every event, so the stored string
            // grows with each recorded event.
            if (arr != null && arr.length() > 0 && storeEvents) {
                PrefsStore.putString("sessionEventsValue",
                        arr.toString(), context);
            }
        } catch (Throwable ex)
        {
            Utility.handleSDKException("SDK",ex);
            Utility.loginfo("Exception : " + ex.getLocalizedMessage());
        }
    }

    /**
     * Returns <files directory>/screensCaptured/ with a trailing separator, so callers can append
     * a session id directly. On failure it returns an empty string, which makes those paths
     * relative.
     */
    public static String  getCaptureDirectory(Context context) {
        String screenCaptureDirectory = "";
        try {
            String parentPath = String.valueOf(context.getFilesDir());
            screenCaptureDirectory = parentPath + File.separator + "screensCaptured" + File.separator;
        } catch (Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }
        return screenCaptureDirectory;
    }

    /**
     * Adds the view to the blackout list and removes it from the unmasked list, so the latest call
     * decides. Null is ignored.
     */
    public void maskView(View view) {
        try {
            if (view != null && !maskedViews.contains(view))
                maskedViews.add(view);
        } catch (Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }
        try {
            if (view != null && unmaskedViews.contains(view))
                unmaskedViews.remove(view);
        } catch (Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }
    }

    /**
     * The reverse of maskView: it takes the view off the blackout list and records it as unmasked,
     * at most once.
     */
    public void unmaskView(View view) {
        try {
            if (view != null && maskedViews.contains(view))
                maskedViews.remove(view);
        } catch (Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }
        try {
            if (view != null && !unmaskedViews.contains(view))
                unmaskedViews.add(view);
        } catch (Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }
    }

    /**
     * Writes the frame as a JPEG at quality 100 to <capture
     * directory><sessionId>/<time>_<event>.jpg, creating the folder if needed, and returns only
     * the file name. E.g. time 12345 and a touch give 12345_TouchEvent.jpg.
     */
    private String storeBitmap(Context context, Bitmap bitmap, String sessionId, SessionEvent event, long htime) {
        String imageFileName = htime + "_" + event.toString() + ".jpg";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File imageFile = new File(getCaptureDirectory(context) + sessionId + File.separator + imageFileName);
        try {
            File sessionFolder = new File(getCaptureDirectory(context) + sessionId);
            if (!sessionFolder.exists()) {
                boolean isCreated = sessionFolder.mkdirs();
                Utility.loginfo("storeBitmap and is directory created " + isCreated);
            }
        } catch(Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }

        try {
            // createNewFile returns false when the file already exists, so a second event of the
            // same type in the same millisecond keeps the first frame. The name is returned either
            // way.
            if (imageFile.createNewFile()) {
                FileOutputStream fo = new FileOutputStream(imageFile);
                try {
                    fo.write(bytes.toByteArray());
                } finally {
                    fo.close();
                }
            }
        } catch(Throwable ex) {
            Utility.handleSDKException("SDK",ex);
        }
        return imageFileName;
    }

    /**
     * Collects every descendant depth-first, each parent before its children, so EditTexts nested
     * at any depth are found.
     */
    private List<View> getAllChildViews(ViewGroup v) {
        List<View> viewArrayList = new ArrayList<>();
        for(int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            boolean isParent = child instanceof ViewGroup ? true: false;
            viewArrayList.add(child);
            if(isParent) {
                viewArrayList.addAll(getAllChildViews((ViewGroup) child));
            }
        }
        return viewArrayList;
    }
}
