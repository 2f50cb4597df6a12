/*
 * Holds a major.minor.patch version with an optional suffix, parsed from strings such as 1.2.3,
 * 1.2.3-SNAPSHOT, 1.2.3,45 or 1.2.3,pre-7. The suffix text goes in buildString and its number in
 * build, and toString rebuilds the text from them.
 */
package heu.version

import java.util.regex.Pattern

data class Version(val major: Int, val minor: Int, val patch: Int, val build: Int = 0, val buildString: String = "") :
        Comparable<Version> {

    /**
     * Returns the difference of the first differing component, so 1.4.0 against 1.2.9 gives 2.
     * buildString is ignored, so 1.2.3 and 1.2.3-SNAPSHOT compare as 0 while equals calls them
     * different.
     */
    fun compareVersion(a: Version): Int {
        // an all-zero version compares equal to any other version
        if (major == 0 && minor == 0 && patch == 0 && build == 0) {
            return 0
        }

        if (major != a.major) {
            return major - a.major
        }

        if (minor != a.minor) {
            return minor - a.minor
        }

        if (patch != a.patch) {
            return patch - a.patch
        }

        if (build != a.build) {
            return build.compareTo(a.build)
        }

        return 0
    }

    override fun compareTo(other: Version): Int {
        return compareVersion(other)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Version) {
            return false
        } else if (major != other.major) {
            return false
        } else if (minor != other.minor) {
            return false
        } else if (patch != other.patch) {
            return false
        } else if (build != other.build) {
            return false
        } else {
            return buildString == other.buildString
        }
    }

    override fun toString(): String {
        var f = buildString
        // A comma suffix always prints its number, even 0, so 1.2.3,0 keeps its form when printed
        // again.
        if (build > 0 || buildString == ",") {
            f += build
        }

        if (build < 0) {
            // Adding Int.MIN_VALUE again wraps back to the number: 1.2.3,pre-7 stores 7 +
            // MIN_VALUE, which gives 7 here.
            f += build + Int.MIN_VALUE
        }

        return "$major.${minor}.$patch$f"
    }

    override fun hashCode(): Int {
        return 31 * (31 * (31 * (31 * major + minor) + patch) + build) + buildString.hashCode()
    }

    companion object {

        private val versionPattern: Pattern =
                Pattern.compile("^(\\d+)\\.(\\d+)\\.(\\d+)(-SNAPSHOT|(,|,pre-)?(\\d+))?$")

        fun parse(version: String): Version {
            val matcher = versionPattern.matcher(version)
            matcher.also {
                require(it.matches()) { "Version string in unexpected format: $version" }
                val major = it.group(1).toInt()
                val minor = it.group(2).toInt()
                val patch = it.group(3).toInt()
                val buildS: String? = it.group(4)
                val buildString = it.group(5)
                var buildNumber: Int
                val build: String
                if (buildString != null) {
                    buildNumber = it.group(6).toInt()
                    build = buildString
                    // pre-release builds are marked by offsetting the number with Int.MIN_VALUE
                    if (buildString.contains("-")) {
                        // The negative build sorts pre-releases lowest, e.g. 1.2.3,pre-7 < 1.2.3 <
                        // 1.2.3,5.
                        buildNumber += Int.MIN_VALUE
                    }
                } else {
                    buildNumber = 0
                    build = buildS ?: ""
                }

                return Version(major, minor, patch, buildNumber, build)
            }
        }
    }
}
