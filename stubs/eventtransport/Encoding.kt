// Stand-in for the event transport's payload encoding name.
package eventtransport

data class Encoding(@JvmField val value: String)
