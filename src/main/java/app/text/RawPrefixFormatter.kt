/*
 * Prefixes a string with a raw marker and can be called as a function.
 */
package app.text

object RawPrefixFormatter : (String) -> String {
    override fun invoke(value: String): String = "(raw) $value"
}
