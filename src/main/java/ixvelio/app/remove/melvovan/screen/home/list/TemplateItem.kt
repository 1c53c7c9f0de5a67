/*
 * Parcelable pairing of a template with the category it is matched against and its section; both
 * strings default to empty.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import ixvelio.app.remove.melvovan.data.template.Template

@Parcelize
@Keep
data class TemplateItem(
    val category: String = "",
    val categorySection: String = "",
    val template: Template,
) : Parcelable
