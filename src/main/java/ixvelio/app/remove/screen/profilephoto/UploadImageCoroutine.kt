/*
 * Sends the multipart photo part to passportApi.makePassportV1 and returns whatever that call
 * returns.
 */
package ixvelio.app.remove.screen.profilephoto

import okhttp3.MultipartBody

suspend fun ProfilePhotoViewModel.uploadImage(info: MultipartBody.Part) =
    passportApi.makePassportV1(info)
