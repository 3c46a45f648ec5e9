// Stand-in for androidx.emoji:emoji (the old EmojiCompat): emoji font loading and processing.
// The downloadable emoji font needs the Google Play services font provider, which is not on this
// device, so loading ends in LOAD_STATE_FAILED and text is passed through unchanged.
package androidx.emoji.text;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class EmojiCompat {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;

    private static volatile EmojiCompat instance;
    private final Config config;
    private volatile int loadState = LOAD_STATE_LOADING;

    private EmojiCompat(Config config) { this.config = config; }

    public static EmojiCompat init(@NonNull Config config) {
        synchronized (EmojiCompat.class) {
            if (instance == null) {
                instance = new EmojiCompat(config);
                instance.loadState = config.loadFont() ? LOAD_STATE_SUCCEEDED : LOAD_STATE_FAILED;
            }
            return instance;
        }
    }

    public static EmojiCompat get() {
        EmojiCompat e = instance;
        if (e == null) throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
        return e;
    }

    public int getLoadState() { return loadState; }
    public boolean isReplaceAll() { return config.replaceAll; }

    public CharSequence process(CharSequence text) {
        if (loadState != LOAD_STATE_SUCCEEDED) throw new IllegalStateException("Not initialized yet");
        return text;
    }

    public abstract static class Config {
        boolean replaceAll;
        boolean emojiSpanIndicatorEnabled;
        int emojiSpanIndicatorColor = 0xff00ff00;

        public Config setReplaceAll(boolean replaceAll) { this.replaceAll = replaceAll; return this; }
        public Config setEmojiSpanIndicatorEnabled(boolean enabled) { this.emojiSpanIndicatorEnabled = enabled; return this; }
        public Config setEmojiSpanIndicatorColor(@ColorInt int color) { this.emojiSpanIndicatorColor = color; return this; }

        /** Loads the emoji font; true on success. */
        abstract boolean loadFont();
    }
}
