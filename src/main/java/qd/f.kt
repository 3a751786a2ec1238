package qd

/**
 * Adds nothing to b; V is the type that call returns.
 */
interface f<V> : b<V> {
}
