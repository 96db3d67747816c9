/*
 * Forwards each activity result to onResult as a plain Object, so implementers handle every result
 * alike.
 */
package activityresult;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity result callback that takes its results through onResult, whatever their type.
 */
public interface ResultCallback<O> extends ActivityResultCallback<O> {

    void onResult(Object result);

    @Override
    default void onActivityResult(O result) {
        onResult(result);
    }
}
