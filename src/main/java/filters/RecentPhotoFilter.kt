package filters

import ixvelio.app.remove.screen.profilephoto.ProfilePhotoInfo
import ixvelio.app.remove.screen.profilephoto.SaveGalleryUiModel

/**
 * Matches the saved profile photos made from [photoInfo], so a new save of the same request
 * replaces the earlier one. [kind] is the caller's selector and does not change the test.
 */
class RecentPhotoFilter(private val photoInfo: ProfilePhotoInfo, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = (item as? SaveGalleryUiModel)?.photoInfo == photoInfo
}
