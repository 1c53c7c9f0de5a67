/*
 * Default callbacks chosen by index: 0 to 4 do nothing, while 5 throws IllegalStateException
 * through error() naming the missing HomeAnalytics.
 */
package app.home

class ProvidedDefaultLambda(private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0, 1, 2, 3, 4 -> Unit
            // Every other index, negatives included, throws the HomeNavigator message.
            5 -> error("HomeAnalytics is not provided")
            else -> error("HomeNavigator is not provided")
        }
    }

    companion object {
        val unitDefaultA = ProvidedDefaultLambda(0)
        val unitDefaultB = ProvidedDefaultLambda(1)
        val unitDefaultC = ProvidedDefaultLambda(2)
        val unitDefaultD = ProvidedDefaultLambda(3)
        val unitDefaultE = ProvidedDefaultLambda(4)
        val homeAnalytics = ProvidedDefaultLambda(5)
        val homeNavigator = ProvidedDefaultLambda(6)
    }
}
