package heu.dataset

import kotlin.jvm.JvmInline

/**
 * Inline class, usually kept as its bare String without a wrapper object.
 */
@JvmInline
value class PayloadId(val value:String) {
    // Renders as the bare identifier text
    override fun toString(): String = value
}
