/*
 * Wraps Math.max as a two-argument function object; when both inputs are equal, that value is
 * returned.
 */
package app.ui3

public object MaxFunction : Function2<Int, Int, Int> {
    public override fun invoke(first: Int, second: Int): Int = Math.max(first, second)
}
