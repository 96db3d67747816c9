package app.upload;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * A Runnable whose run has no effect, like the idle callback of
 * {@link AlarmManagerSchedulerBroadcastReceiver}.
 */
public final class IdleRunnable implements Runnable {

    public IdleRunnable() {
    }

    @Override // java.lang.Runnable
    public final void run() {
    }
}
