/*
 * Maps one SolidColor, imported here under the alias PlanStore, to a newly built one, so the
 * object can be passed wherever a one-argument function is expected.
 */
package app.color

import androidx.compose.ui.graphics.SolidColor as PlanStore

// 以 PanelBinding.baseValue 与输入值经 a_2.j 计算出新值
object ColorValueMapper : kotlin.jvm.functions.Function1<PlanStore, PlanStore> {
    override fun invoke(it: PlanStore): PlanStore {
        return PlanStore(
            value = androidx.compose.ui.graphics.a_2.j(
                PanelBinding.baseValue,
                it.value,
            )
        )
    }
}
