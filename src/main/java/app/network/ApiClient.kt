/*
 * Provides two kinds of object in one type: a holder for an exclusive file lock shared across
 * processes, and a cached Retrofit client for an API base URL. The companion's acquire creates the
 * lock form, in which resource holds the FileLock and cached holds its FileChannel, and release
 * frees both. The kind-number constructor creates the URL form, in which resource holds the base
 * URL string and cached holds the Retrofit instance once buildRetrofit has made it. Each form's
 * methods cast both fields, so calling release on a URL instance, or buildRetrofit on a lock
 * instance, throws a ClassCastException.
 */
package app.network

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.Objects

class ApiClient {
    val resource: Any?

    var cached: Any? = null

    /**
     * Set to 2 by the lock constructor; toString joins the two fields only for 1, and any other
     * value gets the default text.
     */
    val kind: Int
    /**
     * Lock-holder form: cached holds the channel and resource the lock, the layout that release
     * casts back to.
     */
    constructor(channel: FileChannel, lock: FileLock) {
        kind = 2
        cached = channel
        resource = lock
    }

    companion object {
        @JvmStatic
        fun acquire(context: Context): ApiClient? {
            var fileChannel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                fileChannel = RandomAccessFile(file, "rw").channel
                // Blocks until this process holds an exclusive lock on the whole file.
                lock = fileChannel.lock()
                return ApiClient(fileChannel, lock)
            } catch (t: Throwable) {
                // Swallows only I/O failures, Errors and a lock this JVM already holds; every
                // other throwable propagates unchanged.
                if (t !is IOException && t !is Error && t !is OverlappingFileLockException) {
                    throw t
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", t)
                // Frees whatever was opened before the failure, lock first, and ignores secondary
                // I/O errors.
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (_: IOException) {}
                }
                if (fileChannel != null) {
                    try {
                        fileChannel.close()
                    } catch (_: IOException) {}
                }
                // A null result tells the caller that no lock is held.
                return null
            }
        }
    }


    /**
     * Every kind keeps the base URL and leaves cached empty until buildRetrofit fills it. The
     * system property "videodownloader.api.url" replaces the base URL (e.g. a local server).
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            else -> {
                resource = System.getProperty("videodownloader.api.url") ?: "https://api.dailymotion.com"
                cached = null
            }
        }

    }


    fun buildRetrofit(): Retrofit {
        // Builds on the first call only; later calls return the same Retrofit.
        if (cached == null) {
            cached = createRetrofit()
        }
        return cached as Retrofit
    }

    @Suppress("UNCHECKED_CAST")
    private fun createRetrofit(): Retrofit {
        val converterFactories = ArrayList<Converter.Factory>()
        val adapterFactories = ArrayList<CallAdapter.Factory>()
        val baseUrlString = resource as String?
        Objects.requireNonNull(baseUrlString, "baseUrl == null")
        val baseUrl = baseUrlString!!.toHttpUrl()

        val segments = baseUrl.pathSegments
        if ("" != segments[segments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }

        val gson = Gson()
        converterFactories.add(GsonConverterFactory.create(gson))

        // The client is created with OkHttp's default timeouts and no interceptors.
        val client = OkHttpClient()

        // Retrofit's builder adds its built-in and platform factories around the ones given here.
        val builder = Retrofit.Builder().client(client).baseUrl(baseUrl)
        converterFactories.forEach { builder.addConverterFactory(it) }
        adapterFactories.forEach { builder.addCallAdapterFactory(it) }
        return builder.build()


    }

    override fun toString(): String {
        when (kind) {
            1 -> {
                val baseUrl = resource as String?
                val clientBuilder = cached
                // Sized for both values plus ", ": a 27-character URL and a null cached value
                // ("null", 4 characters) give 33.
                val capacity = "$clientBuilder".length + "$baseUrl".length + 2
                return StringBuilder(capacity)
                    .append(baseUrl)
                    .append(", ")
                    .append(clientBuilder)
                    .toString()
            }

            else -> {
                return super.toString()
            }
        }
    }

    /**
     * The lock is released before its channel is closed; a failure in either is logged rather than
     * thrown.
     */
    fun release() {
        try {
            (resource as FileLock).release()
            (cached as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }

    }




}
