/*
 * Fills the seven view fields of a PuzzlesAdapter.ViewHolder from its row view, and clears them
 * again on unbind.
 */
package ae.quavivik.smiles.playwin.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PuzzlesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PuzzlesAdapter.ViewHolder target;

  public PuzzlesAdapter$ViewHolder_ViewBinding(PuzzlesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view found has another type, so the
    // layout must contain all seven views.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.puzzlePhoto = Utils.findRequiredViewAsType(source, R.id.puzzle_photo, "field 'puzzlePhoto'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.daysLeft = Utils.findRequiredViewAsType(source, R.id.days_left, "field 'daysLeft'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.dateHeader = Utils.findRequiredViewAsType(source, R.id.date_header, "field 'dateHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared before its fields, so a second unbind finds null and throws
    // instead of clearing twice.
    PuzzlesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.puzzlePhoto = null;
    target.title = null;
    target.subTitle = null;
    target.daysLeft = null;
    target.status = null;
    target.dateHeader = null;
  }
}
