package app.upload;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * A Runnable whose run has no effect other than the static field read below.
 */
public final class IdleRunnable implements Runnable {

    public IdleRunnable() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only reads the receiver's static field; the value is not used.
        int i = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
