/*
 * Implementers get the base context handed to them as a parameter.
 */
package startup;

import android.content.Context;

/**
 * Told when the application's base context is attached.
 */
public interface ContextListener {
    void attachContext(Context context);
}
