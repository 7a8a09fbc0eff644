package factory

/**
 * An empty store of values of type T; InstanceFactory.store() implementations hand out new ones.
 */
class Container<T>
