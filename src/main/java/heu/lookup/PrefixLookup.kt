/*
 * Finds the value whose key is the longest '/'-bounded prefix of s, or null.
 */
package heu.lookup

fun <T> findByLongestPrefix(
    map: Map<String, T>,
    s: String
): T? {
    // iterate substring(0, i), decreasing i
    var i = s.length
    while (i > 0) {
        val p = s.substring(0, i)
        map[p]?.let { return it }
        // Example: "a/b/c" tries "a/b/c", then "a/b", then "a".
        i = s.lastIndexOf('/', i - 1)
    }
    return null
}
