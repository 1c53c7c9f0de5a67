@file:JvmName("LayerExtensions")

package vo

import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/** A shadow that is switched off (None), which is not drawn. */
fun isHidden(shadow: LayerShadow): Boolean = shadow.id == LayerShadow.None.id

/** An outline that is switched off (None) or has no size. */
fun isHidden(outline: LayerOutline): Boolean = outline.id == LayerOutline.None.id || outline.size <= 0
