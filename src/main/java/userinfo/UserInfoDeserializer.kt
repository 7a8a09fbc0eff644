/*
 * Turns a serialized string back into a UserInfo through UserInfo.parser. On a ParseError it logs
 * the raw input and returns null instead of throwing, so callers must handle null.
 */
package userinfo

import app.batch.Parser
import app.logging.InternalLogger
import parse.ParseError
import user.UserInfo
import java.util.Locale

internal class UserInfoDeserializer(val internalLogger: InternalLogger) :Parser<UserInfo?> {

    override fun parse(data: String):UserInfo? {
        return try {
            UserInfo.parser.parse(data)
        } catch (parseError: ParseError) {
            internalLogger.e(
                String.format(Locale.US, "Error while trying to deserialize the serialized UserInfo: %s", data),
                parseError
            )
            null
        }
    }
}
