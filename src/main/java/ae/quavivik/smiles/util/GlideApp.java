package ae.quavivik.smiles.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * Entry point to Glide with the app's request types ({@link GlideRequests}). Requests are tied
 * to the application: they start at once and are not paused with an activity or fragment.
 */
public final class GlideApp {

    private static volatile GlideRequests requests;

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        if (requests == null) {
            synchronized (GlideApp.class) {
                if (requests == null) {
                    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    requests = new GlideRequests(Glide.get(app), new ApplicationLifecycle(), new EmptyTreeNode(), app);
                }
            }
        }
        return requests;
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return with((Context) activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return with(fragment.requireContext());
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return with(view.getContext());
    }

    /** A lifecycle that is always started. */
    private static final class ApplicationLifecycle implements Lifecycle {
        @Override
        public void addListener(@NonNull LifecycleListener listener) {
            listener.onStart();
        }

        @Override
        public void removeListener(@NonNull LifecycleListener listener) {
            // nothing to stop: the application lifecycle never ends
        }
    }

    private static final class EmptyTreeNode implements RequestManagerTreeNode {
        @NonNull
        @Override
        public Set<RequestManager> getDescendants() {
            return Collections.emptySet();
        }
    }
}
