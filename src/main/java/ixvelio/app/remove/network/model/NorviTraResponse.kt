/*
 * Gson model of a response that carries an image string and four point lists. All fields are
 * nullable.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NorviTraResponse(
    @SerializedName("face") val outputImage : String ?,
    @SerializedName("midpoint_of_top_edge") val middleTop : List<Int> ?,
    @SerializedName("midpoint_of_bottom_edge") val middleBottom : List<Int> ?,
    @SerializedName("top_left") val topLeft : List<Int> ?,
    @SerializedName("bottom_right") val bottomRight : List<Int> ?,
)
