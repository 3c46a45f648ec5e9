/*
 * Wires a ShareActivity to its layout. The constructor first runs the base activity binding, then
 * assigns the four required views to the activity's fields and attaches debouncing click listeners
 * to the Facebook and Twitter views, which call the matching share methods.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareActivity_ViewBinding extends BaseActivity_ViewBinding {

    private ShareActivity target;

    private View faceBookView;
    private View twitterView;

    public ShareActivity_ViewBinding(ShareActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the view is absent or of another type, putting the
        // quoted description in the message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.shareMessage = Utils.findRequiredViewAsType(source, R.id.shareMessage, "field 'shareMessage'", TextView.class);
        target.shareNote = Utils.findRequiredViewAsType(source, R.id.share_note, "field 'shareNote'", TextView.class);
        target.earnPoints = Utils.findRequiredViewAsType(source, R.id.earn_points, "field 'earnPoints'", TextView.class);

        faceBookView = Utils.findRequiredView(source, R.id.faceBook, "method 'faceBookShare'");
        // DebouncingOnClickListener drops clicks that follow another in quick succession, so a
        // double tap does not open two share sheets.
        faceBookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.faceBookShare();
            }
        });

        twitterView = Utils.findRequiredView(source, R.id.twitter, "method 'twitterShare'");
        twitterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.twitterShare();
            }
        });
    }
}
