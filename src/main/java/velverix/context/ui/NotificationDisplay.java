/*
 * Builds and posts Android notifications from JSON campaign payloads in three forms: a custom
 * RemoteViews layout with a header image, a standard notification with text, buttons and
 * big-picture or big-text style, and animations that repost one notification id once per stored
 * PNG frame. Each public show method stores the Context in an instance field before creating an
 * inner task, because the task constructors already use that field to rewrite payload tokens; the
 * task's execute then runs on the calling thread. The standard path runs buildAndNotify, then
 * createBuilder, applyTickerAndText, addActions, applyVisibility, applyStyle, applyIntents and
 * notifyWithSound, while the layout path skips text, buttons and style. The static notificationId
 * and requestCode counters are shared by all instances, so each task posts under a new id and each
 * broadcast PendingIntent gets a new request code.
 */
package velverix.context.ui;

import io.fenranex.sdk.ServerUrls;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

import app.notify.NotificationChannelFactory;
import notify.NotificationChannelSetup;
import velverix.activitysdk.ContextSdk;
import velverix.context.counthandler.ActionEventReceiver;
import velverix.context.counthandler.NotificationEventReceiver;
import velverix.context.utility.Utility;

public class NotificationDisplay
{
  /**
   * Set by every public show method and by buildAndNotify, then read by the inner tasks and the
   * builder helpers; it must be assigned before a task is constructed, since the task constructors
   * pass it to Utility.updateCmpDataTokens.
   */
  private Context context = null;
  /**
   * Static counter shared by all instances; each task increments it once before posting, so the
   * first task posts under 10343, and all frames of one animation reuse that task's id, replacing
   * the notification in place.
   */
  public static int notificationId = 10342;
  /**
   * Static counter incremented before each broadcast PendingIntent is created, starting at 91000,
   * so each gets its own request code; PendingIntents whose intents differ only in extras would
   * otherwise match, and FLAG_UPDATE_CURRENT would overwrite the extras of an earlier button or
   * notification.
   */
  public static int requestCode = 90999;

  /**
   * Looks up a resource id by name and type in the app's own package, returning 0 when the name is
   * not found or the lookup throws; callers such as showCollapsedLayout pass that 0 on unchanged.
   */
  public static int getResourceId(Context context, String resType, String identifier)
  {
    int resourceId = 0;

    try
    {
      resourceId = context.getResources().getIdentifier(identifier, resType, context.getPackageName());
    }
    catch (Throwable t)
    {
      Utility.handleSDKException("SDK", t);
    }

    return resourceId;
  }

  /**
   * Posts a notification whose collapsed and expanded content is the named RemoteViews layout with
   * the image in its headerImg view; showCollapsedView and showExpandedView both use it and differ
   * only in the layout name.
   */
  class CollapsedViewTask
  {
    private String layoutName;
    private String payload = "";
    private String tag = "";
    private Bitmap image = null;

    public CollapsedViewTask(String layoutName, String payload, String tag, Bitmap image)
    {
      this.layoutName = layoutName;
      // Reads the outer context field, so the show method must set it before this constructor
      // runs.
      this.payload = Utility.updateCmpDataTokens(payload,context);
      this.tag = tag;
      this.image = image;
    }

    protected Void execute()
    {
      try
      {
        // The id is consumed even when the payload turns out empty and nothing is posted.
        notificationId++;
        JSONObject objPayload = new JSONObject(payload);
        // An empty object such as {} posts nothing; text that is not JSON throws one step earlier
        // and is reported by the catch.
        if(objPayload.length() > 0)
          showCollapsedLayout(layoutName, image, objPayload, tag, notificationId);
      }
      catch(Throwable t)
      {
        Utility.handleSDKException("SDK", t);
      }
      return null;
    }
  }

  public void showCollapsedView(Context context, String tag, String payload, Bitmap image)
  {
    this.context = context;

    try
    {
      new CollapsedViewTask("fenranex_sdk_collapsedview", payload, tag, image).execute();
    }
    catch(Throwable t)
    {
      Utility.handleSDKException("SDK", t);
    }
  }

