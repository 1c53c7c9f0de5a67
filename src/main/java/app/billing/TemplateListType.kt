/*
 * Gson type token that keeps the List<Template> element type for deserialization.
 */
package app.billing

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.melvovan.data.template.Template

class TemplateListType: TypeToken<List<Template>>()
