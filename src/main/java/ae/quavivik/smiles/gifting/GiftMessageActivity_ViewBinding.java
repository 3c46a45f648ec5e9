/*
 * Connects GiftMessageActivity to its layout. After the parent binding runs, the constructor finds
 * each required view by id in source, checks its type and assigns the matching activity field. It
 * also attaches a listener so that tapping the preview button calls onPreviewGiftClick.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.autofit.et.lib.AutoFitEditText;

public class GiftMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GiftMessageActivity target;

  private View previewGiftButtonView;

  public GiftMessageActivity_ViewBinding(final GiftMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at once if the id is missing or the view has the wrong class, and the
    // quoted field name appears in the message.
    target.mRootView = Utils.findRequiredView(source, R.id.rootview, "field 'mRootView'");
    target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageViewBackground, "field 'imageViewBackground'", ImageView.class);
    target.editTextGiftMessage = Utils.findRequiredViewAsType(source, R.id.et_gift_message, "field 'editTextGiftMessage'", AutoFitEditText.class);
    target.recyclerViewCustomizeBackground = Utils.findRequiredViewAsType(source, R.id.recyclerview_customize_bg, "field 'recyclerViewCustomizeBackground'", RecyclerView.class);
    target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_gift_message_category, "field 'recyclerViewCategory'", RecyclerView.class);
    // One lookup serves both the buttonPreviewGift field and the click handler, and the same View
    // is also kept in previewGiftButtonView.
    View view = Utils.findRequiredView(source, R.id.preview_gift_button, "field 'buttonPreviewGift' and method 'onPreviewGiftClick'");
    target.buttonPreviewGift = Utils.castView(view, R.id.preview_gift_button, "field 'buttonPreviewGift'", Button.class);
    previewGiftButtonView = view;
    // The debouncing listener ignores further clicks until a re-enable task posted to the main
    // thread runs, so a quick double tap produces one onPreviewGiftClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPreviewGiftClick();
      }
    });
    target.textViewCounter = Utils.findRequiredViewAsType(source, R.id.tv_text_counter, "field 'textViewCounter'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
  }
}