  /**
   * Builds the tap PendingIntent used from API 31, opening FenraNexNotifUI with the given extras;
   * FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an activity, and SINGLE_TOP
   * with CLEAR_TOP reuses an existing instance, clearing any activities above it.
   */
  public static PendingIntent createContentPendingIntent(Bundle extras, Context context) {
    Intent notifUIIntent = new Intent(context, FenraNexNotifUI.class);

    notifUIIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
            | Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_CLEAR_TOP);

    notifUIIntent.putExtras(extras);

    // The current time in milliseconds, truncated to int, gives each call its own request code, so
    // notifications posted in different milliseconds keep separate extras under
    // FLAG_UPDATE_CURRENT.
    int code = (int) System.currentTimeMillis();

    PendingIntent pendingIntent = PendingIntent.getActivity(context, code, notifUIIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    return pendingIntent;
  }

  /**
   * Animates a standard notification by reposting it once per stored PNG frame as the big picture,
   * using the caller's content and delete intents when given; the tag serves as the rule id
   * checked before every frame.
   */
  class ExpandedFramesTask
  {
    private final PendingIntent contentIntent;
    private String data = "";
    private String ruleId = "";
    private String basePath = "";
    private final PendingIntent deleteIntent;

    public ExpandedFramesTask(String layoutName, String data, String ruleId, String basePath,PendingIntent contentIntent,PendingIntent deleteIntent)
    {
      this.data = Utility.updateCmpDataTokens(data, context);
      this.ruleId = ruleId;
      this.basePath = basePath;

      this.contentIntent = contentIntent;
      this.deleteIntent = deleteIntent;
    }

    protected Void execute()
    {
      try
      {
        notificationId++;
        // The rule id is registered before playback; once it is absent from the shared set, the
        // next frame check ends the task.
        NotificationEventReceiver.ruleIds.add(this.ruleId);
        JSONObject objPayload = new JSONObject(data);
        if(objPayload.length() > 0)
        {
          JSONObject animObj = objPayload.optJSONObject("and");
          if(animObj != null && animObj.length() > 0)
          {
                // Missing keys read as 0, so a missing loop count plays nothing and a missing
                // delay reposts frames without pausing.
                int delay = animObj.optInt("d");
                int loop = animObj.optInt("l");
                int return_delay = animObj.optInt("g");

                // Frames sit in a folder named by the campaign id under basePath, so basePath must
                // end with a separator, e.g. base/ with camp_id 42 gives base/42/.
                String folderPath = basePath+objPayload.optString("camp_id")+File.separator;
                int totalCount = 0;
                File checkFolder = new File(folderPath);
                // The count is every entry in the folder, and frames are then read as f0.png up to
                // f(count-1).png, so the folder is expected to hold just those files; a missing
                // folder gives 0 frames and no posts.
                if(checkFolder.exists() && checkFolder.isDirectory())
                {
                  String[] fileList = checkFolder.list();
                  if(fileList != null)
                    totalCount = fileList.length;
                }
                // Replays the stored frames, stopping once the rule is no longer active
                for(int l=0;l<loop;l++) {
                  for(int i=0;i<totalCount;i++) {
                    Thread.sleep(delay);
                    try
                    {
                      // Checked after each sleep, so a stop takes effect within one frame delay.
                      if(!NotificationEventReceiver.ruleIds.contains(this.ruleId))
                        return null;
                    }
                    catch(Throwable t)
                    {
                      Utility.loginfo("Exception : "+t.getLocalizedMessage());

                    }
                    String imge = folderPath + "f" + i + ".png";
                    // decodeFile returns null when the file is missing or unreadable, and a null
                    // frame leaves the style choice to the payload's eni and end values.
                    Bitmap image = BitmapFactory.decodeFile(imge);
                    // No large icon is passed, so createBuilder falls back to the app icon; the
                    // same id on every frame replaces the notification, and setOnlyAlertOnce keeps
                    // the updates from alerting again.
                    buildAndNotify(context, data, ruleId, null, image, notificationId,contentIntent,deleteIntent);
                  }
                  Thread.sleep(return_delay);
                }
          }
        }
      }
      catch(Throwable t)
      {
        Utility.handleSDKException("SDK", t);
      }
      return null;
    }
  }

