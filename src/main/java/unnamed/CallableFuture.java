/*
 * Adapts a Callable, or a Runnable with a fixed result, into a RunnableFuture. The work sits in
 * the volatile task field: run executes it, j interrupts it when m() is true, and f describes it,
 * and run and j then clear the field.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RunnableFuture;

import javax.annotation.CheckForNull;

public final class CallableFuture extends com.google.android.gms.internal.cast.m1 implements RunnableFuture {

    @CheckForNull
    public volatile Task2 task;

    public CallableFuture(Callable callable) {
        this.task = new CallableTask(this, callable);
    }

    public static CallableFuture ofRunnable(Runnable runnable, Object obj) {
        return new CallableFuture(Executors.callable(runnable, obj));
    }

    @Override
    @CheckForNull
    public final String f() {
        // Copying the volatile field to a local makes the null check and the call use the same
        // task, even if another thread clears the field in between.
        Task2 task = this.task;
        if (task != null) {
            return "task=[" + task.toString() + "]";
        }

        return super.f();
    }

    @Override
    public final void j() {
        Task2 task;

        if (m() && (task = this.task) != null) {
            task.interruptTask();
        }

        this.task = null;
    }

    @Override
    public final void run() {
        Task2 task = this.task;

        if (task != null) {
            task.run();
        }

        this.task = null;
    }
}
