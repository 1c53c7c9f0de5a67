/*
 * Mutable snack bar settings: the info icon and the medium duration are defaults, duration is
 * fixed, and the remaining fields start null.
 */
package app.editor.ui;

import ixvelio.app.remove.R;

import app.analytics.AnalyticsEvent;

public final class SnackbarConfig {
    public int iconRes = R.drawable.ic_info;
    public SnackPosition anchor;
    public final SnackDuration duration = SnackDuration.MEDIUM;
    public String message;
    public AnalyticsEvent primaryAction;
    public AnalyticsEvent secondaryAction;
    public AnalyticsEvent tertiaryAction;
}
