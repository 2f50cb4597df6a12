/*
 * Returns its non-null argument unchanged, as the very same reference.
 */
package com.hivemq.pulse.im.functions.basic

object Identity {
    @JvmStatic
    operator fun invoke(identity: Any): Any {
        return identity
    }
}
