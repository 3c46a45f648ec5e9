/*
 * Espresso idling resource that reports idle only while an atomic count of pending operations is
 * zero; callers increment before the work starts and decrement when it ends. Registering a
 * callback has no effect, so Espresso sees idleness only by polling isIdleNow.
 */
package ae.quavivik.smiles.util;

import androidx.test.espresso.IdlingResource;

import com.google.gson.internal.$Gson$Preconditions;

import java.util.concurrent.atomic.AtomicInteger;

public final class SimpleCountingIdlingResource implements IdlingResource {
    private final String mResourceName;
    private final AtomicInteger counter = new AtomicInteger(0);

    public SimpleCountingIdlingResource(String resourceName) {
        // A null name is rejected here at construction.
        mResourceName = $Gson$Preconditions.checkNotNull(resourceName);
    }

    @Override
    public String getName() {
        return  mResourceName;
    }

    @Override
    public boolean isIdleNow() {
        return counter.get() == 0;
    }

    @Override
    public void registerIdleTransitionCallback(ResourceCallback resourceCallback) {
        // Idle transitions are not reported to the callback.
    }

    public void increment() {
        counter.getAndIncrement();
    }

    public  void decrement() {
        // An unmatched decrement throws, but the counter is left below zero, so isIdleNow returns
        // false until a later increment brings it back to zero.
        int counterVal = counter.decrementAndGet();
        if (counterVal < 0) {
            throw new IllegalArgumentException("Counter has been corrupted!");
        }
    }
}
