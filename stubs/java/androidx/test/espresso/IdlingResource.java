// Stand-in for Espresso's idling-resource API (androidx.test.espresso:espresso-idling-resource):
// a resource that tells tests whether the app is idle.
package androidx.test.espresso;

public interface IdlingResource {
    String getName();
    boolean isIdleNow();
    void registerIdleTransitionCallback(ResourceCallback callback);

    interface ResourceCallback {
        void onTransitionToIdle();
    }
}
