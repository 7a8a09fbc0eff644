package rules

import android.content.Context
import android.content.pm.PackageManager
import com.qualeren.sdk.internal.framework.database.TriggerEntity
import com.qualeren.sdk.internal.framework.triggers.ConditionRequiredPackages
import org.threeten.bp.LocalDateTime

/**
 * Checks trigger rules; the id says which rule the instance stands for (7: required packages,
 * 8: advert rate limit).
 */
internal class TriggerEvaluator(private val id: Int) {

    /**
     * True when every package of the condition is installed.
     */
    fun allPackagesInstalled(condition: ConditionRequiredPackages, context: Context): Boolean =
        condition.packages.all { packageName ->
            try {
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

    /**
     * False while the trigger's rate limit has not passed since it was last displayed.
     */
    fun accepts(trigger: TriggerEntity): Boolean =
        trigger.lastDisplayed?.plusMinutes(trigger.rateLimitMinutes.toLong())?.isAfter(LocalDateTime.now()) != true
}
