// Stand-in for the host broker's status provider contract.
package com.hivemq.pulse.status

interface StatusProvider {
    fun addStatusChangedListener(listener: StatusChangedListener)

    interface StatusChangedListener {
        fun onStatusChanged(status: Status)
    }
}
