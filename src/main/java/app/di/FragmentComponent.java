package app.di;

/**
 * Keeps the app component and the owning activity component. Both are fixed at construction.
 */
public final class FragmentComponent {
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public FragmentComponent(AppComponent appComponent, SingletonComponent singletonComponent,
                ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}
