/*
 * Single callback with an untyped value, which implementers cast themselves.
 */
package listeners

/** A click on one item of a pop-up menu; the value is the clicked menu item. */
interface ItemClickListener {
    fun onItemClick(value: Any)
}
