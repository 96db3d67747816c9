package violations;

/**
 * The violations recorded against the user's units. Paying one goes through the maintenance
 * repository.
 */
public interface ViolationsRepository {
}
