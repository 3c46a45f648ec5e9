/*
 * Binds BadgeDetailsActivity to its inflated layout: the constructor looks up each annotated view
 * by id in the source view, stores it in the matching activity field and wires the explore
 * button's click to onExploreButtonClick. A missing view, or one of the wrong class, makes the
 * lookup throw, and the quoted field text names what failed.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BadgeDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BadgeDetailsActivity target;

  private View exploreButtonView;

  public BadgeDetailsActivity_ViewBinding(BadgeDetailsActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this activity's own.
    super(target, source);
    this.target = target;

    target.badgeIcon = Utils.findRequiredViewAsType(source, R.id.badge_icon, "field 'badgeIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.completedText = Utils.findRequiredViewAsType(source, R.id.completed_text, "field 'completedText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.objectiveText = Utils.findRequiredViewAsType(source, R.id.objective_text, "field 'objectiveText'", TextView.class);
    target.reward = Utils.findRequiredViewAsType(source, R.id.reward, "field 'reward'", TextView.class);
    target.rewardLayout = Utils.findRequiredViewAsType(source, R.id.reward_layout, "field 'rewardLayout'", LinearLayout.class);
    target.rewardValue = Utils.findRequiredViewAsType(source, R.id.reward_value, "field 'rewardValue'", TextView.class);
    target.rewardUnit = Utils.findRequiredViewAsType(source, R.id.reward_unit, "field 'rewardUnit'", TextView.class);
    target.earnPoints = Utils.findRequiredViewAsType(source, R.id.earn_points, "field 'earnPoints'", TextView.class);
    target.shareMessage = Utils.findRequiredViewAsType(source, R.id.shareMessage, "field 'shareMessage'", TextView.class);
    // The button is found once as a plain View so the same instance can be cast into the field and
    // also receive the listener; it is kept in exploreButtonView.
    View view = Utils.findRequiredView(source, R.id.exploreButton, "field 'exploreButton' and method 'onExploreButtonClick'");
    target.exploreButton = Utils.castView(view, R.id.exploreButton, "field 'exploreButton'", Button.class);
    exploreButtonView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap cannot trigger the
    // navigation or share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExploreButtonClick();
      }
    });
  }
}
