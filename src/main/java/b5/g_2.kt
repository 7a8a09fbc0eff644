package b5

import android.content.Context
import java.util.concurrent.ExecutorService
import user.UserInfo

/**
 * Keeps the latest user info for the report of a native crash.
 */
class g_2(
    context: Context,
    consentProvider: z3.b_2,
    executor: ExecutorService,
    fileHandler: v3.l_2,
    logger: i4.a_2,
) : IntermediaryFileWriter<UserInfo>(context, consentProvider, executor, fileHandler, logger, "user_information") {
    override fun toJson(item: UserInfo): String = k4.b_2.userJson(item).toString()
}
