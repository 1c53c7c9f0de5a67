/*
 * Gson type token that keeps the List<PremiumPlan> element type for deserialization.
 */
package app.billing

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.data.PremiumPlan

class PremiumPlanListType : TypeToken<List<PremiumPlan>>()
