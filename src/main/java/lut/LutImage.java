/*
 * Describes a color lookup table held as a flat row-major pixel array and derives its geometry:
 * the cube side from the pixel count, how many tiles fit per row and column, and the color step
 * per cell. The PixelFlagsFactory is called only after this geometry is set, because the flags
 * read it through colorAt.
 */
package lut;

public final class LutImage {
	public final int lutWidth;
	public final int lutHeight;
	public final int sideSize;
	public final int[] pixels;
	public final PixelFlags coordinateToColor;
	public final int gridRows;
	public final int gridColumns;
	public final int stepSize;
	public final LutAlignment lutAlignment;

	public LutImage(int lutWidth, int lutHeight, int[] pixels, PixelFlagsFactory lutPixelFlagsFactory, AlignmentFactory lutAlignmentFactory) {
		this.lutWidth = lutWidth;
		this.lutHeight = lutHeight;
		this.pixels = pixels;
		if (lutWidth == lutHeight) {
			// The cube root of the pixel count gives the side. For a 512x512 image, 262144 pixels
			// give a sideSize of 64, so gridRows and gridColumns are 8 and stepSize is 4.
			this.sideSize = (int) Math.round(Math.pow(lutWidth * lutWidth, 0.3333333333333333d));
		} else {
			// min times max equals width times height, so a 4096x64 strip also gives 64, with 1
			// grid row and 64 columns.
			this.sideSize = (int) Math.round(Math.pow((lutWidth > lutHeight ? lutHeight : lutWidth) * (lutWidth > lutHeight ? lutWidth : lutHeight), 0.3333333333333333d));
		}
		this.gridRows = lutHeight / this.sideSize;
		this.gridColumns = lutWidth / this.sideSize;
		this.stepSize = 256 / this.sideSize;
		this.coordinateToColor = lutPixelFlagsFactory.create(this);
		this.lutAlignment = lutAlignmentFactory.create();
	}

	// Returns the pixel at the given index as an opaque ARGB color.
	public final int colorAt(int coordinate) {
		// Keeps the blue, green and red bytes of the stored pixel and forces the alpha to 255,
		// ignoring any stored alpha.
		return (pixels[coordinate] & 255) | -16777216 | (((pixels[coordinate] >> 16) & 255) << 16) | (((pixels[coordinate] >> 8) & 255) << 8);
	}

	@Override
	public final String toString() {
		return "LUTImage{lutWidth=" + this.lutWidth + ", lutHeight=" + this.lutHeight + ", sideSize=" + this.sideSize + ", coordinateToColor=" + this.coordinateToColor + ", lutAlignment=" + this.lutAlignment + '}';
	}
}
