/*
 * Holds a user's id, name and email plus any other fields, built from a JSON string by the shared
 * parser in the companion.
 */
package user

import fa.r_2
import fa.s_2

data class UserInfo(
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val additionalProperties: Map<String, Any?> = emptyMap(),
) {

    class UserInfoParser {

        @Throws(r_2::class)
        fun parse(s: String): UserInfo {
            // The three named fields are read as strings when present; IllegalStateException and
            // NumberFormatException are rethrown as r_2 with the same message, and other
            // exceptions propagate unchanged.
            return try {
                val parsed = s_2.b(s).asJsonObject
                UserInfo(
                    id = parsed.get("id")?.asString,
                    name = parsed.get("name")?.asString,
                    email = parsed.get("email")?.asString,
                    // Every key without a named property is kept as is
                    additionalProperties = parsed.entrySet().associate { it.key to it.value }.filterKeys { it !in KEYS }
                )
            } catch (e: IllegalStateException) {
                throw r_2(e.message)
            } catch (e: NumberFormatException) {
                throw r_2(e.message)
            }
        }
    }

    companion object {

        val parser = UserInfoParser()

        /**
         * These keys are excluded from additionalProperties, so a named field never appears twice.
         */
        private val KEYS = arrayOf("id", "name", "email")
    }
}
