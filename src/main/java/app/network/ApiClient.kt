package app.network

import android.content.Context
import android.util.Log
import com.google.gson.i_2
import ee.r_2
import ee.v_2
import hf.d0_2
import hf.e_2
import hf.h_2
import hf.u_2
import hf.y_2
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor
import sb.c_2

class ApiClient {
    val resource: Any?

    var cached: Any? = null

    val kind: Int
    /**
     * Lock-holder form: cached holds the channel and resource the lock, the layout that release2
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
                // Every process that uses this file name in filesDir contends for the same lock.
                val file = File(context.filesDir, "generatefid.lock")
                fileChannel = RandomAccessFile(file, "rw").channel
                // Blocks until no other process holds the file lock.
                lock = fileChannel.lock()
                return ApiClient(fileChannel, lock)
            } catch (t: Throwable) {
                // Only I/O failures, Errors and a lock already held in this JVM are swallowed;
                // anything else propagates.
                if (t !is IOException && t !is Error && t !is OverlappingFileLockException) {
                    throw t
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", t)
                // Undo whatever was opened before the failure so the file is not left locked or
                // open.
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
                // A null result means the lock was not acquired.
                return null
            }
        }
    }


    /**
     * Kind 3 keeps a builder; every other kind keeps the base URL and leaves cached empty until
     * buildRetrofit fills it.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                val clientBuilder = c_2()
                cached = clientBuilder
                resource = sb.b(clientBuilder)
            }
            else -> {
                resource = "https://api.dailymotion.com"
                cached = null
            }
        }

    }


    fun buildRetrofit(): d0_2 {
        // Built on the first call and reused afterwards.
        if (cached == null) {
            cached = retrofitInv()
        }
        return cached as d0_2
    }

    @Suppress("UNCHECKED_CAST")
    private fun retrofitInv(): d0_2 {
        val plat = y_2.c
        val converterFactories = ArrayList<Any>()
        val adapterFactories = ArrayList<hf.c_2.a_2>()
        val baseUrlString = resource as String?
        Objects.requireNonNull(baseUrlString, "baseUrl == null")
        val baseUrl = r_2.j(baseUrlString)

        val segments = baseUrl.f
        // The last path segment must be empty, meaning the base URL must end in "/", or
        // construction throws.
        if ("" != segments[segments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }

        val gson = i_2()
        converterFactories.add(if_.a_2(gson))

        val v = v_2()

        val callbackExecutor: Executor = plat.a()
        // Default factories are appended after any caller-supplied ones.
        val callAdapterFactories = ArrayList<hf.c_2.a_2>(adapterFactories)
        val defaultFactory = h_2(callbackExecutor)
        val platformFactories = if (plat.a) 1 else 0
        callAdapterFactories.addAll(
            if (platformFactories != 0) listOf<hf.c_2.a_2>(e_2.a, defaultFactory) else listOf<hf.c_2.a_2>(defaultFactory)
        )

        // Capacity is one fixed factory plus the added converters plus the optional platform one,
        // for example 1 + 1 + 1 = 3.
        val converterFactories2 = ArrayList<Any>(converterFactories.size + 1 + platformFactories)
        converterFactories2.add(hf.a_2())
        converterFactories2.addAll(converterFactories)
        converterFactories2.addAll(if (platformFactories != 0) listOf(u_2.a) else emptyList())

        return d0_2(
            v, baseUrl,
            Collections.unmodifiableList(converterFactories2) as List<Nothing>,
            Collections.unmodifiableList(callAdapterFactories),
            callbackExecutor
        )


    }

    override fun toString(): String {
        when (kind) {
            1 -> {
                val baseUrl = resource as String?
                val clientBuilder = cached as String?
                val capacity = androidx.appcompat.graphics.drawable.a_2.h(
                    clientBuilder,
                    androidx.appcompat.graphics.drawable.a_2.h(baseUrl, 2)
                )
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
     * The lock is released before its channel is closed; an IOException is logged, not thrown.
     */
    fun release2() {
        try {
            (resource as FileLock).release()
            (cached as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }

    }




}
