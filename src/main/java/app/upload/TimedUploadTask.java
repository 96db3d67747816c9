/*
 * Captures an uploader, a transport context and a long value so that a SynchronizationGuard can
 * later pass all three to Uploader's static f inside its critical section. The values are fixed at
 * construction, and execute returns null, so the guard gets no result.
 */
package app.upload;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class TimedUploadTask implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final TransportContext transportContext;
    public final long timestamp;

    public TimedUploadTask(Uploader uploader, TransportContext transportContext, long j) {
        this.uploader = uploader;
        this.transportContext = transportContext;
        this.timestamp = j;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        long j = this.timestamp;
        Uploader.f(this.uploader, this.transportContext, j);
        return null;
    }
}
