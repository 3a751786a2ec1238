package reflect

/**
 * Adds nothing to Callable; V is the type that call returns.
 */
interface PropertyReference<V> : Callable<V> {
}
