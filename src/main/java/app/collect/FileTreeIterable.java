/*
 * Walks a directory tree lazily and returns every file and subdirectory below a root, but not the
 * root itself. reset lists the root's children into two deques: plain files go to a FIFO queue and
 * directories onto a stack. The shared iterator returns all queued files first. Only when none
 * remain does it pop a directory, list that directory's children into the deques and return the
 * directory, which gives a depth-first order.
 */
package app.collect;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;

public class FileTreeIterable implements Iterable<File> {

    /**
     * Stack of directories whose children have not been listed yet; it stays null until some
     * listed directory has children.
     */
    private ArrayDeque<File> directories = null;

    private ArrayDeque<File> files = null;

    /**
     * One iterator instance holds the walk for every caller, so reset must run before each new
     * pass.
     */
    private final Iterator<File> fileIterator = new Iterator<File>() {
        @Override
        public File next() {
            if (files != null && !files.isEmpty()) {
                return files.pollFirst();
            } else if (directories != null && !directories.isEmpty()) {
                // Example: a root listing [a.txt, d1, d2] returns a.txt first, then d2 (pushed
                // last), then d2's files, then d2's subdirectories before d1.
                File file = directories.pop();
                enqueueDirectory(file);
                return file;
            }
            return null;
        }

        @Override
        public boolean hasNext() {
            return files != null && !files.isEmpty()
                    || directories != null && !directories.isEmpty();
        }
    };

    private void enqueueDirectory(File path) {
        // Missing paths, non-directories and paths whose listFiles gives null add nothing, so
        // hasNext stays false if nothing was queued before.
        if (path != null && path.exists() && path.isDirectory()) {
            File[] children = path.listFiles();
            if (children != null && children.length != 0) {
                if (directories == null) {
                    directories = new ArrayDeque<>(256);
                }
                if (files == null) {
                    files = new ArrayDeque<>(512);
                }
                for (File child : children) {
                    if (child.isDirectory()) {
                        directories.push(child);
                    } else {
                        files.addLast(child);
                    }
                }
            }
        }
    }

    /**
     * Leftovers from a previous walk are cleared before the new root is listed, and returning this
     * lets the call sit directly in a for-each loop.
     */
    public FileTreeIterable reset(File path) {
        if (directories != null && !directories.isEmpty()) {
            directories.clear();
        }
        if (files != null && !files.isEmpty()) {
            files.clear();
        }
        enqueueDirectory(path);
        return this;
    }

    @NonNull
    @Override
    public Iterator<File> iterator() {
        return fileIterator;
    }
}