  public void showExpandedFrames(Context context, String tag, String payload,PendingIntent contentIntent,PendingIntent deleteIntent, String baseFramePath)
  {
    this.context = context;
    try
    {
      new ExpandedFramesTask("fenranex_sdk_expandedview", payload, tag, baseFramePath,contentIntent,deleteIntent).execute();
    }
    catch(Throwable t)
    {
      Utility.handleSDKException("SDK", t);
    }
  }

  /**
   * Same frame playback as ExpandedFramesTask, but it never takes caller intents, so applyIntents
   * always builds its own content and delete PendingIntents.
   */
  class CollapsedFramesTask
  {
    private String data = "";
    private String ruleId = "";
    private String basePath = "";

    public CollapsedFramesTask(String data, String ruleId, String basePath)
    {
      this.data = Utility.updateCmpDataTokens(data, context);
      this.ruleId = ruleId;
      this.basePath = basePath;
    }

    protected Void execute()
    {
      try
      {
        notificationId++;
        NotificationEventReceiver.ruleIds.add(this.ruleId);
        JSONObject objPayload = new JSONObject(data);
        if(objPayload.length() > 0)
        {
          JSONObject animObj = objPayload.optJSONObject("and");
          if(animObj != null && animObj.length() > 0)
          {
                int delay = animObj.optInt("d");
                int loop = animObj.optInt("l");
                int return_delay = animObj.optInt("g");

                String folderPath = basePath+objPayload.optString("camp_id") + File.separator;
                int totalCount = 0;
                File checkFolder = new File(folderPath);
                if(checkFolder.exists() && checkFolder.isDirectory())
                {
                  String[] fileList = checkFolder.list();
                  if(fileList != null)
                    totalCount = fileList.length;
                }
                // Timing matches ExpandedFramesTask: d before each frame, g after each full pass,
                // l passes in all.
                for(int l=0;l<loop;l++)
                {
                  for(int i=0;i<totalCount;i++)
                  {
                    Thread.sleep(delay);
                    try
                    {
                        if(!NotificationEventReceiver.ruleIds.contains(this.ruleId))
                            return null;
                    }
                    catch(Throwable t)
                    {
                      Utility.handleSDKException("SDK",t);
                    }
                    String imge = folderPath + "f" + i + ".png";
                    Bitmap image = BitmapFactory.decodeFile(imge);
                    buildAndNotify(context, objPayload.toString(), ruleId, null, image, notificationId,null,null);
                  }
                  Thread.sleep(return_delay);
                }
          }
        }
      }
      catch(Throwable t)
      {
        Utility.handleSDKException("SDK", t);
      }
      return null;
    }
  }

  public void showCollapsedFrames(Context context, String tag, String payload, String baseFramePath)
  {
    this.context = context;
    try
    {
      new CollapsedFramesTask(payload, tag, baseFramePath).execute();
    }
    catch(Throwable t)
    {
      Utility.handleSDKException("SDK", t);
    }
  }

  /**
   * Posts one standard notification with the given large icon and big picture bitmaps, taking the
   * caller's content and delete intents when they are not null.
   */
  class BigPictureTask
  {
    private String payload = "";
    private String tag = "";
    private Bitmap largeIcon = null;
    private  Bitmap bigPicture = null;
    private  PendingIntent contentIntent = null;
    private  PendingIntent deleteIntent = null;


    public BigPictureTask(String payload, String tag,Bitmap largeIcon, Bitmap bigPicture,PendingIntent contentIntent,PendingIntent deleteIntent)
    {
      this.payload = Utility.updateCmpDataTokens(payload, context);
      this.tag = tag;
      this.largeIcon = largeIcon;
      this.bigPicture = bigPicture;
       this.contentIntent = contentIntent;
      this.deleteIntent =  deleteIntent;
    }

    protected Void execute()
    {
      try
      {
        notificationId++;
        buildAndNotify(context, payload, tag, largeIcon, bigPicture, notificationId,contentIntent,deleteIntent);
      }
      catch(Throwable t)
      {
        Utility.handleSDKException("SDK", t);
      }
      return null;
    }
  }

  public void showBigPicture(Context context, String tag, String payload,Bitmap largeIcon, Bitmap bigPicture,PendingIntent contentIntent,PendingIntent deleteIntent)
  {
    this.context = context;
    try
    {
      new BigPictureTask(payload, tag,largeIcon, bigPicture,contentIntent,deleteIntent).execute();
    }
    catch(Throwable t)
    {
      Utility.handleSDKException("SDK", t);
    }
  }


