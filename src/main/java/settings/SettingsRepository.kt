package settings

open class SettingsRepository
