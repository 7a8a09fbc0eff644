package b5

import android.content.Context
import java.util.concurrent.ExecutorService

/**
 * Keeps the latest network info for the report of a native crash.
 */
class f_2(
    context: Context,
    consentProvider: z3.b_2,
    executor: ExecutorService,
    fileHandler: v3.l_2,
    logger: i4.a_2,
) : IntermediaryFileWriter<t3.NetworkInfo>(context, consentProvider, executor, fileHandler, logger, "network_information") {
    override fun toJson(item: t3.NetworkInfo): String = item.toJson().toString()
}
