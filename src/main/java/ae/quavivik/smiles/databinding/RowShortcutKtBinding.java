/*
 * Exposes the four views of a shortcut row, namely the action button, the LinearLayout root and
 * the title and description text views, together with the ShortcutSubSectionsItem bound to them.
 * RowShortcutKtBindingImpl implements setItem and copies the item's strings into these views.
 */
package ae.quavivik.smiles.databinding;

import ae.quavivik.smiles.core.models.settings.getaboutsmiles.ShortcutSubSectionsItem;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RowShortcutKtBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btAction;

  /**
   * The layout root; the subclass passes bindings[0] here.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Item from the last setItem call, null by default.
   */
  @Bindable
  protected ShortcutSubSectionsItem mItem;

  protected RowShortcutKtBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btAction, LinearLayout layout, AppCompatTextView tvDescription, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAction = btAction;
    this.layout = layout;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable ShortcutSubSectionsItem item);

  @Nullable
  public ShortcutSubSectionsItem getItem() {
    return mItem;
  }
}
