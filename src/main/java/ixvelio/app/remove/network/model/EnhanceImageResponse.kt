package ixvelio.app.remove.network.model

import androidx.annotation.Keep

import lh.b_2

/**
 * Only outputImages has a default; the other fields must be passed, even as null.
 */
@Keep
data class EnhanceImageResponse(
    @b_2("output_images")
    var outputImages: List<String>? = null,
    @b_2("faces")
    val additionalFaces: List<AdditionFaceResponse>?,
    @b_2("num_face_models")
    val numOfModels: Int?,
    @b_2("num_total_faces")
    val numOfTotalFace: Int?,
    @b_2("error")
    val error: String?
)
