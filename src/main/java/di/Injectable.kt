package di

/**
 * Marks a fragment that the activity's injector fills in.
 */
interface Injectable
