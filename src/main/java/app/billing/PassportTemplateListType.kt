/*
 * Gson type token that keeps the List<PassportTemplate> element type for deserialization.
 */
package app.billing

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.norvitra.data.PassportTemplate

class PassportTemplateListType : TypeToken<List<PassportTemplate>>()
