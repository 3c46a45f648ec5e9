package ae.quavivik.smiles.util;

/**
 * App-wide counter of background work in progress: increment() when a request starts,
 * decrement() when it ends. UI tests wait until getIdlingResource() reports idle.
 */
public final class EspressoIdlingResource {

    private static final String RESOURCE = "GLOBAL";

    private static final SimpleCountingIdlingResource mCountingIdlingResource =
            new SimpleCountingIdlingResource(RESOURCE);

    private EspressoIdlingResource() {
    }

    public static void increment() {
        mCountingIdlingResource.increment();
    }

    public static void decrement() {
        mCountingIdlingResource.decrement();
    }

    public static SimpleCountingIdlingResource getIdlingResource() {
        return mCountingIdlingResource;
    }
}
