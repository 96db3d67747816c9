package services;

/**
 * Services: the service requests of the user's units.
 */
public interface ServicesRepository {
}
