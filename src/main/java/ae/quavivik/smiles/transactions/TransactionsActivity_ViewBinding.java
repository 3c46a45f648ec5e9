/*
 * Binds TransactionsActivity's views from the inflated layout into its fields and attaches click
 * handlers, after the base binding has bound the inherited ones. Every lookup is required, so a
 * layout without any listed id fails during construction instead of leaving a null field. Four
 * separate views call the same startLifeSavingActivity handler: the amount, its unit, the total
 * saving title and the next arrow. The sort and filter layouts each route to their own handler.
 */
package ae.quavivik.smiles.transactions;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransactionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled in; the listeners below call back into it.
   */
  private TransactionsActivity target;

  /**
   * Each view that had a click listener attached is kept in its own field, one per click target,
   * so the binding holds a reference to every view carrying one of its listeners.
   */
  private View amountView;

  private View sortLayoutView;

  private View totalSavingTitleView;

  private View amountUnitView;

  private View nextView;

  private View filterLayoutView;

  public TransactionsActivity_ViewBinding(TransactionsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Scratch reference reused for each view that needs both a cast into a field and a click
    // listener.
    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.expirePoints = Utils.findRequiredViewAsType(source, R.id.expirePoints, "field 'expirePoints'", TextView.class);
    target.tierProgressBar = Utils.findRequiredViewAsType(source, R.id.tier_progress_bar, "field 'tierProgressBar'", ProgressBar.class);
    target.nextLevel = Utils.findRequiredViewAsType(source, R.id.nextLevel, "field 'nextLevel'", TextView.class);
    // The description names both the field and the method because this view feeds both; it is the
    // text reported if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.amount, "field 'amount' and method 'startLifeSavingActivity'");
    // castView checks the found view against TextView before assigning it, so a layout that uses
    // another widget type for this id fails here.
    target.amount = Utils.castView(view, R.id.amount, "field 'amount'", TextView.class);
    amountView = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable step
    // it posts, so a quick double tap opens the life-saving screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLifeSavingActivity();
      }
    });
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.tierLayout = Utils.findRequiredView(source, R.id.layout, "field 'tierLayout'");
    target.filterContainer = Utils.findRequiredViewAsType(source, R.id.filter_container, "field 'filterContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sort_layout, "field 'linearLayoutSort' and method 'onSortClick'");
    target.linearLayoutSort = Utils.castView(view, R.id.sort_layout, "field 'linearLayoutSort'", LinearLayout.class);
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick();
      }
    });
    target.medalLeft = Utils.findRequiredViewAsType(source, R.id.medal_left, "field 'medalLeft'", AppCompatImageView.class);
    target.medalRight = Utils.findRequiredViewAsType(source, R.id.medal_right, "field 'medalRight'", AppCompatImageView.class);
    target.medalRightTitle = Utils.findRequiredViewAsType(source, R.id.medal_right_title, "field 'medalRightTitle'", AppCompatTextView.class);
    target.medalLeftTitle = Utils.findRequiredViewAsType(source, R.id.medal_left_title, "field 'medalLeftTitle'", AppCompatTextView.class);
    target.sortButton = Utils.findRequiredViewAsType(source, R.id.sort_text, "field 'sortButton'", AppCompatTextView.class);
    // Same handler as the amount, so tapping the title, the unit or the arrow all lead to
    // startLifeSavingActivity.
    view = Utils.findRequiredView(source, R.id.totalSavingTitle, "field 'totalSavingTitle' and method 'startLifeSavingActivity'");
    target.totalSavingTitle = Utils.castView(view, R.id.totalSavingTitle, "field 'totalSavingTitle'", AppCompatTextView.class);
    totalSavingTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLifeSavingActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.amountUnit, "field 'amountUnit' and method 'startLifeSavingActivity'");
    target.amountUnit = Utils.castView(view, R.id.amountUnit, "field 'amountUnit'", AppCompatTextView.class);
    amountUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLifeSavingActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'nextArrow' and method 'startLifeSavingActivity'");
    target.nextArrow = Utils.castView(view, R.id.next, "field 'nextArrow'", AppCompatTextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLifeSavingActivity();
      }
    });
    // Only a listener is attached here; no activity field receives this layout, and
    // filterLayoutView is the binding's sole reference to it.
    view = Utils.findRequiredView(source, R.id.filter_layout, "method 'onFilterClick'");
    filterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
  }
}
