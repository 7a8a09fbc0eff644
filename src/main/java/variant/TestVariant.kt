package variant

/**
 * The install's A/B test variant: [value] is stored in the InstallVariant preferences, [key] is the
 * content ref that replaces "head" in the sync path (null keeps the head ref).
 */
enum class TestVariant(@JvmField val value: String, val key: String?) {
	CONTROL("control", null);

	companion object {
		@JvmStatic
		fun fromValue(value: String): TestVariant = values().first { it.value == value }
	}
}
