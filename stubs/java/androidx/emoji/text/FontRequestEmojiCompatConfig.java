// Stand-in for androidx.emoji:emoji: EmojiCompat config that downloads the emoji font through a
// font provider. The font loads only if the provider's package is installed; here it is not.
package androidx.emoji.text;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.core.provider.FontRequest;

public class FontRequestEmojiCompatConfig extends EmojiCompat.Config {
    private final Context context;
    private final FontRequest request;

    public FontRequestEmojiCompatConfig(@NonNull Context context, @NonNull FontRequest request) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.request = request;
    }

    @Override
    boolean loadFont() {
        try {
            context.getPackageManager().getPackageInfo(request.getProviderPackage(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // A provider is present, but this stand-in has no font fetcher.
        return false;
    }
}
