/*
 * Combines QueueFuseable and Reactive Streams Subscription in one type without adding any methods.
 */
package rx;

import io.reactivex.rxjava3.internal.fuseable.QueueFuseable;

import org.reactivestreams.Subscription;

public interface QueueFuseableSubscription<T> extends QueueFuseable<T>, Subscription {
}
