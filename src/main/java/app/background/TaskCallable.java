/*
 * A Callable that runs one of four tasks, chosen by id, and lets every throwable escape unchanged.
 * Id 0 copies a work spec's tags into a caller-supplied ArrayList and returns the spec. Id 1
 * invokes a reflective Method and unwraps the cause of any InvocationTargetException. Id 2 submits
 * a wrapped callable to a delegate executor. Any other id reloads a cache entry and blocks for the
 * result.
 */
package app.background;

import app.concurrent.FutureCompleter;
import app.executors.DelegatingExecutor;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkTagDao;

import com.google.common.cache.CacheLoader;
import com.google.common.util.concurrent.SimpleTimeLimiter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskCallable
implements Callable {
    public final int id;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * The id comes last here, unlike the other callables in this package.
     */
    public TaskCallable(Object object, Object object2, Object object3, int n) {
        this.id = n;
        this.arg1 = object;
        this.arg2 = object2;
        this.arg3 = object3;
    }

    @Override
    public final Object call() {
        try {
            switch (this.id) {
                case 0: {
                    WorkDatabase workDatabase = ((Processor) this.arg1).mWorkDatabase;
                    WorkTagDao workTagDao = workDatabase.workTagDao();
                    String string = (String) this.arg3;
                    List<String> list = workTagDao.getTagsForWorkSpecId(string);
                    ((ArrayList) this.arg2).addAll(list);
                    return workDatabase.workSpecDao().getWorkSpec(string);
                }
                case 1: {
                    Method method = (Method) this.arg1;
                    Object object = this.arg2;
                    Object[] objectArray = (Object[]) this.arg3;
                    try {
                        return method.invoke(object, objectArray);
                    }
                    catch (InvocationTargetException invocationTargetException) {
                        // throwCause throws, so throw null below is never reached and only gives
                        // the compiler an exit for this path.
                        SimpleTimeLimiter.throwCause(invocationTargetException, false);
                        throw null;
                    }
                }
                case 2: {
                    DelegatingExecutor executor = (DelegatingExecutor) this.arg1;
                    FutureCompleter completer = (FutureCompleter) this.arg3;
                    Callable callable = (Callable) this.arg2;
                    // The callable and completer are wrapped in a CallableRunnable with id 8. The
                    // caller gets the delegate's Future, not the callable's own result.
                    CallableRunnable runnable = new CallableRunnable(8, callable, completer);
                    return executor.delegate.submit(runnable);
                }
                default: {
                    // Reloads key arg2 from old value arg3, then blocks on get() until the reload
                    // finishes.
                    return ((CacheLoader) this.arg1).reload(this.arg2, this.arg3).get();
                }
            }
        }
        catch (Throwable throwable) {
            // Checked exceptions leave call() as they are, without a wrapping RuntimeException.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler accepts throwing a checked exception without a
        // throws clause.
        throw (T) thrown;
    }
}
