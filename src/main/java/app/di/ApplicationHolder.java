/*
 * Holds one AppComponent reference, set once at construction and never changed.
 */
package app.di;

public final class ApplicationHolder {
    public final AppComponent appComponent;
    public ApplicationHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
