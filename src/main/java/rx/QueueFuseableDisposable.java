/*
 * Combines QueueFuseable and Disposable in one type without adding any methods.
 */
package rx;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.fuseable.QueueFuseable;

public interface QueueFuseableDisposable<T> extends QueueFuseable<T>, Disposable {
}
