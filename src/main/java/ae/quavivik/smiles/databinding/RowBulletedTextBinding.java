/*
 * Abstract binding for a bulleted text row that holds its bullet and title text views. The
 * constructor stores both unchanged after passing the field count to ViewDataBinding.
 */
package ae.quavivik.smiles.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowBulletedTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bulletText;

  @NonNull
  public final AppCompatTextView title;

  protected RowBulletedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView bulletText, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletText = bulletText;
    this.title = title;
  }
}
