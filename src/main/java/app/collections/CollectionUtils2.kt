/*
 * Groups static helpers for four jobs. They copy a collection into an array while tolerating size
 * changes during iteration, and build and throw a formatted null-argument or null-return error
 * from an index. They also match a fixed set of trend key names and test bytes against the UTF-8
 * continuation range. The class itself has empty attach and detach hooks, a store that returns a
 * new container, and a current value read from a signal source.
 */
package app.collections

import android.content.Context
import factory.Container
import factory.InstanceFactory
import flags.Serializer
import notification.NotificationHolder
import startup.ContextLifecycle

class CollectionUtils2 : ContextLifecycle, InstanceFactory, Serializer {

  override fun getCurrentValue(): Any {
    val flags = FlagHolder.instance.get()
    // Converts the signal source's value to Int on each call.
    return SignalSource.instance.get().value().toInt()
  }

  override fun onAttach(context: Context) {
  }

  override fun onDetach(context: Context) {
  }

  override fun store(): Any = Container<Any>()

  companion object {
    @JvmField var notificationHolder: NotificationHolder? = null

    @JvmField val DEFAULT_INSTANCE = CollectionUtils2()

    @JvmField val SECONDARY_INSTANCE = CollectionUtils2()

    @JvmField val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
      val size = collection.size
      if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
          var result = arrayOfNulls<Any>(size)
          var i = 0
          while (true) {
            val next = i + 1
            result[i] = iterator.next()
            if (next >= result.size) {
              if (!iterator.hasNext()) {
                return result
              }
              // The collection grew while iterating: enlarge by about half.
              var newSize = (next * 3 + 1) ushr 1
              if (newSize <= next) {
                if (next >= 2147483645) {
                  throw OutOfMemoryError()
                }
                newSize = 2147483645
              }
              result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
              // The iterator ended early, so the copy is trimmed to the count actually read.
              return result.copyOf(next)
            }
            i = next
          }
        }
      }
      return EMPTY_ARRAY
    }

    @JvmStatic
    fun toArray(collection: Collection<*>, originalDestination: Array<Any?>): Array<Any?> {
      val size = collection.size
      var i = 0
      if (size == 0) {
        // If the destination has a slot for nulls, put the null there.
        if (originalDestination.isNotEmpty()) {
          originalDestination[0] = null
        }
      } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
          @Suppress("UNCHECKED_CAST")
          var destination: Array<Any?> =
              if (size <= originalDestination.size) {
                originalDestination
              } else {
                java.lang.reflect.Array.newInstance(
                    originalDestination.javaClass.componentType, size) as Array<Any?>
              }
          while (true) {
            val next = i + 1
            destination[i] = iterator.next()
            if (next >= destination.size) {
              if (!iterator.hasNext()) {
                return destination
              }
              // The collection grew while iterating: enlarge by about half.
              var newSize = (next * 3 + 1) ushr 1
              if (newSize <= next) {
                if (next >= 2147483645) {
                  throw OutOfMemoryError()
                }
                newSize = 2147483645
              }
              destination = destination.copyOf(newSize)
            } else if (!iterator.hasNext()) {
              if (destination === originalDestination) {
                // This branch runs only when next is below the array length, so the index is in
                // range.
                originalDestination[next] = null
                return originalDestination
              }
              return destination.copyOf(next)
            }
            i = next
          }
        }
        // Reached when size was nonzero but the iterator yielded nothing.
        if (originalDestination.isNotEmpty()) {
          originalDestination[0] = null
        }
      }
      return originalDestination
    }

    @JvmStatic
    fun throwNullabilityError(index: Int) {
      // Indices 7 and 10 describe a null return and throw IllegalStateException with two format
      // arguments. All other indices describe a null argument and throw IllegalArgumentException
      // with three: the parameter, the class and the method.
      val format =
          if (index != 7 && index != 10) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
          else "@NotNull method %s.%s must not return null"
      val args = arrayOfNulls<Any>(if (index != 7 && index != 10) 3 else 2)
      when (index) {
        1, 3, 18, 20 -> args[0] = "supertype"
        4 -> args[0] = "typeCheckingProcedureCallbacks"
        5, 8, 23 -> args[0] = "parameter"
        6, 9 -> args[0] = "argument"
        7, 10 -> args[0] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
        11 -> args[0] = "type1"
        12 -> args[0] = "type2"
        13 -> args[0] = "typeParameter"
        14 -> args[0] = "typeArgument"
        15 -> args[0] = "typeParameterVariance"
        16 -> args[0] = "typeArgumentVariance"
        21 -> args[0] = "subtypeArgumentProjection"
        22 -> args[0] = "supertypeArgumentProjection"
        else -> args[0] = "subtype"
      }
      if (index != 7) {
        if (index != 10) {
          args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure"
        } else {
          args[1] = "getInType"
        }
      } else {
        args[1] = "getOutType"
      }
      // For example, index 11 formats parameter type1 of method equalTypes.
      when (index) {
        5, 6 -> args[2] = "getOutType"
        7, 10 -> {}
        8, 9 -> args[2] = "getInType"
        11, 12 -> args[2] = "equalTypes"
        13, 14, 15, 16 -> args[2] = "getEffectiveProjectionKind"
        17, 18 -> args[2] = "isSubtypeOf"
        19, 20 -> args[2] = "checkSubtypeForTheSameConstructor"
        21, 22, 23 -> args[2] = "capture"
        else -> args[2] = "findCorrespondingSupertype"
      }
      val message = String.format(format, *args)
      throw if (index != 7 && index != 10) IllegalArgumentException(message) else IllegalStateException(message)
    }

    @JvmStatic
    fun isKnownTrendKey(name: String?): Boolean {
      when (name) {
        "trends" -> return true
        "hilo-mapmodel" -> return true
        "higo-mapmodel" -> return true
        "topics-hi" -> return true
        "buying-sentiment" -> return true
        else -> {}
      }
      return false
    }

    // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes.
    @JvmStatic
    fun isNotContinuationByte(b: Byte): Boolean {
      // For example, -65 gives false, while -64, just above the range, gives true, as do all ASCII
      // values.
      return b > -65
    }
  }
}
