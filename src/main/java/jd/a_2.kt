package jd

import java.io.File
import java.util.ArrayDeque

/**
 * A directory or file root is itself among the files yielded.
 */
class a_2(
    val a: File) : Sequence<File> {

    val b_3 = 2

    val c = Integer.MAX_VALUE

    override fun iterator(): Iterator<File> = b()


    abstract class c_2(root: File) {
        val a: File = root

        abstract fun a(): File?
    }

    abstract class a_3(rootDir: File): c_2(rootDir)


    inner class b : AbstractIterator<File>() {

        val e = ArrayDeque<a_2.c_2>()

        init {
            if (this@a_2.a.isDirectory) {
                e.push(a(this@a_2.a))
            }
            else if (this@a_2.a.isFile
            ) {
                e.push(b_2(this@a_2.a))
            }
            else {
                // neither a file nor a directory: there is nothing to walk
                done()
            }
        }

        override fun computeNext() {
            val next = gotoNext()
            if (next != null) setNext(next) else done()
        }

        // Steps the top state; a directory below the root gets its own state, up to depth c.
        private tailrec fun gotoNext(): File? {
            val top = e.peek() ?: return null
            val file = top.a()
            if (file == null) {
                e.pop()
                return gotoNext()
            }
            if (file == top.a || !file.isDirectory || e.size >= this@a_2.c) return file
            e.push(a(file))
            return gotoNext()
        }

        // 0 returns the directory before its entries, 1 after them
        fun a(file: File) : a_2.a_3 {
            return when (s.b.b(this@a_2.b_3)) {
                0 ->
                    c_2(file)
                1 ->
                    a_3(file)
                else ->
                    throw NoWhenBranchMatchedException()
            }
        }


        /**
         * Post-order: listed entries first, then the directory itself, then null.
         */
        inner class a_3(rootDir: File) : a_2.a_3(rootDir) {
            var b = false
            var c: Array<File>? = null
            var d = 0
            var e = false

            override fun a(): File? {
                // Lists at most once; a null listing sets e, leaving only the directory to return.
                if (!e && c == null) {
                    c = a.listFiles()
                    if (c == null) {
                        e = true
                    }
                }

                val files = c
                if (files != null && d < files.size) {
                    return files[d++]
                }

                if (!b) {
                    b = true
                    return a
                }

                return null
            }
        }


        /**
         * Pre-order: the directory first, then its entries in listing order.
         */
        inner class c_2(rootDir: File) :
            a_2.a_3(rootDir) {

            var b: Boolean = false

            var c: Array<File>? = null

            var d: Int = 0


            override fun a(): File? {
                if (!b) {
                    b = true
                    return a
                }

                val files0 = c
                if (files0 != null && d >= files0.size) {
                    return null
                }
                // A null listing leaves c null, so later calls list again; an empty one stops at
                // the size check.
                if (files0 == null) {
                    c = a.listFiles()
                    if (c == null) {
                        return null
                    }
                    if (c!!.isEmpty()) {
                        return null
                    }
                }

                return c!![d++]
            }
        }


        /**
         * A plain-file root is returned once, then null.
         */
        inner class b_2(rootFile: File): a_2.c_2(rootFile) {

            var b: Boolean = false


            override fun a(): File? {
                if (b) return null
                b = true
                return a
            }
        }


    }
}
