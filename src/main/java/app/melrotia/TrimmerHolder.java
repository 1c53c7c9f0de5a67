/*
 * Wraps one VideoTrimmerView reference, set once at construction and never changed.
 */
package app.melrotia;

import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView;

public final class TrimmerHolder {

    public final VideoTrimmerView trimmerView;

    public TrimmerHolder(VideoTrimmerView videoTrimmerView) {
        this.trimmerView = videoTrimmerView;
    }
}
