/*
 * Gson type token that keeps the generic List<ServiceConfig> type at runtime.
 */
package app.billing

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.data.ServiceConfig

class ServiceConfigListType : TypeToken<List<ServiceConfig>>()
