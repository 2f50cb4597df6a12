// Stand-in for the host broker's configuration service. The internal configuration reads JVM
// system properties; the persistence mode and the module configuration are given at construction.
package com.hivemq.configuration.service

class ConfigurationService(
    mode: PersistenceMode,
    moduleConfigs: Map<String, String> = emptyMap(),
) {
    private val internal = InternalConfigurationService()
    private val persistence = PersistenceConfigurationService(mode)
    private val commercial = CommercialModuleConfigurationService(moduleConfigs)
    private val assetMappingExtractor = AssetMappingExtractor()
    private val pulseExtractor = PulseExtractor()

    fun internalConfigurationService(): InternalConfigurationService = internal

    fun persistenceConfigurationService(): PersistenceConfigurationService = persistence

    fun commercialModuleConfigurationService(): CommercialModuleConfigurationService = commercial

    fun assetMappingExtractor(): AssetMappingExtractor = assetMappingExtractor

    fun pulseExtractor(): PulseExtractor = pulseExtractor
}

class InternalConfigurationService {
    fun get(key: String): String? = System.getProperty(key)
}

class PersistenceConfigurationService(val mode: PersistenceMode)

class CommercialModuleConfigurationService(val allConfigs: Map<String, String>)

/** The host's asset mapping configuration; the stand-in only hands it on. */
class AssetMappingExtractor

/** The host's Pulse configuration; the stand-in only hands it on. */
class PulseExtractor
