/*
 * Holds the immutable UI state of the chat screen: the list entries, the input counter, the
 * clear-history button, the error flags and whether submitting is allowed. Updates replace the
 * whole value through copy().
 */
package chat.viewmodel

import hashes.EnumHashes
import names.UnavailabilityNames

public data class GarmeRiaScreenState(
   public val entries: List<ChatItem> = emptyList(),
   public val showCounter: Boolean = false,
   public val counter: String = "",
   public val clearChatButtonState: ClearChatButtonState = ClearChatButtonState.Hidden,
   public val error: ErrorState = ErrorState(),
   public val submitEnabled: Boolean = true
) {
   // unavailability holds an enum value stored as an int, where 0 means none.
   public data class ErrorState(public val lastQueryFailed: Boolean = false, public val unavailability: Int = 0) {
      /**
       * Prints the unavailability code through UnavailabilityNames rather than as a raw int.
       */
      override fun toString(): String {
         return "ErrorState(lastQueryFailed=" + lastQueryFailed + ", unavailability=" + UnavailabilityNames.nameOf(unavailability) + ")"
      }

      /**
       * Combines 31 times the failure flag with the code's hash. No failure and code 0 give 0, and
       * a failure with code 0 gives 31.
       */
      override fun hashCode(): Int {
         val failedHash = if (lastQueryFailed) 1 else 0
         return failedHash * 31 + (if (unavailability == 0) 0 else EnumHashes.hashOf(unavailability))
      }
   }

   // The codes ErrorState.unavailability holds.
   public object ChatError {
      public object Unavailability {
         public const val INTERNET: Int = 1
         public const val SERVER: Int = 2
      }
   }

   public sealed interface ClearChatButtonState {
      public object Hidden : ClearChatButtonState
      /**
       * Visible carries whether the button can be tapped, while Hidden is the default.
       */
      public data class Visible(public val enabled: Boolean) : ClearChatButtonState
   }
}
