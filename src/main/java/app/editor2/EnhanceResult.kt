package app.editor2

import ixvelio.app.remove.network.model.AdditionFaceResponse

/**
 * One enhance result, cached per mode: the input picture, the upscale applied on the device,
 * the enhanced picture's file and the faces the server found.
 */
data class EnhanceResult(
    val originalPath: String,
    val scale: Int,
    val enhancedPath: String,
    val faces: List<AdditionFaceResponse>,
)
