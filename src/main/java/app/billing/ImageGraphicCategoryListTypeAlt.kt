/*
 * Same type token as ImageGraphicCategoryListType, declared as its own class.
 */
package app.billing

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory

class ImageGraphicCategoryListTypeAlt : TypeToken<List<ImageGraphicCategory>>()
