package contracts;

/**
 * What builds the view models of one screen; ActivityComponent hands one to
 * ViewModelFactories.ViewModelFactoryMap.
 */
public interface ViewModelFactoryContract {
}
