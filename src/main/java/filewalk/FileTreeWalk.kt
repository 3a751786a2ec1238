/*
 * A lazy walk over a file tree. Each iterator keeps a stack of states, one per directory being
 * listed, and the top state yields the next file. gotoNext steps the top state, pushes a state for
 * each subdirectory it meets and pops exhausted states. direction 2 selects the bottom-up state,
 * so entries come before their directory and the start directory comes last. Every iterator() call
 * walks the disk again.
 */
package filewalk

import java.io.File
import java.util.ArrayDeque

/**
 * A directory or file root is itself among the files yielded.
 */
class FileTreeWalk(
    val start: File) : Sequence<File> {

    /**
     * The value goes through EnumOrdinal: 2 gives ordinal 1 (bottom-up), 1 would give top-down,
     * and any other value throws as soon as a directory state is made.
     */
    val direction = 2

    /**
     * Integer.MAX_VALUE leaves the depth effectively unlimited.
     */
    val maxDepth = Integer.MAX_VALUE

    override fun iterator(): Iterator<File> = FileTreeWalkIterator()


    abstract class WalkState(root: File) {
        val root: File = root

        abstract fun step(): File?
    }

    abstract class DirectoryState(rootDir: File): WalkState(rootDir)


    inner class FileTreeWalkIterator : AbstractIterator<File>() {

        val state = ArrayDeque<FileTreeWalk.WalkState>()

        init {
            if (this@FileTreeWalk.start.isDirectory) {
                state.push(directoryState(this@FileTreeWalk.start))
            }
            else if (this@FileTreeWalk.start.isFile
            ) {
                state.push(SingleFileState(this@FileTreeWalk.start))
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

        // Steps the top state; a directory below the root gets its own state, up to depth maxDepth.
        private tailrec fun gotoNext(): File? {
            // Example: start d holds file f and directory s, and s holds g. d yields f; then s is
            // pushed and yields g, then s itself; s is popped and d yields itself. The order is f,
            // g, s, d.
            val top = state.peek() ?: return null
            val file = top.step()
            if (file == null) {
                state.pop()
                return gotoNext()
            }
            // A directory that equals its own state's root is returned, not pushed again. Once the
            // stack holds maxDepth states, subdirectories are returned without being entered.
            if (file == top.root || !file.isDirectory || state.size >= this@FileTreeWalk.maxDepth) return file
            state.push(directoryState(file))
            return gotoNext()
        }

        // 0 returns the directory before its entries, 1 after them
        fun directoryState(file: File) : FileTreeWalk.DirectoryState {
            return when (EnumOrdinal.ordinal(this@FileTreeWalk.direction)) {
                0 ->
                    TopDownDirectoryState(file)
                1 ->
                    BottomUpDirectoryState(file)
                else ->
                    throw NoWhenBranchMatchedException()
            }
        }


        /**
         * Post-order: listed entries first, then the directory itself, then null.
         */
        inner class BottomUpDirectoryState(rootDir: File) : FileTreeWalk.DirectoryState(rootDir) {
            var rootVisited = false
            var fileList: Array<File>? = null
            var fileIndex = 0
            var failed = false

            override fun step(): File? {
                // Lists at most once; a null listing sets failed, leaving only the directory to return.
                if (!failed && fileList == null) {
                    fileList = root.listFiles()
                    if (fileList == null) {
                        failed = true
                    }
                }

                val files = fileList
                if (files != null && fileIndex < files.size) {
                    return files[fileIndex++]
                }

                if (!rootVisited) {
                    rootVisited = true
                    return root
                }

                return null
            }
        }


        /**
         * Pre-order: the directory first, then its entries in listing order.
         */
        inner class TopDownDirectoryState(rootDir: File) :
            FileTreeWalk.DirectoryState(rootDir) {

            var rootVisited: Boolean = false

            var fileList: Array<File>? = null

            var fileIndex: Int = 0


            override fun step(): File? {
                if (!rootVisited) {
                    rootVisited = true
                    return root
                }

                val files0 = fileList
                // Once every entry has been returned, null lets gotoNext pop this state.
                if (files0 != null && fileIndex >= files0.size) {
                    return null
                }
                // A null listing leaves fileList null, so later calls list again; an empty one stops at
                // the size check.
                if (files0 == null) {
                    fileList = root.listFiles()
                    if (fileList == null) {
                        return null
                    }
                    if (fileList!!.isEmpty()) {
                        return null
                    }
                }

                return fileList!![fileIndex++]
            }
        }


        /**
         * A plain-file root is returned once, then null.
         */
        inner class SingleFileState(rootFile: File): FileTreeWalk.WalkState(rootFile) {

            var visited: Boolean = false


            override fun step(): File? {
                if (visited) return null
                visited = true
                return root
            }
        }


    }
}
