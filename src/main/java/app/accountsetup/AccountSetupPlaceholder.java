/*
 * Empty final class that declares no fields or methods.
 */
package app.accountsetup;

public final class AccountSetupPlaceholder {
}
