/*
 * Fills the activity's chatWebView and progressBar fields from the inflated view after the base
 * binding has run; findRequiredViewAsType throws, naming the field, if either id is missing or has
 * a different view type.
 */
package ae.quavivik.smiles.livechat;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity_ViewBinding;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import im.delight.android.webview.AdvancedWebView;

public class LiveChatWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LiveChatWebViewActivity target;

    public LiveChatWebViewActivity_ViewBinding(LiveChatWebViewActivity target, View source) {
        super(target, source);

        this.target = target;

        target.chatWebView = Utils.findRequiredViewAsType(source, R.id.chatWebView, "field 'chatWebView'", AdvancedWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

    }
}
