/*
 * Samples three pixels of a LutImage and records whether red or green strictly dominates at each.
 * The pixels are the last column of the first tile on row 0, the first pixel of row sideSize-1,
 * and the pixel one step in from the top-left corner of the last tile. The stored booleans are
 * then served unchanged through the PixelFlags getters.
 */
package lut;

import android.graphics.Color;

public final class LutPixelFlags implements PixelFlags {
	public final boolean redAtFirst;
	public final boolean redAtLast;
	public final boolean greenAtFirst;
	public final boolean greenAtLast;
	public final boolean redAtCenter;
	public final boolean greenAtCenter;

	public LutPixelFlags(LutImage lutImage) {
		// For a 512x512 LUT with side 64, this reads index 63 (row 0, column 63), and the next
		// sample reads 63*512 = 32256 (row 63, column 0).
		redAtFirst = isRedDominant(lutImage.colorAt(lutImage.sideSize - 1));
		redAtLast = isRedDominant(lutImage.colorAt((lutImage.sideSize - 1) * lutImage.lutWidth));
		greenAtFirst = isGreenDominant(lutImage.colorAt(lutImage.sideSize - 1));
		greenAtLast = isGreenDominant(lutImage.colorAt((lutImage.sideSize - 1) * lutImage.lutWidth));
		// With 8 rows and columns of side 64, the row is 7*64+1 = 449 and the column is 449,
		// giving index 449*512+449 = 230337.
		redAtCenter = isRedDominant(
				lutImage.colorAt(
						((lutImage.gridRows - 1) * lutImage.sideSize + 1) * lutImage.lutWidth
								+ (lutImage.gridColumns - 1) * lutImage.sideSize + 1)
		);
		greenAtCenter = isGreenDominant(
				lutImage.colorAt(
						((lutImage.gridRows - 1) * lutImage.sideSize + 1) * lutImage.lutWidth
								+ (lutImage.gridColumns - 1) * lutImage.sideSize + 1)
		);
	}

	/**
	 * Both comparisons are strict, so a tie or a gray pixel counts as neither green- nor
	 * red-dominant.
	 */
	public static boolean isGreenDominant(int pixelColor) {
		int green = Color.green(pixelColor);
		int red = Color.red(pixelColor);
		int blue = Color.blue(pixelColor);
		return green > red && green > blue;
	}

	public static boolean isRedDominant(int pixelColor) {
		int red = Color.red(pixelColor);
		int green = Color.green(pixelColor);
		int blue = Color.blue(pixelColor);
		return red > green && red > blue;
	}

	@Override
	public final boolean isGreenAtLast() {
		return greenAtLast;
	}

	@Override
	public final boolean isGreenAtCenter() {
		return greenAtCenter;
	}

	@Override
	public final boolean isGreenAtFirst() {
		return greenAtFirst;
	}

	@Override
	public final boolean isRedAtCenter() {
		return redAtCenter;
	}

	@Override
	public final boolean isRedAtLast() {
		return redAtLast;
	}

	@Override
	public final boolean isRedAtFirst() {
		return redAtFirst;
	}
}
