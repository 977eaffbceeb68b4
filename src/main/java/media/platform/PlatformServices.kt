package media.platform

import A0.ReporterModule
import M0.MathUtils
import N1.Preconditions
import Q0.CacheKey
import U0.DiskCache
import U0.VersionSelection
import W0.DelegatingLoader
import W0.LoaderFactory
import W0.LoaderRegistry
import W0.ModelLoader
import W0.RemoteUrl
import X5.ActivityHook
import Z0.ResourceListener
import Z7.EntryWriter
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log
import app.data.model.DiaryEntry
import app.ui3.ItemEntry
import f0.ValueExtractor
import f1.MediaInitializer
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import m7.StorageManager
import n8.Logger
import org.slf4j.ILoggerFactory
import p8.NoOpLogger
import u2.Task
import u2.TaskContinuation

/**
 * Most overrides here return constants or do nothing.
 */
class PlatformServices() :
    DiskCache,
    LoaderFactory,
    ResourceListener,
    ValueExtractor,
    com.google.gson.internal.m_2<Any>,
    MediaInitializer,
    ILoggerFactory,
    ActivityHook,
    TaskContinuation {

    constructor(storageManager: StorageManager) : this() {
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    companion object {
        @JvmField
        var INSTANCE: PlatformServices? = null

        @JvmField
        var fallbackInstance: PlatformServices? = null

        @JvmField
        val DEFAULT = PlatformServices()

        @JvmStatic
        fun initialize(context: Context) {
            Preconditions.checkNotNull(context)
            // The class lock makes only the first initialize call create the instance; later calls
            // change nothing.
            synchronized(PlatformServices::class.java) {
                if (INSTANCE == null) {
                    // The certificate store is set up before INSTANCE becomes visible.
                    CertificateStore.init(context)
                    val created = PlatformServices()
                    context.applicationContext
                    INSTANCE = created
                }
            }
        }

        @JvmStatic
        fun sumValues(dataList: ArrayList<DiaryEntry>, state: Int, mode: Int): Double {
            // A one-element array holds the running total updated inside forEach.
            val result = DoubleArray(1)
            return when (mode) {
                0 -> {
                    dataList.forEach {
                        // A null category on any entry, or a null amount on a matching one, throws
                        // NullPointerException.
                        if (state == it.category!!) {
                            result[0] = it.primaryAmount!! + result[0]
                        }
                    }
                    MathUtils.roundTo(result[0], 100.0)
                }

                1 -> {
                    dataList.forEach {
                        if (state == it.category!!) {
                            result[0] = it.secondaryAmount!! + result[0]
                        }
                    }
                    MathUtils.roundTo(result[0], 100.0)
                }

                else -> MathUtils.roundTo(result[0], 100.0)
            }
        }

        @JvmStatic
        fun sumFilteredValues(dataList: ArrayList<DiaryEntry>, position: Int, value: Int): Double {
            var result = 0.0
            when (value) {
                0 -> {
                    dataList.forEach {
                        // Only entries with status 1 count; category is not read for the rest.
                        if (it.status == 1) {
                            if (position == it.category!!) {
                                result = it.primaryAmount!! + result
                            }
                        }
                    }
                }
                1 -> {
                    dataList.forEach {
                        if (it.status == 1) {
                            if (position == it.category!!) {
                                result = it.secondaryAmount!! + result
                            }
                        }
                    }
                }
            }
            return MathUtils.roundTo(result, 100.0)
        }

        @JvmStatic
        fun isGoogleSignedPackage(value: PackageInfo?): Boolean {
            // Google's own store packages are only checked against every certificate when installed as system apps
            val isFromVending = value?.let {
                if (it.packageName != "com.android.vending" && it.packageName != "com.google.android.gms") {
                    true
                } else {
                    val applicationInfo = it.applicationInfo
                    applicationInfo != null && (applicationInfo.flags and
                            (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP or ApplicationInfo.FLAG_SYSTEM)) != 0
                }
            } ?: true

            // A null package or missing signatures always fail. Other packages may match any known
            // certificate; the store and services packages match only the first unless installed
            // as system apps.
            return value != null &&
                    value.signatures != null &&
                    (if (isFromVending) matchSignature(
                        value,
                        *KnownCertificates.certificates
                    ) else matchSignature(value, KnownCertificates.certificates[0])) != null
        }

        @JvmStatic
        fun matchSignature(packageInfo: PackageInfo, vararg knownPackages: CertificateData): CertificateData? {
            if (packageInfo.signatures == null) {
                return null
            }

            val packageCert: BytesCertificate = packageInfo.signatures?.let { signatures ->
                if (signatures.size != 1) {
                    Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                    return null
                }
                return@let BytesCertificate(signatures[0].toByteArray())
            } ?: return null

            // Returns the first known certificate equal to the package's one.
            return knownPackages.find { it == packageCert }
        }
    }

    override fun createModelLoader(registry: LoaderRegistry): ModelLoader {
        return DelegatingLoader(
            registry.build(RemoteUrl::class.java, InputStream::class.java),
            1
        )
    }

    override fun O(): Any {
        // A new empty set on each call.
        return TreeSet<Any>()
    }

    override fun handleEvent(key: CacheKey, writer: EntryWriter) {}

    override fun onActivityAttached(activity: Activity) {}

    override fun c(s: String): Logger = NoOpLogger.INSTANCE

    /**
     * Never supplies a cache file.
     */
    override fun getCacheFile(key: CacheKey): File? = null

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, data: Any?) {
        // data must be a ParcelFileDescriptor; this method does not close it.
        extractor.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, data: Any?) {
        retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    fun getCount(value: Any?): Int = (value as ItemEntry).count

    fun isEnabled(value: Any?): Boolean = (value as ItemEntry).enabled

    // Selection is 0 when neither version exists, -1 when the local one is at least as new, else 1
    fun resolveStatus(context: Context, module: ReporterModule): VersionSelection {
        val status = VersionSelection()
        status.localVersion = module.localVersion(context)
        // The second argument is true only when localVersion is 0.
        val remote = if (status.localVersion != 0) {
            module.remoteVersion(context, false)
        } else {
            module.remoteVersion(context, true)
        }
        status.remoteVersion = remote
        status.selection = when {
            // Local 3, remote 5 gives 1; local 5, remote 5 gives -1; local 0, remote 2 gives 1.
            status.localVersion == 0 && remote == 0 -> 0
            status.localVersion >= remote -> -1
            else -> 1
        }
        return status
    }

    override fun provideResult(data: Task?): Any? = null
}
