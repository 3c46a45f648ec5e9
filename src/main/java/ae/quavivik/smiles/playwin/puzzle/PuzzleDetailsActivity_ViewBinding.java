/*
 * Binds a puzzle details activity's layout to its fields and wires its clickable views to handler
 * methods, using ButterKnife helpers. The constructor first lets the base binding handle the
 * inherited views. It then finds each view by id, casts it to the field's type and assigns it. For
 * six clickable views it also attaches a debounced listener that calls the activity's handler. The
 * four puzzle pieces are bound as four parallel lists: images, lock icons, tap targets and ticket
 * texts. Every lookup is required, so a layout missing any of these ids fails while the binding is
 * built.
 */
package ae.quavivik.smiles.playwin.puzzle;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.dionsegijn.konfetti.KonfettiView;

public class PuzzleDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are written; those fields cannot be private, because this class
   * assigns them directly.
   */
  private PuzzleDetailsActivity target;

  /**
   * This field and the five below each hold a clickable view after construction, next to the typed
   * field on the activity; the constructor never reads them again.
   */
  private View viewResultView;

  private View ticketEarnedLayoutView;

  private View showMoreView;

  private View howItWorksView;

  private View termsAndConditionsView;

  private View participateButtonView;

  @UiThread
  public PuzzleDetailsActivity_ViewBinding(final PuzzleDetailsActivity target, View source) {
    // Runs before the lookups, so views declared on the base activity are bound first.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: the raw lookup result is cast into the typed field and also
    // given the listener.
    View view;
    target.totalLayout = Utils.findRequiredViewAsType(source, R.id.total_layout, "field 'totalLayout'", LinearLayout.class);
    target.puzzleLayout = Utils.findRequiredViewAsType(source, R.id.puzzle_layout, "field 'puzzleLayout'", FrameLayout.class);
    target.completedLayout = Utils.findRequiredViewAsType(source, R.id.completed_layout, "field 'completedLayout'", LinearLayout.class);
    // ButterKnife puts this description into its error if the id is missing; the cast on the next
    // line fails the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.view_result, "field 'viewResult' and method 'onViewResultTextClick'");
    target.viewResult = Utils.castView(view, R.id.view_result, "field 'viewResult'", TextView.class);
    viewResultView = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click's debounce
    // resets, so a fast double tap calls onViewResultTextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewResultTextClick();
      }
    });
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ticket_earned_layout, "field 'ticketEarnedLayout' and method 'onTicketEarnedLayoutClick'");
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.ticketEarnedLayout = view;
    ticketEarnedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketEarnedLayoutClick();
      }
    });
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.daysLeft = Utils.findRequiredViewAsType(source, R.id.days_left, "field 'daysLeft'", TextView.class);
    target.resultsLayout = Utils.findRequiredViewAsType(source, R.id.results_layout, "field 'resultsLayout'", LinearLayout.class);
    target.konfettiView = Utils.findRequiredViewAsType(source, R.id.konfetti_view, "field 'konfettiView'", KonfettiView.class);
    target.puzzleDate = Utils.findRequiredViewAsType(source, R.id.puzzle_date, "field 'puzzleDate'", TextView.class);
    target.winMessage = Utils.findRequiredViewAsType(source, R.id.win_message, "field 'winMessage'", TextView.class);
    target.winnersRecycler = Utils.findRequiredViewAsType(source, R.id.winners_recycler, "field 'winnersRecycler'", RecyclerView.class);
    target.whatYouGetText = Utils.findRequiredViewAsType(source, R.id.whatYouGetText, "field 'whatYouGetText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showMore, "field 'showMore' and method 'onShowMoreTextClick'");
    target.showMore = Utils.castView(view, R.id.showMore, "field 'showMore'", TextView.class);
    showMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMoreTextClick();
      }
    });
    target.earnAdditionalRaffle = Utils.findRequiredViewAsType(source, R.id.earn_additional_raffle, "field 'earnAdditionalRaffle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.how_it_works, "field 'howItWorks' and method 'showHowItWorks'");
    target.howItWorks = Utils.castView(view, R.id.how_it_works, "field 'howItWorks'", TextView.class);
    howItWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHowItWorks();
      }
    });
    view = Utils.findRequiredView(source, R.id.termsAndConditions, "field 'termsAndConditions' and method 'onTermsAndConditionsTextClick'");
    target.termsAndConditions = Utils.castView(view, R.id.termsAndConditions, "field 'termsAndConditions'", TextView.class);
    termsAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsAndConditionsTextClick();
      }
    });
    target.rl_puzzlePieces = Utils.findRequiredViewAsType(source, R.id.rl_puzzle_pieces, "field 'rl_puzzlePieces'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.participateButton, "field 'participateButton' and method 'onParticipateButtonClick'");
    target.participateButton = Utils.castView(view, R.id.participateButton, "field 'participateButton'", Button.class);
    participateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParticipateButtonClick();
      }
    });
    // The four lists are parallel: index 0 holds iv_one, status_icon_1, view_puzzle_action_1 and
    // tickets_1, and so on up to index 3. Each lookup is required and throws on a missing view, so
    // listFilteringNull never drops an entry and every list has exactly four items.
    target.puzzlePiecesImagesList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'puzzlePiecesImagesList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'puzzlePiecesImagesList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'puzzlePiecesImagesList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'puzzlePiecesImagesList'", ImageView.class));
    target.puzzlePiecesLockList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.status_icon_1, "field 'puzzlePiecesLockList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.status_icon_2, "field 'puzzlePiecesLockList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.status_icon_3, "field 'puzzlePiecesLockList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.status_icon_4, "field 'puzzlePiecesLockList'", ImageView.class));
    // These tap-target views get no listener here; they are only collected into the list.
    target.puzzlePiecesClickListenersList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.view_puzzle_action_1, "field 'puzzlePiecesClickListenersList'"),
        Utils.findRequiredView(source, R.id.view_puzzle_action_2, "field 'puzzlePiecesClickListenersList'"),
        Utils.findRequiredView(source, R.id.view_puzzle_action_3, "field 'puzzlePiecesClickListenersList'"),
        Utils.findRequiredView(source, R.id.view_puzzle_action_4, "field 'puzzlePiecesClickListenersList'"));
    target.puzzlePiecesTextsList = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tickets_1, "field 'puzzlePiecesTextsList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tickets_2, "field 'puzzlePiecesTextsList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tickets_3, "field 'puzzlePiecesTextsList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tickets_4, "field 'puzzlePiecesTextsList'", TextView.class));
  }
}
