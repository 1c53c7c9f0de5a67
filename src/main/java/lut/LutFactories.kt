package lut

/** How the colour axes of a LUT image are found: guessed from its corner pixels, or the standard layout. */
enum class PixelFlagsFactory {
    /** Red along x and green along y, as most LUT images are laid out. */
    STANDARD {
        override fun create(lutImage: LutImage): PixelFlags = StandardPixelFlags
    },

    /** Read from the image itself (see [LutPixelFlags]). */
    GUESS_AXES {
        override fun create(lutImage: LutImage): PixelFlags = LutPixelFlags(lutImage)
    };

    abstract fun create(lutImage: LutImage): PixelFlags
}

private object StandardPixelFlags : PixelFlags {
    override fun isGreenAtLast() = true
    override fun isGreenAtCenter() = false
    override fun isGreenAtFirst() = false
    override fun isRedAtCenter() = false
    override fun isRedAtLast() = false
    override fun isRedAtFirst() = true
}

/** How the cells of a LUT image are arranged: a square grid, or one row of cells. */
enum class AlignmentFactory {
    /** Cells in a square grid, blue running left to right then top to bottom (512x512 for 64 steps). */
    SQUARE {
        override fun create(): LutAlignment = object : LutAlignment {
            override fun toLutIndex(red: Int, green: Int, blue: Int, sideSize: Int): Int {
                val columns = Math.round(Math.sqrt(sideSize.toDouble())).toInt().coerceAtLeast(1)
                val width = sideSize * columns
                return ((blue / columns) * sideSize + green) * width + (blue % columns) * sideSize + red
            }

            override fun toLutIndexWithStep(red: Int, green: Int, blue: Int, sideSize: Int, stepSize: Int): Int =
                toLutIndex(red / stepSize, green / stepSize, blue / stepSize, sideSize)
        }
    },

    /** Cells side by side in one row (sideSize² wide, sideSize high). */
    HORIZONTAL {
        override fun create(): LutAlignment = object : LutAlignment {
            override fun toLutIndex(red: Int, green: Int, blue: Int, sideSize: Int): Int =
                green * sideSize * sideSize + blue * sideSize + red

            override fun toLutIndexWithStep(red: Int, green: Int, blue: Int, sideSize: Int, stepSize: Int): Int =
                toLutIndex(red / stepSize, green / stepSize, blue / stepSize, sideSize)
        }
    };

    abstract fun create(): LutAlignment
}

/** Applies a LUT image to pixels. */
object LutApplier {

    /**
     * Maps each of [pixels] (ARGB) through [lut], mixing the result with the original by
     * [intensity] (0..1); alpha is kept.
     */
    @JvmStatic
    fun apply(pixels: IntArray, lut: LutImage, intensity: Float) {
        val flags = lut.coordinateToColor
        // Green along x (and red along y) when the guessed axes say so.
        val swapped = flags.isGreenAtFirst && !flags.isRedAtFirst
        val side = lut.sideSize
        val step = lut.stepSize.coerceAtLeast(1)
        val mix = intensity.coerceIn(0f, 1f)
        for (i in pixels.indices) {
            val c = pixels[i]
            val a = c ushr 24
            val r = (c shr 16) and 0xff
            val g = (c shr 8) and 0xff
            val b = c and 0xff
            val x = (if (swapped) g else r) / step
            val y = (if (swapped) r else g) / step
            val index = lut.lutAlignment.toLutIndex(x.coerceAtMost(side - 1), y.coerceAtMost(side - 1), (b / step).coerceAtMost(side - 1), side)
            if (index < 0 || index >= lut.pixels.size) continue
            val m = lut.colorAt(index)
            val nr = r + (((m shr 16) and 0xff) - r) * mix
            val ng = g + (((m shr 8) and 0xff) - g) * mix
            val nb = b + ((m and 0xff) - b) * mix
            pixels[i] = (a shl 24) or (nr.toInt().coerceIn(0, 255) shl 16) or (ng.toInt().coerceIn(0, 255) shl 8) or nb.toInt().coerceIn(0, 255)
        }
    }
}
