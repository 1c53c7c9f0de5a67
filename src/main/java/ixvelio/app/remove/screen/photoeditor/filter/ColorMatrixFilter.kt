package ixvelio.app.remove.screen.photoeditor.filter

import android.opengl.GLES20
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * A colour filter given as an Android 4x5 colour matrix (rows R, G, B, A; columns r, g, b, a and an
 * offset in 0..255 units), mixed with the source by [intensity] (0 = untouched, 1 = full).
 *
 * On a device it renders through GPUImage with the shader below; [FilterRenderer] applies the same
 * matrix to a bitmap on the CPU, so thumbnails, the preview and the exported image agree.
 */
open class ColorMatrixFilter(matrix: FloatArray = identity(), intensity: Float = 1f) :
    GPUImageFilter(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER) {

    /** The full-strength matrix (20 values, row-major as android.graphics.ColorMatrix). */
    var matrix: FloatArray = matrix.copyOf()
        set(value) {
            field = value.copyOf()
            pushUniforms()
        }

    var intensity: Float = intensity.coerceIn(0f, 1f)
        set(value) {
            field = value.coerceIn(0f, 1f)
            pushUniforms()
        }

    private var matrixLocation = -1
    private var offsetLocation = -1
    private var intensityLocation = -1

    /** The matrix at the current intensity: a straight mix between identity and [matrix]. */
    fun effectiveMatrix(): FloatArray {
        val id = identity()
        return FloatArray(20) { id[it] + (matrix[it] - id[it]) * intensity }
    }

    override fun onInit() {
        super.onInit()
        matrixLocation = GLES20.glGetUniformLocation(program, "colorMatrix")
        offsetLocation = GLES20.glGetUniformLocation(program, "colorOffset")
        intensityLocation = GLES20.glGetUniformLocation(program, "intensity")
    }

    override fun onInitialized() {
        super.onInitialized()
        pushUniforms()
    }

    private fun pushUniforms() {
        if (matrixLocation < 0) return
        // GLSL matrices are column-major and multiply a column vector: out = M * c.
        val m = matrix
        val glMatrix = floatArrayOf(
            m[0], m[5], m[10], m[15],
            m[1], m[6], m[11], m[16],
            m[2], m[7], m[12], m[17],
            m[3], m[8], m[13], m[18],
        )
        setUniformMatrix4f(matrixLocation, glMatrix)
        setFloatVec4(offsetLocation, floatArrayOf(m[4] / 255f, m[9] / 255f, m[14] / 255f, m[19] / 255f))
        setFloat(intensityLocation, intensity)
    }

    companion object {
        const val FRAGMENT_SHADER = """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform lowp mat4 colorMatrix;
            uniform lowp vec4 colorOffset;
            uniform lowp float intensity;
            void main() {
                lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);
                lowp vec4 outColor = clamp(colorMatrix * color + colorOffset, 0.0, 1.0);
                gl_FragColor = mix(color, outColor, intensity);
            }
        """

        @JvmStatic
        fun identity(): FloatArray = floatArrayOf(
            1f, 0f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f, 0f,
            0f, 0f, 1f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f,
        )

        /** a then b: the matrix that applies [a] first and [b] to its result. */
        @JvmStatic
        fun concat(a: FloatArray, b: FloatArray): FloatArray {
            val out = FloatArray(20)
            for (row in 0 until 4) {
                for (col in 0 until 5) {
                    var v = if (col == 4) b[row * 5 + 4] else 0f
                    for (k in 0 until 4) {
                        v += b[row * 5 + k] * a[k * 5 + col]
                    }
                    out[row * 5 + col] = v
                }
            }
            return out
        }

        /** Adds [amount] (-1..1 of full range) to each colour channel. */
        @JvmStatic
        fun brightness(amount: Float): FloatArray {
            val o = amount * 255f
            return floatArrayOf(1f, 0f, 0f, 0f, o, 0f, 1f, 0f, 0f, o, 0f, 0f, 1f, 0f, o, 0f, 0f, 0f, 1f, 0f)
        }

        /** Scales the distance from mid grey by [scale] (1 = unchanged). */
        @JvmStatic
        fun contrast(scale: Float): FloatArray {
            val o = 128f * (1f - scale)
            return floatArrayOf(scale, 0f, 0f, 0f, o, 0f, scale, 0f, 0f, o, 0f, 0f, scale, 0f, o, 0f, 0f, 0f, 1f, 0f)
        }

        /** Saturation with Rec. 709 luma weights (0 = grey, 1 = unchanged). */
        @JvmStatic
        fun saturation(s: Float): FloatArray {
            val lr = 0.2126f * (1 - s)
            val lg = 0.7152f * (1 - s)
            val lb = 0.0722f * (1 - s)
            return floatArrayOf(
                lr + s, lg, lb, 0f, 0f,
                lr, lg + s, lb, 0f, 0f,
                lr, lg, lb + s, 0f, 0f,
                0f, 0f, 0f, 1f, 0f,
            )
        }

        /** Multiplies the channels by 2^[stops]. */
        @JvmStatic
        fun exposure(stops: Float): FloatArray = scale(Math.pow(2.0, stops.toDouble()).toFloat(), Math.pow(2.0, stops.toDouble()).toFloat(), Math.pow(2.0, stops.toDouble()).toFloat())

        @JvmStatic
        fun scale(r: Float, g: Float, b: Float): FloatArray =
            floatArrayOf(r, 0f, 0f, 0f, 0f, 0f, g, 0f, 0f, 0f, 0f, 0f, b, 0f, 0f, 0f, 0f, 0f, 1f, 0f)

        /** Warm (positive) or cool (negative) white balance, [amount] in -1..1. */
        @JvmStatic
        fun warmth(amount: Float): FloatArray = scale(1f + 0.2f * amount, 1f + 0.05f * amount, 1f - 0.2f * amount)

        /** Green (negative) to magenta (positive) tint, [amount] in -1..1. */
        @JvmStatic
        fun tint(amount: Float): FloatArray = scale(1f + 0.1f * amount, 1f - 0.15f * amount, 1f + 0.1f * amount)

        @JvmStatic
        fun grayscale(): FloatArray = saturation(0f)

        @JvmStatic
        fun sepia(): FloatArray = floatArrayOf(
            0.393f, 0.769f, 0.189f, 0f, 0f,
            0.349f, 0.686f, 0.168f, 0f, 0f,
            0.272f, 0.534f, 0.131f, 0f, 0f,
            0f, 0f, 0f, 1f, 0f,
        )

        @JvmStatic
        fun invert(): FloatArray = floatArrayOf(
            -1f, 0f, 0f, 0f, 255f,
            0f, -1f, 0f, 0f, 255f,
            0f, 0f, -1f, 0f, 255f,
            0f, 0f, 0f, 1f, 0f,
        )

        /** Concatenates the steps in order. */
        @JvmStatic
        fun chain(vararg steps: FloatArray): FloatArray = steps.fold(identity()) { acc, m -> concat(acc, m) }
    }
}
