package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import lh.b_2

/**
 * Points arrive as nullable List<Int>, and their length is never checked here.
 */
@Keep
data class NorviTraResponse(
    @b_2("face") val outputImage : String ?,
    @b_2("midpoint_of_top_edge") val middleTop : List<Int> ?,
    @b_2("midpoint_of_bottom_edge") val middleBottom : List<Int> ?,
    @b_2("top_left") val topLeft : List<Int> ?,
    @b_2("bottom_right") val bottomRight : List<Int> ?,
)
