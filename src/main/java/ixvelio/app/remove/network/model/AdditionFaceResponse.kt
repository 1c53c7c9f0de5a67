package ixvelio.app.remove.network.model

import lh.b_2

/**
 * Every field is nullable; callers must handle missing face_id, box or png.
 */
data class AdditionFaceResponse(
    @b_2("face_id")
    val faceId: Int?,
    @b_2("box")
    val box: List<Int>?,
    @b_2("png")
    val faces: List<String>?
)
