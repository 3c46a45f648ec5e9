/*
 * Binds the fragment's views by id from the given root view and clears them again on unbind. Each
 * findRequired call throws if the id is missing or the view has the wrong type, and the message
 * names the field. The view button also gets a click listener that forwards to onViewButtonClick.
 * unbind nulls every field and that listener, and a second call throws.
 */
package ae.quavivik.smiles.home;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.ScratchImageView;

public class DailyScratchCardDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private DailyScratchCardDialogFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewButtonView;

  @UiThread
  public DailyScratchCardDialogFragment_ViewBinding(final DailyScratchCardDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.luckDealLayout = Utils.findRequiredViewAsType(source, R.id.luck_deal_layout, "field 'luckDealLayout'", LinearLayout.class);
    target.luckDealMessage = Utils.findRequiredViewAsType(source, R.id.luck_deal_message, "field 'luckDealMessage'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.raffleLayout = Utils.findRequiredViewAsType(source, R.id.raffle_layout, "field 'raffleLayout'", FrameLayout.class);
    target.giftImage = Utils.findRequiredViewAsType(source, R.id.gift_image, "field 'giftImage'", ImageView.class);
    target.luckDealImage = Utils.findRequiredViewAsType(source, R.id.luck_deal_image, "field 'luckDealImage'", ImageView.class);
    target.raffleText = Utils.findRequiredViewAsType(source, R.id.raffle_text, "field 'raffleText'", TextView.class);
    target.whatYouWinText = Utils.findRequiredViewAsType(source, R.id.what_you_win_text, "field 'whatYouWinText'", TextView.class);
    target.congrates_txt = Utils.findRequiredViewAsType(source, R.id.congrates_txt, "field 'congrates_txt'", TextView.class);
    target.what_you_win_static_text = Utils.findRequiredViewAsType(source, R.id.what_you_win_static_text, "field 'what_you_win_static_text'", TextView.class);
    target.scratchTextView = Utils.findRequiredViewAsType(source, R.id.scratch_image_view, "field 'scratchTextView'", ScratchImageView.class);
    target.notNowButton = Utils.findRequiredViewAsType(source, R.id.notNowButton, "field 'notNowButton'", Button.class);
    // The view is found and cast in separate steps because it serves both a field and a click
    // method, and the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.viewButton, "field 'viewButton' and method 'onViewButtonClick'");
    target.viewButton = Utils.castView(view, R.id.viewButton, "field 'viewButton'", Button.class);
    viewButtonView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap calls onViewButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewButtonClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyScratchCardDialogFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.luckDealLayout = null;
    target.luckDealMessage = null;
    target.endTime = null;
    target.raffleLayout = null;
    target.giftImage = null;
    target.luckDealImage = null;
    target.raffleText = null;
    target.whatYouWinText = null;
    target.congrates_txt = null;
    target.what_you_win_static_text = null;
    target.scratchTextView = null;
    target.notNowButton = null;
    target.viewButton = null;
    target.progressBar = null;

    // Clearing the listener stops the button from calling back into the fragment after unbinding.
    viewButtonView.setOnClickListener(null);
    viewButtonView = null;
  }
}
