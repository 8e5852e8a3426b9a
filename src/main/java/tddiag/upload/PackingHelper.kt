/*
 * Collects every readable regular file under a path into a list of FileEntry records, each tagged
 * with a base path the caller supplies. FileEntry reads path, size and modification time once,
 * when it is built, so sorting uses those values and not the file system. Entries sort newest
 * first, while equality and hashing depend only on the absolute path.
 */
package tddiag.upload

import diagnose.Logger
import java.io.File

object PackingHelper {

    private const val TAG = "tddiag.pack"

    class FileEntry(val file: File, val basePath: String) : Comparable<FileEntry> {
        val absolutePath: String = file.absolutePath

        /**
         * Read once here, so a later change to the file's size is not reflected in this entry.
         */
        val length: Long = file.length()

        val lastModified: Long = file.lastModified()

        // newest first, then by path
        override fun compareTo(other: FileEntry): Int {
            var res = lastModified.compareTo(other.lastModified)
            if (res == 0) {
                res = absolutePath.compareTo(other.absolutePath)
            } else {
                // Negated so that a larger timestamp sorts first, e.g. 200 comes before 100.
                res = -res
            }
            return res
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            // basePath is not compared, so two entries for the same file with different base paths
            // are equal.
            return absolutePath == (other as FileEntry?)?.absolutePath
        }

        override fun hashCode(): Int {
            return absolutePath.hashCode()
        }

        override fun toString(): String {
            return buildString {
                append("FileEntry(file=").append(file)
                append(", basePath=").append(basePath)
                append(")")
            }
        }
    }

    // 递归收集 src 下所有可读文件到 dst
    fun collectFiles(src: File, basePath: String, dst: MutableList<FileEntry>) {
        // An unreadable directory is skipped as a whole, and none of its children are visited.
        if (!src.canRead()) {
            Logger.logInfo(TAG, "can not read ${src.absolutePath}")
            return
        }
        if (src.isFile) {
            dst.add(FileEntry(src, basePath))
        } else if (src.isDirectory) {
            // listFiles returns null on an I/O error, and then the directory adds nothing. The
            // same basePath is passed down at every depth.
            src.listFiles()?.forEach { subFile ->
                collectFiles(subFile, basePath, dst)
            }
        } else {
            Logger.logInfo(TAG, "Invalid file type ${src.absolutePath}")
        }
    }
}
