/*
 * Passes the image and extra parts unchanged to apiService.enhanceBackground and returns its
 * untyped result.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import okhttp3.MultipartBody

internal suspend fun AbstractBackgroundGeneration.executeGenerationRequest(
    imagePart: MultipartBody.Part,
    extraPart: MultipartBody.Part
): Any = apiService.enhanceBackground(imagePart, extraPart)
