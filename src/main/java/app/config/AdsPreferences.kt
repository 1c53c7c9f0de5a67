package app.config

/**
 * The ad settings AdsManager is built with (KoinInjectProvider kind 23). AdsManager keeps it as
 * `settings` and reads nothing from it: its ad decisions come from AppConfig and the consent state.
 */
class AdsPreferences
