package ixvelio.app.remove.screen.profilephoto

import http.MultipartPart

/**
 * Exceptions are not caught here; processPhoto wraps this call in safeApiCall.
 */
suspend fun ProfilePhotoViewModel.uploadImage(info: MultipartPart) =
    passportApi.makePassportV1(info)
