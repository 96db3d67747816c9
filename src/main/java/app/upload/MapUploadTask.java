/*
 * Holds an uploader and a map until a SynchronizationGuard runs this critical section, which
 * passes both to Uploader's static c. execute returns null, so the guard gets no result.
 */
package app.upload;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.HashMap;
import java.util.Map;

public final class MapUploadTask implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final Map eventCounts;

    public MapUploadTask(Uploader uploader, HashMap hashMap) {
        this.uploader = uploader;
        this.eventCounts = hashMap;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        Uploader.c(this.uploader, this.eventCounts);
        return null;
    }
}
