// Stand-in for the media player's set of event flags, in index order.
package playerutil

class FlagSet(private vararg val flags: Int) {
    fun size() = flags.size
    fun get(index: Int) = flags[index]
}
