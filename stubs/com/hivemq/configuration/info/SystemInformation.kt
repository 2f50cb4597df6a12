// Stand-in for the host broker's system information: folders and version, given by the launcher.
package com.hivemq.configuration.info

import java.io.File

class SystemInformation(
    val dataFolder: File?,
    val pulseTokenFolder: File?,
    val configFolder: File?,
    val hiveMQVersion: String?,
)
