// Stand-in for the host broker's registry of loaded modules.
package edgecore.module

import java.util.concurrent.CopyOnWriteArrayList

class ModuleRegistry {
    val modules: MutableList<ModuleInfo> = CopyOnWriteArrayList()

    fun register(info: ModuleInfo) {
        modules.add(info)
    }

    data class ModuleInfo(val id: String, val name: String, val version: String)
}
