/*
 * Connects a nickname row holder to its text view: the constructor looks up the required view by
 * id and assigns it, and unbind later drops that reference.
 */
package ae.quavivik.smiles.mamba.userlocation.adapters;

import ae.quavivik.smiles.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NickNamesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NickNamesAdapter.ViewHolder target;

  public NickNamesAdapter$ViewHolder_ViewBinding(NickNamesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
  }

  @Override
  public void unbind() {
    NickNamesAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickName = null;
  }
}
