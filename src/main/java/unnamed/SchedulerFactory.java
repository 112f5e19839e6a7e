/*
 * Creates the job scheduler backed by SystemJobService and hands eligible work to a list of
 * schedulers. scheduleEligibleWork reads two work lists and marks the first as scheduled in one
 * database transaction. After the transaction ends, it gives that first list to schedulers with
 * limited slots and the full list to the others.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.impl.model.WorkSpecDao;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SchedulerFactory {

    public static final String TAG = Logger4.tagWithPrefix("Schedulers");

    @NonNull
    public static Scheduler createSystemJobScheduler(@NonNull Context context,
                                                     @NonNull WorkManagerImpl workManagerImpl) {
        SystemJobScheduler scheduler =
                new SystemJobScheduler(context, workManagerImpl);
        // Enables the SystemJobService component in the app's package before the scheduler is
        // returned.
        PackageManagerHelper.setComponentEnabled(context, SystemJobService.class, true);
        Logger4.get().debug(TAG, "Created SystemJobScheduler and enabled SystemJobService");
        return scheduler;
    }

    public static void scheduleEligibleWork(@NonNull Configuration configuration,
                                            @NonNull WorkDatabase workDatabase,
                                            @Nullable List<Scheduler> schedulers) {
        // Returns before touching the database, so nothing is marked scheduled when no scheduler
        // would receive it.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }

        WorkSpecDao workSpecDao = workDatabase.workSpecDao();

        List<WorkSpec> eligibleWorkSpecsForLimitedSlots;
        List<WorkSpec> allEligibleWorkSpecsForScheduling;

        workDatabase.beginTransaction();
        try {
            // Limited by configuration.h(), while the full list below is capped at 200.
            eligibleWorkSpecsForLimitedSlots = workSpecDao.getEligibleWorkForScheduling(
                    configuration.h());
            allEligibleWorkSpecsForScheduling = workSpecDao.getAllEligibleWorkSpecsForScheduling(
                    200);
            if (eligibleWorkSpecsForLimitedSlots != null && eligibleWorkSpecsForLimitedSlots.size() > 0) {
                // One timestamp is shared by every spec marked in this pass.
                long now = System.currentTimeMillis();
                for (WorkSpec workSpec : eligibleWorkSpecsForLimitedSlots) {
                    workSpecDao.markWorkSpecScheduled(workSpec.id, now);
                }
            }
            // If any step throws, this line is skipped and endTransaction rolls the marks back, so
            // reading and marking stay all-or-nothing.
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }

        // Limited-slot schedulers get only the work marked above; the rest get all eligible work
        if (eligibleWorkSpecsForLimitedSlots != null && eligibleWorkSpecsForLimitedSlots.size() > 0) {
            WorkSpec[] eligibleWorkArray = new WorkSpec[eligibleWorkSpecsForLimitedSlots.size()];
            eligibleWorkSpecsForLimitedSlots.toArray(eligibleWorkArray);

            for (Scheduler scheduler : schedulers) {
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(eligibleWorkArray);
                }
            }
        }

        if (allEligibleWorkSpecsForScheduling != null && allEligibleWorkSpecsForScheduling.size() > 0) {
            WorkSpec[] allEligibleWorkArray =
                    new WorkSpec[allEligibleWorkSpecsForScheduling.size()];
            allEligibleWorkSpecsForScheduling.toArray(allEligibleWorkArray);

            // Example: with one limited and one other scheduler, and 3 and 10 specs read, the
            // limited one gets 3 and the other gets 10; specs found only in the second list are
            // not marked here.
            for (Scheduler scheduler : schedulers) {
                if (!scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(allEligibleWorkArray);
                }
            }
        }
    }
}