  /**
   * Runs the same layout task as showCollapsedView with the expanded layout name, so the result is
   * still a single RemoteViews notification.
   */
  public void showExpandedView(Context context, String tag, String payload, Bitmap image)
  {
    this.context = context;
    try
    {
      new CollapsedViewTask("fenranex_sdk_expandedview", payload, tag, image).execute();
    }
    catch(Throwable t)
    {
      Utility.handleSDKException("SDK", t);
    }
  }

  /**
   * Frame playback with no caller intents, so applyIntents supplies both tap and dismiss intents.
   */
  public void showExpandedFramesSimple(Context context, String tag, String payload, String baseFramePath)
  {
    this.context = context;
    try
    {
      new ExpandedFramesTask("fenranex_sdk_expandedview",payload, tag, baseFramePath,null,null).execute();
    }
    catch(Throwable t)
    {
      Utility.handleSDKException("SDK", t);
    }
  }

  /**
   * Assembles and posts one standard notification; each helper catches its own errors, so a bad
   * field drops only that part, and if createBuilder returns null the helpers fail inside their
   * catches and build() throws here, so nothing is posted.
   */
  private void buildAndNotify(Context context, String payload, String tag,Bitmap largeIcon, Bitmap bigPicture,int notificationId, PendingIntent contentIntent, PendingIntent deleteIntent)
  {
    try
    {
      // Stores the context again so the helpers below read the one passed here.
      this.context = context;

      JSONObject objPayload = new JSONObject(payload);

      NotificationCompat.Builder notificationBuilder = createBuilder(objPayload, largeIcon);
      applyTickerAndText(objPayload, notificationBuilder);
      addActions(objPayload, tag, notificationId, notificationBuilder);
      applyVisibility(objPayload, notificationBuilder);
      applyStyle(objPayload, bigPicture, notificationBuilder);
      applyIntents(objPayload, notificationId, tag, notificationBuilder, contentIntent, deleteIntent);
      notifyWithSound(objPayload, notificationId, notificationBuilder.build());
    }
    catch(Throwable t)
    {
      Utility.handleSDKException("SDK", t);
      Utility.loginfo("Exception : "+t.getLocalizedMessage());
    }
  }

  /**
   * Posts the RemoteViews layout as both collapsed and expanded content, with visibility, priority
   * and the default intents but no title, text, buttons or style; the layout and its headerImg
   * view are looked up by name at run time.
   */
  private void showCollapsedLayout(String layoutName,Bitmap image,JSONObject objPayload,String tag,int notificationId)
  {
    try
    {
      RemoteViews contentView = new RemoteViews(context.getPackageName(), getResourceId(context, "layout", layoutName));
      contentView.setImageViewBitmap(getResourceId(context.getApplicationContext(), "id", "headerImg"), image);
      NotificationCompat.Builder notificationBuilder = createBuilder(objPayload, null);
      // A null builder skips the views here, but build() below then throws into the catch.
      if(notificationBuilder != null){
        notificationBuilder.setCustomContentView(contentView);
        notificationBuilder.setCustomBigContentView(contentView);
      }
      applyVisibility(objPayload, notificationBuilder);
      applyIntents(objPayload, notificationId, tag, notificationBuilder, null, null);
      notifyWithSound(objPayload, notificationId, notificationBuilder.build());
    }
    catch(Throwable t)
    {
      Utility.handleSDKException("SDK",t);
    }
  }

