package tap2meet;

/**
 * Tap2Meet: appointments and queuing numbers at the community's offices.
 */
public interface Tap2MeetRepository {
}
