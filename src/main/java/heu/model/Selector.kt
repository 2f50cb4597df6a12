package heu.model

/**
 * Selector made of levels, each an array index or an object key.
 */
data class Selector(val levels: List<SelectorLevel>) {

    sealed interface SelectorLevel {
        /**
         * Holds the index as an Int or the key as a String, so readers must check the runtime
         * type.
         */
        val value: Any

        data class ArrayLevel(val index: Int) : SelectorLevel {
            override val value: Any
                get() = index

         }
        data class ObjectLevel(val key: String) : SelectorLevel {
            override val value: Any
                get() = key

        }
    }
}
