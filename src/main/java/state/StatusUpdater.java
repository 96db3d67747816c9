/*
 * A screen pushes each status change through update, one Status at a time.
 */
package state;

import com.garnolio.icommunity.utils.Status;

/**
 * What a screen tells its host of its status (loading, success...).
 */
public interface StatusUpdater {
    void update(Status status);
}
