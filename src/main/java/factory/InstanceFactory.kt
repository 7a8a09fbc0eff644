package factory

/**
 * Hands out a new store on each call.
 */
interface InstanceFactory {
  fun store(): Any
}
