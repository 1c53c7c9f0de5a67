package app.analytics

/**
 * The analytics dependency that KoinInjectProvider resolves for kind 0. The app logs its events
 * through Firebase analytics directly; no caller reads anything from this holder.
 */
class AnalyticsTracker
