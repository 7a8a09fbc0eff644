/*
 * Finds the loader that builds the package fragment provider for built-in declarations at runtime
 * through java.util.ServiceLoader and keeps the result in a lazily computed companion singleton,
 * so each caller after the first gets the same instance.
 */
package builtins

import descriptors.ModuleDescriptor
import descriptors.PackageFragmentProvider
import deserialization.AdditionalClassPartsProvider
import deserialization.ClassDescriptorFactory
import deserialization.PlatformDependentDeclarationFilter
import java.util.ServiceLoader
import storage.StorageManager

internal interface BuiltInsLoader {
    fun create(
            storageManager: StorageManager,
            moduleDescriptor: ModuleDescriptor,
            classDescriptorFactories: Iterable<ClassDescriptorFactory>,
            platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
            additionalClassPartsProvider: AdditionalClassPartsProvider,
            isAdditionalBuiltInsFeatureSupported: Boolean
    ): PackageFragmentProvider

    companion object {
        // The first implementation registered through ServiceLoader is used
        val INSTANCE: BuiltInsLoader by lazy(LazyThreadSafetyMode.PUBLICATION) {
            // Uses this interface's own class loader rather than the thread context loader.
            val implementations = ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader)
            implementations.firstOrNull()
                ?: throw IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
        }
    }
}
