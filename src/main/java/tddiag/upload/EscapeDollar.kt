/*
 * Converts any value, null included, to its string form with a backslash placed before every '$'.
 */
package tddiag.upload

object EscapeDollar : (Any?) -> CharSequence {
    override fun invoke(value: Any?): CharSequence {
        return value.toString().replace("$", "\\$")
    }

}
