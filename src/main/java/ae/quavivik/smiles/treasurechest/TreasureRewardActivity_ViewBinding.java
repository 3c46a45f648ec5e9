/*
 * Connects the activity's annotated view fields and click handlers to the inflated layout. The
 * constructor looks up each id under source, checks its class and assigns it to the target,
 * throwing if a required view is absent or of the wrong class. The two buttons also get debounced
 * click listeners that call the activity's handlers, and their views are kept in fields.
 */
package ae.quavivik.smiles.treasurechest;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public final class TreasureRewardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TreasureRewardActivity target;

  private View viewButtonNotNow;

  private View viewButtonDone;

  public TreasureRewardActivity_ViewBinding(final TreasureRewardActivity target, View source) {
    // The parent binding receives the same target and source before any field here is set.
    super(target, source);

    this.target = target;

    View view;
    // rootView is declared as a plain View, so only its presence is checked, not its class. The
    // message names the field for the failure report.
    target.rootView = Utils.findRequiredView(source, R.id.rootview, "field 'rootView'");
    target.imageViewGift = Utils.findRequiredViewAsType(source, R.id.imageview_gift, "field 'imageViewGift'", ImageView.class);
    target.textViewRewardTitle = Utils.findRequiredViewAsType(source, R.id.textview_reward_title, "field 'textViewRewardTitle'", TextView.class);
    target.textViewRewardSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_reward_sub_title, "field 'textViewRewardSubtitle'", TextView.class);
    target.cardViewRewardImage = Utils.findRequiredViewAsType(source, R.id.cardview_reward_image, "field 'cardViewRewardImage'", CardView.class);
    target.textViewRewardText = Utils.findRequiredViewAsType(source, R.id.textview_reward_text, "field 'textViewRewardText'", TextView.class);
    target.textViewRewardDescription = Utils.findRequiredViewAsType(source, R.id.textview_reward_description, "field 'textViewRewardDescription'", TextView.class);
    target.textDealsEnd = Utils.findRequiredViewAsType(source, R.id.text_deals_end, "field 'textDealsEnd'", TextView.class);
    target.textViewHours = Utils.findRequiredViewAsType(source, R.id.hours, "field 'textViewHours'", TextView.class);
    target.textViewMinutes = Utils.findRequiredViewAsType(source, R.id.minutes, "field 'textViewMinutes'", TextView.class);
    target.textViewSeconds = Utils.findRequiredViewAsType(source, R.id.seconds, "field 'textViewSeconds'", TextView.class);
    target.textViewHourText = Utils.findRequiredViewAsType(source, R.id.hour_text, "field 'textViewHourText'", TextView.class);
    target.textViewMinutesText = Utils.findRequiredViewAsType(source, R.id.minutes_text, "field 'textViewMinutesText'", TextView.class);
    target.textViewSecondsText = Utils.findRequiredViewAsType(source, R.id.seconds_text, "field 'textViewSecondsText'", TextView.class);
    target.groupDealTimer = Utils.findRequiredViewAsType(source, R.id.group_deal_timer, "field 'groupDealTimer'", Group.class);
    target.textViewNextRewardMsg = Utils.findRequiredViewAsType(source, R.id.textview_next_reward_msg, "field 'textViewNextRewardMsg'", TextView.class);
    // One lookup serves both the field and the click handler, and its message names both, so a
    // missing button reports either use.
    view = Utils.findRequiredView(source, R.id.button_not_now, "field 'buttonNotNow' and method 'onNotNowButtonClick'");
    target.buttonNotNow = Utils.castView(view, R.id.button_not_now, "field 'buttonNotNow'", Button.class);
    viewButtonNotNow = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotNowButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'onDoneButtonClick'");
    target.buttonDone = Utils.castView(view, R.id.button_done, "field 'buttonDone'", Button.class);
    viewButtonDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneButtonClick();
      }
    });
    // Each lookup is independent, but the first missing or mistyped view throws and stops binding,
    // leaving later fields unset.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.imageReward = Utils.findRequiredViewAsType(source, R.id.image_reward, "field 'imageReward'", ImageView.class);
    target.guidelineImage = Utils.findRequiredViewAsType(source, R.id.guideline_image, "field 'guidelineImage'", Guideline.class);
  }
}