  /**
   * Returns a builder on the default channel with auto-cancel, only-alert-once, a small icon and a
   * large icon, or null if a step outside the inner catches throws; from API 26 it first registers
   * that channel, since posting to a channel id that does not exist shows nothing.
   */
  private NotificationCompat.Builder createBuilder(JSONObject objPayload,Bitmap largeIcon)
  {
    NotificationCompat.Builder notificationBuilder = null;
    try
    {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      {
        NotificationChannelSetup.ensure();
        final String channelId = "fenranex_default_channel";
        final String channelName = "fenranex_default_channel_name";
        final String channelDescription = "fenranex_default_channel_description";
        NotificationChannel defaultChannel = NotificationChannelFactory.createNotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        defaultChannel.setDescription(channelDescription);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(defaultChannel);
      }
       try
      {
        // If the channel constructor throws, the single-argument constructor is tried; both
        // failing leaves the builder null, which later steps check.
        notificationBuilder =new NotificationCompat.Builder(context, "fenranex_default_channel");
      }
      catch(Throwable t)
      {
        Utility.loginfo("Exception : "+t.getLocalizedMessage());
        try
        {
          notificationBuilder = new NotificationCompat.Builder(context);
        }
        catch(Throwable t1)
        {
          Utility.loginfo("Exception : "+t1.getLocalizedMessage());
        }
      }
      if(notificationBuilder != null)
      {
        try
        {
          // Auto-cancel removes the notification when tapped; only-alert-once stops reposts under
          // the same id from sounding or vibrating again.
          notificationBuilder.setAutoCancel(true);
          notificationBuilder.setOnlyAlertOnce(true);
        }
        catch(Throwable t)
        {  Utility.handleSDKException("SDK", t); }
      }

      // Falls back from the app icon to the banner and then to bundled drawables
      int icon = 0;
      try
      {
        ApplicationInfo appInfo = Utility.getAppInfo(context);
        // E.g. an app with no icon and no banner but a drawable named ic_notification uses that
        // drawable.
        icon = appInfo.icon;
        if(icon == 0)
        {
          icon = appInfo.banner;
          if(icon == 0) {
            icon = context.getResources().getIdentifier("ic_notification", "drawable", context.getPackageName());
            if (icon == 0)
              icon = context.getResources().getIdentifier("avatar", "drawable", context.getPackageName());
          }
        }
        int smallIconValue = 0;
        // A custom variable naming a drawable, or failing that a mipmap, overrides the fallback
        // icon; if neither name resolves, the fallback chain is used.
        String smallIcon = (String)ContextSdk.getCustomVariable("notificationSmallIcon",context);
        if(smallIcon != null && smallIcon.length() > 0) {
          smallIconValue = context.getResources().getIdentifier(smallIcon, "drawable", context.getPackageName());
          if(smallIconValue == 0)
            smallIconValue = context.getResources().getIdentifier(smallIcon, "mipmap", context.getPackageName());
        }
        if(notificationBuilder != null) {
          if (smallIconValue != 0)
            notificationBuilder.setSmallIcon(smallIconValue);
          else
           notificationBuilder.setSmallIcon(icon);
        }
      }
      catch(Throwable t)
      {
        Utility.handleSDKException("SDK",t);
      }
      try
      {
        // Relative image paths are resolved against the server base URL
        String imageUrl = objPayload.optString("ni");
        // The last character of primaryUrl is dropped before joining, e.g. a base ending in / and
        // the path /img/a.png join with a single slash.
        if (imageUrl != null && imageUrl.length() > 0 && !imageUrl.startsWith("http"))
          imageUrl = ServerUrls.primaryUrl.substring(0, (ServerUrls.primaryUrl.length() -1)) + imageUrl;

        // The URL is only tested here; the bitmap shown is the largeIcon passed in, and only when
        // both exist, otherwise the resolved app icon converted to a bitmap is used, as on every
        // frame post.
        if(imageUrl != null && imageUrl.length() > 0 && !imageUrl.equalsIgnoreCase("null") && largeIcon != null)
        {
          if(notificationBuilder !=null)
            notificationBuilder.setLargeIcon(largeIcon);
        }
        else if(icon != 0)
        {
          Drawable iconDrawable = ContextCompat.getDrawable(context, icon);
          Bitmap bmap = null;
          // Adaptive and vector icons are not BitmapDrawable, so they are drawn into a new bitmap.
          if(iconDrawable instanceof BitmapDrawable)
            bmap = ((BitmapDrawable) iconDrawable).getBitmap();
          else if(iconDrawable != null)
            bmap = drawableToBitmap(iconDrawable);
          if(notificationBuilder != null)
            notificationBuilder.setLargeIcon(bmap);
        }
      }
      catch(Throwable t)
      {
        Utility.handleSDKException("SDK", t);
      }
    } catch(Throwable t)
    {
      Utility.handleSDKException("SDK", t);
      return null;
    }

    return notificationBuilder;
  }

