/*
 * Holds the string keys, collected in the nested Keys object, for function parameters, names,
 * window bounds, return scalars and default or minimum values.
 */
package app.arguments

class FunctionKeys {

    object Keys {
        const val parametersKey = "parameters"
        const val nameKey = "name"

        const val windowedKey = "windowed"
        const val minKey = "min"
        const val maxKey = "max"

        const val returnKey = "return"
        const val scalarKey = "scalar"
        const val defaultValueKey = "defaultValue"

        const val minValueKey = "minValue"
        const val boundedByWindowKey = "boundedByWindow"

    }


}
