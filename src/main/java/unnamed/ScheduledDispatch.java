/*
 * Stores a scheduler, two tasks, a delay and a forced flag so that run can later pass them to
 * Scheduler2.dispatch with null as the last argument.
 */
package unnamed;

public final class ScheduledDispatch implements Runnable {
    public final Task first;
    public final long delayMillis;
    public final Scheduler2 owner;
    public final boolean forced;
    public final Task second;
    public ScheduledDispatch(Scheduler2 scheduler, Task task, Task task1, long delay, boolean forced) {
        owner = scheduler;
        first = task;
        second = task1;
        delayMillis = delay;
        this.forced = forced;
    }

    @Override
    public final void run() {
        Scheduler2.dispatch(owner, first, second, delayMillis, forced, null);
    }
}
