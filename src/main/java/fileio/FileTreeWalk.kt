/*
 * Walks a file tree lazily as a Sequence, depth first, keeping one node per open directory on a
 * stack. Each node hands out its directory's entries one at a time; the iterator emits files,
 * pushes a new node for each subdirectory and pops nodes once they are exhausted. The public
 * constructor walks bottom up, so every entry of a directory comes before the directory itself.
 */
package fileio

import java.io.File
import java.util.ArrayDeque

// Based on kotlin.io's FileTreeWalk.
class FileTreeWalk private constructor(
    private val start: File,
    private val direction: fileio.FileWalkDirection,
    private val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {

    /**
     * Bottom-up by default, which lets deleteRecursively empty a directory before deleting it.
     */
    constructor(start: File) : this(start, fileio.FileWalkDirection.BOTTOM_UP)

    override fun iterator(): Iterator<File> = FileTreeIterator()

    /**
     * Depth-first iterator that returns the files and directories of the tree in sequence.
     */
    private inner class FileTreeIterator : AbstractIterator<File>() {
        private val state = ArrayDeque<Node>()

        init {
            // A start that is neither a directory nor a file, such as a missing path, yields an
            // empty sequence.
            if (start.isDirectory) state.push(createNode(start))
            else if (start.isFile) state.push(FileNode(start))
            else done()
        }

        override fun computeNext() {
            val nextFile = walkNext()
            if (nextFile != null) setNext(nextFile) else done()
        }

        fun createNode(file: File): fileio.FileTreeWalk.DirNode = when(direction) {
            fileio.FileWalkDirection.TOP_DOWN -> PreOrderDirNode(file)
            fileio.FileWalkDirection.BOTTOM_UP -> PostOrderDirNode(file)
        }

        private fun walkNext() : File? {
            var result: File? = null
            while (true) {
                val node = state.peek() ?: break
                val nextNode = node.nextFile()
                if (nextNode == null)
                    state.pop()
                else if (nextNode == node.file || !nextNode.isDirectory || state.size >= maxDepth) {
                    result = nextNode
                    break
                } else {
                    state.push(createNode(nextNode))
                }
            }

            return result
        }


        private inner class FileNode(rootFile: File) : fileio.FileTreeWalk.Node(rootFile) {
            var visited: Boolean = false
            override fun nextFile() : File? = if (visited) null else { visited = true; file }
        }

        private inner class PreOrderDirNode(rootDir: File) : fileio.FileTreeWalk.DirNode(rootDir) {
            var rootVisited: Boolean = false
            var children: Array<out File>? = null
            var index = 0

            override fun nextFile(): File? {
                if (!rootVisited) {
                    rootVisited = true
                    return file
                } else {
                    children?.let {
                        if (index >= it.size) {
                            return null
                        }
                    }
                    if (children == null) {
                        // Listed lazily after the directory itself is returned; a null or empty
                        // listing ends this node.
                        val listed = file.listFiles()
                        children = listed
                        if (listed == null || listed.isEmpty())
                            return null
                    }
                    return children!![index++]
                }
            }
        }

        private inner class PostOrderDirNode(rootDir: File) : fileio.FileTreeWalk.DirNode(rootDir) {
            var rootVisited: Boolean = false
            var children: Array<out File>? = null
            var index = 0
            /**
             * Set when listFiles returns null, so the listing is not retried on each call and the
             * directory is still emitted.
             */
            var failed = false

            override fun nextFile(): File? {
                if (!failed && children == null) {
                    children = file.listFiles()
                    if (children == null) {
                        failed = true
                    }
                }

                children?.let {
                    if (index < it.size) {
                        return it[index++]
                    }
                }
                // The directory comes after all its children: if a lists x.txt then c, and c holds
                // d, the walk yields x.txt, d, c, a.
                if (!rootVisited) {
                    rootVisited = true
                    return file
                }
                return null
            }
        }
    }

    private abstract class Node(val file: File) {
        abstract fun nextFile() : File?
    }

    private abstract class DirNode(rootDir: File) : fileio.FileTreeWalk.Node(rootDir)
}
