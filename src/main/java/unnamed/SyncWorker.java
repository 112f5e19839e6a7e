/*
 * Runnable whose run() does nothing. It reports the wrapped Task2's string form as its own, and
 * the static helper sets the exclusive owner thread inherited from AbstractOwnableSynchronizer.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class SyncWorker extends AbstractOwnableSynchronizer implements Runnable
{
    public final Task2 task;

    public SyncWorker(Task2 task, SyncOwner owner)
    {
        this.task = task;
    }

    @Override
    public final void run()
    {
    }

    @Override
    public final String toString()
    {
        return this.task.toString();
    }

    public static void callSetOwnerThread(SyncWorker obj, Thread thread)
    {
        obj.setExclusiveOwnerThread(thread);
    }
}
