/*
 * Listens for three broadcast actions, each asking for a dump of one kind of QA view data. Each
 * request goes to the listener registered for that kind in dumpers. When no listener is registered
 * for the kind, a fresh, empty QaViewList named after the kind is written as JSON to the app's
 * external files directory. The receiver is registered with the constructor's context during
 * construction, and onReceive reads dumpers only when a broadcast arrives.
 */
package com.qualeren.sdk.internal.repository.qa

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.qualeren.sdk.internal.MochaSdkInternal
import com.qualeren.sdk.internal.framework.di.FrameworkComponent as FrameworkComponentImpl
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import logging.Logger as Logger2
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter

internal class QaRepository(context: Context) {

    init {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                val dump = when (intent?.action) {
                    "com.qualeren.sdk.intent.action.DUMP_QUICKLINKS" -> QaDumpType.QUICKLINKS
                    "com.qualeren.sdk.intent.action.DUMP_BRANDS" -> QaDumpType.BRANDS
                    "com.qualeren.sdk.intent.action.DUMP_SUGGESTIONS" -> QaDumpType.SUGGESTIONS
                    else -> null
                }
                if (dump != null) {
                    // The run block executes when no listener is registered for this kind, or when
                    // the listener call yields null.
                    dumpers[dump]?.onDumpRequested() ?: run {
                        // With a null context, this return exits onReceive itself, so nothing is
                        // written.
                        QaViewList(dump.label)
                            .saveToFile(ctx?.applicationContext ?: return)
                    }
                }
            }
        }

        val filter = IntentFilter()
        filter.addAction("com.qualeren.sdk.intent.action.DUMP_QUICKLINKS")
        filter.addAction("com.qualeren.sdk.intent.action.DUMP_BRANDS")
        filter.addAction("com.qualeren.sdk.intent.action.DUMP_SUGGESTIONS")
        context.registerReceiver(receiver, filter)
        Logger2.log("Receiver registered")
    }

    @JsonClass(generateAdapter = true)
    data class QaViewPosition(val label: String?, val link: String?, val x1: Int, val y1: Int, val x2: Int, val y2: Int)

    enum class QaDumpType(val label: String) {
        QUICKLINKS("quicklinks"),
        BRANDS("brands"),
        SUGGESTIONS("suggestions");
    }

    /**
     * Entries are keyed by dump kind, so registering a second listener for the same kind replaces
     * the first.
     */
    val dumpers = mutableMapOf<QaDumpType, QaDumpListener>()

    /**
     * Collects view positions under a name that also becomes the JSON file name. Its Moshi
     * instance is taken from the framework component when the list is created.
     */
    data class QaViewList(val name: String) {
        val items = mutableListOf<QaViewPosition>()
        lateinit var moshi: Moshi

        init {
            moshi = (MochaSdkInternal.framework as FrameworkComponentImpl).dispatcher.real
        }

        fun saveToFile(context: Context) {
            val type = Types.newParameterizedType(List::class.java, QaViewPosition::class.java)
            val adapter = moshi.adapter<List<QaViewPosition>>(type)
            val json = adapter.toJson(items)
            // The file is named after the list, such as brands.json, and an existing file of that
            // name is overwritten.
            val file = File(context.getExternalFilesDir(null), "${this.name}.json")
            FileOutputStream(file).use { fos ->
                PrintWriter(fos).use { pw -> pw.print(json); pw.flush() }
            }
            Logger2.log(file.absolutePath)
            // Items are cleared only after a successful write, so a second save with no new items
            // writes an empty list.
            items.clear()
        }
    }
}
