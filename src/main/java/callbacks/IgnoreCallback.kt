/*
 * Fills a one-argument callback slot where no action is wanted.
 */
package callbacks

/** A callback that does nothing with its argument. */
class IgnoreCallback(kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {}
}
