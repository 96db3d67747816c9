package settings

import util.DateAndTimeUtils

/**
 * The settings the screens are given: so far the way the app reads and shows the server's dates.
 */
class SettingsRepository : DateAndTimeUtils()
