/*
 * Immutable holder for one File reference, set at construction; null is accepted.
 */
package app.file;

import java.io.File;

public final class FileHolder {

    public final File file;

    public FileHolder(File file) {
        this.file = file;
    }
}
