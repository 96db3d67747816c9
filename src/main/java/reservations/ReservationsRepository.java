package reservations;

/**
 * Reservations: courts and facilities of the community and their bookings.
 */
public interface ReservationsRepository {
}
