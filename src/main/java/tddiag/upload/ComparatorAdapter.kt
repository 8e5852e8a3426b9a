package tddiag.upload

/**
 * Adapter for Kotlin (Any?, Any?) -> Int function to Java Comparator.
 */
internal class ComparatorAdapter(private val comparator: (Any?, Any?) -> Int) : Comparator<Any?> {
    /**
     * Ordering and null handling come entirely from the wrapped lambda.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
        return comparator(o1, o2)
    }
}
