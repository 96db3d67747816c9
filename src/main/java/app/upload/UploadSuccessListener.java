package app.upload;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;

import functions.UnaryFunction;

// Holds an Uploader when used as a critical section and a callback function when used as a success listener.
public final class UploadSuccessListener implements OnSuccessListener, SynchronizationGuard.CriticalSection {
    public final Object callback;

    /**
     * The same field serves both roles, so the object's type must match how this instance is used.
     */
    public UploadSuccessListener(Object obj) {
        this.callback = obj;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // This throws ClassCastException unless the callback is a UnaryFunction.
        UnaryFunction function = (UnaryFunction) this.callback;
        function.invoke(obj);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // When used as a critical section, the callback must be an Uploader, or the cast fails.
        // Uploader's own step here, resetting the client health metrics it keeps, is private to
        // datatransport with no public way to it, so this section resets nothing: it only checks
        // that its callback is an Uploader and returns null.
        Uploader uploader = (Uploader) this.callback;
        return null;
    }
}
