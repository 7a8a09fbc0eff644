package i7

/**
 * A scope whose class is loaded before a flag value is read.
 */
interface Scope
