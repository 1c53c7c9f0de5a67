/*
 * Provides two shared function objects that accept any argument. Kind 0 requires an OwnerScope and
 * every other kind a RefreshEvent; a mismatched argument, or null, fails the cast and throws.
 */
package app.ui3

import scope.OwnerScope

// Both kinds only check the argument's type and do nothing else.
public class ScopeHandler public constructor(private val kind: Int) : Function1<Any?, Unit> {
    public override fun invoke(target: Any?) {
        when(kind) {
            0 -> {
                target as OwnerScope
            }
            else -> {
                target as RefreshEvent
            }
        }
    }

    public companion object {
        @JvmField
        public val ownerHandler: ScopeHandler = ScopeHandler(kind = 0)

        @JvmField
        public val childHandler: ScopeHandler = ScopeHandler(kind = 1)
    }
}
