/*
 * Wraps a thread pool sized from the device's processor count and forwards every ExecutorService
 * call to it unchanged, so callers see standard executor behaviour behind a package-private type.
 * The pool is built once in the constructor, and all methods, including shutdown and both
 * invokeAll and invokeAny forms, act on that single shared pool.
 */
package velverix.taskmanager.task;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class CpuBoundExecutorService implements ExecutorService {
    private final int processorCount;
    /**
     * Package-visible and not final, so code in this package can read or replace the pool that
     * every method here delegates to.
     */
    ExecutorService executor;

    CpuBoundExecutorService() {
        processorCount = Runtime.getRuntime().availableProcessors();
        // Core and maximum sizes are both twice the processor count, so the pool never grows past
        // that; with 4 processors it runs at most 8 threads. The unbounded LinkedBlockingQueue
        // makes extra tasks wait instead of being rejected for lack of threads, and the 60-second
        // keep-alive does not apply to core threads unless core timeout is enabled.
        executor = new ThreadPoolExecutor(processorCount * 2,
                processorCount * 2,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }
    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return executor.invokeAll(tasks);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return executor.invokeAny(tasks);
    }

    @Override
    public boolean isShutdown() {
        return executor.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return executor.isTerminated();
    }

    @Override
    public void shutdown() {
        executor.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return executor.shutdownNow();
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        return executor.submit(runnable);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return executor.invokeAll(tasks, timeout, unit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return executor.invokeAny(tasks, timeout, unit);
    }

    @Override
    public <T> Future<T> submit(Runnable runnable, T result) {
        return executor.submit(runnable, result);
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        return executor.submit(callable);
    }
}