  private static Bitmap drawableToBitmap(Drawable drawable)
  {
    // Intrinsic sizes are -1 for drawables with no fixed size, such as a plain color, and
    // createBitmap rejects sizes below 1, so those become a 1×1 bitmap.
    int width = Math.max(drawable.getIntrinsicWidth(), 1);
    int height = Math.max(drawable.getIntrinsicHeight(), 1);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }

  /**
   * Sets the ticker and title from nh and the body from nd, each empty when absent.
   */
  private void applyTickerAndText(JSONObject payload, NotificationCompat.Builder builder)
  {
    try
    {
      String title = "";
      try
      {
        title = payload.optString("nh", "");
      }
      catch(Throwable t)
      {
        Utility.loginfo("Exception : "+t.getLocalizedMessage());
      }
      String desc = "";
      try
      {
        desc = payload.optString("nd", "");
      }
      catch(Throwable t)
      {
        Utility.loginfo("Exception : "+t.getLocalizedMessage());
      }
      builder.setTicker(title);
      builder.setContentTitle(title);
      builder.setContentText(desc);
    }
    catch(Throwable t)
    {
      Utility.handleSDKException("SDK", t);
    }
  }

  /**
   * Adds one button per element of the payload's actions array, each sending a broadcast to
   * ActionEventReceiver; a button without nh makes getString throw, which ends the loop and leaves
   * earlier buttons in place.
   */
  private void addActions(JSONObject payload, String tag, int notificationId, NotificationCompat.Builder builder)
  {
    try {
      JSONArray actionsArr = payload.optJSONArray("actions");
      if (actionsArr != null && actionsArr.length() > 0)
      {
        for (int aCount = 0; aCount < actionsArr.length(); aCount++)
        {
          JSONObject actionObj = actionsArr.getJSONObject(aCount);
          String button_text = actionObj.getString("nh");

          Intent actionEventReceiver = new Intent(context, ActionEventReceiver.class);
          actionEventReceiver.putExtra("f", "c");

          String et = actionObj.optString("et");
          String url = actionObj.optString("eurl");
          String r = "";
          if (url != null && url.length() > 0)
            r = "exturl";

          actionEventReceiver.putExtra("r", r);
          actionEventReceiver.putExtra("u", url);
          actionEventReceiver.putExtra("i", tag);
          actionEventReceiver.putExtra("x", et);
          // n is one more than the posted id, e.g. 10344 for notification 10343, and bi numbers
          // buttons from 2001.
          actionEventReceiver.putExtra("n", notificationId + 1);
          actionEventReceiver.putExtra("bi", aCount + 2001);
          actionEventReceiver.putExtra("bt", button_text);
          requestCode++;
          PendingIntent actionPendingIntent = PendingIntent.getBroadcast(context, requestCode, actionEventReceiver, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
          // Icon 0 adds the button with text only.
          builder.addAction(0, button_text, actionPendingIntent);
        }
      }
    }
    catch(Throwable t)
    {
      try
      {
        Utility.handleSDKException("SDK", t);
      }
      catch (Throwable tt)
      {
        Utility.handleSDKException("SDK", tt);
      }
    }
  }

  /**
   * Maps vi to lock-screen visibility, showing a missing or unknown value as public, then sets
   * maximum priority, which governs heads-up display below API 26 where no channel importance
   * exists.
   */
  private void applyVisibility(JSONObject payload, NotificationCompat.Builder builder)
  {
    try
    {
      String visibility = payload.optString("vi", "public");
      switch (visibility)
      {
        case "secret":
          builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
          break;

        case "private":

          builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
          break;

        case "public":
        default:
          builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
          break;
      }
    }
    catch(Throwable t)
    {
      try
      {
        Utility.handleSDKException("SDK", t);
      }
      catch(Throwable tt)
      {
      Utility.handleSDKException("SDK", tt);
      return;
      }
    }
    try
    {
      builder.setPriority(NotificationCompat.PRIORITY_MAX);
    }
    catch(Throwable t)
    {
      Utility.handleSDKException("SDK", t);
    }
  }

  /**
   * Picks big-picture style when eni resolves to a value or a bitmap is given, else big-text style
   * when end has text, else no style; in big-picture style the summary is end, or nd when end is
   * empty or the text null.
   */
  private void applyStyle(JSONObject payload, Bitmap bigPicture, NotificationCompat.Builder builder)
  {
    try
    {
      String desc = payload.optString("end", "");
      String ndesc = payload.optString("nd");
      String bigpicture = null;
      try
      {

        bigpicture = payload.optString("eni");


        // Relative eni paths are joined to primaryUrl as in createBuilder, but eni only decides
        // the style; the image shown is the bitmap argument.
        if(bigpicture != null && bigpicture.length() > 0 && !bigpicture.equalsIgnoreCase("null") && !bigpicture.startsWith("http"))
          bigpicture = ServerUrls.primaryUrl.substring(0, (ServerUrls.primaryUrl.length() -1)) + bigpicture;
      }
      catch(Throwable t)
      {
        Utility.handleSDKException("SDK", t);
      }

      if((bigpicture != null && bigpicture.length() > 0 && !bigpicture.equalsIgnoreCase("null")) || bigPicture != null)
      {
        NotificationCompat.BigPictureStyle notificationStyle = new NotificationCompat.BigPictureStyle();
        if(desc != null && desc.length() > 0 && !desc.equalsIgnoreCase("null"))
          notificationStyle.setSummaryText(desc);
        else
          notificationStyle.setSummaryText(ndesc);

         try
          {
            notificationStyle.bigPicture(bigPicture);
          }
          catch (Throwable t)
          {
            Utility.loginfo("Exception : "+t.getLocalizedMessage());
          }
        builder.setStyle(notificationStyle);
      }
      else if(desc != null && desc.length() > 0 && !desc.equalsIgnoreCase("null"))
      {
        NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
          try
          {
            notificationStyle.bigText(desc);
          }
          catch (Throwable t)
          {
            Utility.loginfo("Exception : "+t.getLocalizedMessage());
          }
        builder.setStyle(notificationStyle);
      }
    }
    catch(Throwable t)
    {
      Utility.handleSDKException("SDK", t);
    }
  }

  /**
   * Sets the tap and dismiss PendingIntents, preferring the caller's when not null; the default
   * tap intent carries the whole payload, campaign ids, the encoded link and custom data, plus a t
   * flag for #transactional commands, which the dismiss intent also carries.
   */
  private void applyIntents(JSONObject payload, int notificationId, String tag, NotificationCompat.Builder builder,PendingIntent contentIntent,PendingIntent deleteIntent)
  {

    String eventName = "";
    String link = "";
    String source = "";
    String camp_id = "";
    String mid = "";
    String ai_tag="";
    String userId = "";
    try
    {
      String cmd = payload.optString("cmd");
      if(cmd != null && cmd.length() > 0 && cmd.equalsIgnoreCase("#transactional"))
        source = "t";
      camp_id = payload.optString("camp_id","");
      if(payload.has("mid"))
        mid = payload.optString("mid","");
      if (payload.has("ai_tag"))
          ai_tag = payload.optString("ai_tag");
      if (payload.has("userid"))
          userId = payload.optString("userid");
      try
      {
        String r = "";
        try
        {
          // getString throws when eurl is absent, leaving link and r empty; the empty link still
          // encodes to an empty u.
          link = payload.getString("eurl");
          if(link != null && link.length() > 0)
            r = "exturl";
        }
        catch(Throwable t)
        {
          Utility.handleSDKException("SDK", t);
        }

        try
        {
          eventName = payload.getString("et");
        }
        catch(Throwable t)
        {
          Utility.handleSDKException("SDK", t);
        }

        Intent notifIntent = new Intent(context, NotificationEventReceiver.class);
        Bundle extras = new Bundle();

        extras.putString("f", "c");
        extras.putString("r", r);
        extras.putString("ai_content", payload.toString());
        extras.putString("u", URLEncoder.encode(link, "UTF-8"));
        String data = payload.optString("cdata");
        if(data != null && data.length() > 0)
          extras.putString("ex", URLEncoder.encode(data, "UTF-8"));
          extras.putString("camp_id", camp_id);
          if(mid != null && mid.length() > 0)
            extras.putString("mid", mid);

          if(ai_tag != null && ai_tag.length() > 0)
            extras.putString("ai_tag", ai_tag);

          if(userId != null && userId.length() > 0)
            extras.putString("userid", userId);

        extras.putString("ai_tag", "ai_pn");
        extras.putString("i", tag);
        extras.putString("x", eventName);
        // As with the buttons, n is the posted id plus one.
        extras.putInt("n", notificationId+1);


        if(source.length() > 0)
          extras.putString("t", "t");

        notifIntent.putExtras(extras);
        // Advances even when a caller intent or the API 31 path is used instead of this broadcast.
        requestCode++;
        PendingIntent pendingIntent = null;
        // From API 31 a tap opens FenraNexNotifUI directly, because activities may no longer be
        // started from a receiver launched by a notification tap. Older versions broadcast to
        // NotificationEventReceiver instead.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            pendingIntent = createContentPendingIntent(extras, context);
        }else{
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, notifIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        if(contentIntent==null)
          builder.setContentIntent(pendingIntent);
        else
          builder.setContentIntent(contentIntent);
      }
      catch(Throwable t)
      {
        Utility.handleSDKException("SDK", t);
      }
    }
    catch(Throwable t)
    {
      Utility.handleSDKException("SDK", t);
      // An error while reading the payload fields returns before the dismiss intent is attached.
      return;
    }

    try
    {
      // f=d marks dismissal, where the tap intent uses f=c.
      Intent deleteIntent1 = new Intent(context, NotificationEventReceiver.class);
      deleteIntent1.putExtra("f","d");
      deleteIntent1.putExtra("i", tag);
      if(source.length() > 0)
        deleteIntent1.putExtra("t", "t");

      requestCode++;
      PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, requestCode, deleteIntent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      if(deleteIntent==null)
        builder.setDeleteIntent(deletePendingIntent);
      else
        builder.setDeleteIntent(deleteIntent);
    }
    catch(Throwable t)
    {
      Utility.handleSDKException("SDK", t);
    }

  }

  /**
   * Sets sound, vibration and light defaults and posts; sound and vibrate default to true when
   * missing or unreadable, and vibration is requested only with the VIBRATE permission, e.g. sound
   * false, vibrate absent and the permission held gives vibrate plus lights; from API 26 the
   * channel's settings govern these effects.
   */
  private void notifyWithSound(JSONObject objPayload, int notificationId, Notification notification)
  {
    boolean playSound = true;
    try
    {
      playSound = objPayload.getBoolean("sound");
    }
    catch(Throwable t)
    {
      try
      {
        Utility.handleSDKException("SDK", t);
      }
      catch(Throwable throwable)
      {
        Utility.handleSDKException("SDK", throwable);
        // Returns only if the exception handler itself throws.
        return;
      }
    }

    try
    {
      // A missing or unreadable "vibrate" value is treated as vibrate enabled
      boolean vibrate = true;

      try
      {
        vibrate = objPayload.getBoolean("vibrate");
      }
      catch(Throwable t)
      {
        Utility.handleSDKException("SDK", t);
      }

      if(!vibrate)
      {
        if (playSound)
          notification.defaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND;
        else
          notification.defaults = Notification.DEFAULT_LIGHTS;
      }
      else
      {
        if(Utility.checkModulePermission(context, android.Manifest.permission.VIBRATE))
        {

          if (playSound)
            notification.defaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND;
          else
            notification.defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        }
        else
        {
          if (playSound)
            notification.defaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND;
          else
            notification.defaults = Notification.DEFAULT_LIGHTS;
        }
      }

      // From API 26 the default channel is registered again under the same id createBuilder uses,
      // here with high importance and the name default.
      NotificationManager m = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      {
        NotificationChannelSetup.ensure();
        NotificationChannel defaultChannel = NotificationChannelFactory.createNotificationChannel("fenranex_default_channel", "default", NotificationManager.IMPORTANCE_HIGH);
        m.createNotificationChannel(defaultChannel);
      }
      // Posting under an id already shown replaces that notification, which the frame tasks rely
      // on.
      m.notify(notificationId, notification);
    }
    catch(Throwable t)
    {
      Utility.handleSDKException("SDK", t);
    }
  }
}
