package notificationsdata;

/**
 * Local data of the notifications screens; NotificationsRepositoryImpl holds it, and nothing is
 * kept in it yet.
 */
public final class NotificationsDataSource {
}
