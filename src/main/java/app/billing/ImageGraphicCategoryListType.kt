/*
 * Gson type token carrying List<ImageGraphicCategory> for generic deserialization.
 */
package app.billing

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory

class ImageGraphicCategoryListType : TypeToken<List<ImageGraphicCategory>>()
