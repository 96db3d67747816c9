package helpers

/**
 * The voice note of a request form.
 */
class AudioHelper
