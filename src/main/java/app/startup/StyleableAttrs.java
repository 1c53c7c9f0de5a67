package app.startup;

import ixvelio.app.remove.R;

/**
 * The attribute sets of the app's custom views, as aapt writes them from res/values
 * (declare-styleable). The views read them by position, so each set lists its attributes in this
 * order (aapt sorts a set by attribute id):
 * <ul>
 * <li>LayerActionItemView: 0 text size (dimension), 1 text color (color or reference), 2 icon
 * (reference), 3 title (string);</li>
 * <li>ProgressView: 0 track color, 1 auto animate (boolean), 2 progress (integer), 3 progress
 * color, 4 corner radius (dimension);</li>
 * <li>SnapBoundaryView: 0 stroke width, 1 stroke color, 2 dot radius, 3 spacing (dimensions
 * but 1), 4 handles visible (boolean);</li>
 * <li>SaveButton: 0 title (string).</li>
 * </ul>
 */
public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    public static final int[] LayerActionItemView = R.styleable.LayerActionItemView;

    public static final int[] progressView = R.styleable.ProgressView;

    public static final int[] SnapBoundaryView = R.styleable.SnapBoundaryView;

    public static final int[] saveButtonAttrs = R.styleable.SaveButton;
}
