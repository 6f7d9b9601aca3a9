/*
 * Walks a directory tree lazily, yielding files before the directories that contain them. Files
 * wait in a FIFO queue, unexpanded directories on one stack and expanded ones on another. Each
 * next() call returns a file, or expands one directory and returns an empty holder, or returns an
 * expanded directory. Every iterator() call returns the same instance, so iterating drains the
 * deques and the tree can be walked once.
 */
package app.files;

import androidx.annotation.NonNull;

import app.collect.NullableHolder;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;

public class FileTree implements Iterable<NullableHolder<File>> {

    private final ArrayDeque<File> files = new ArrayDeque<>();

    private final ArrayDeque<File> pendingDirs = new ArrayDeque<>();

    private final ArrayDeque<File> directories = new ArrayDeque<>();

    // Files come first; a pending directory is expanded (yielding an empty holder)
    // and returned itself only after its contents.
    private final Iterator<NullableHolder<File>> iterator = new Iterator<NullableHolder<File>>() {
        @Override
        public boolean hasNext() {
            return !files.isEmpty()
                    || !directories.isEmpty()
                    || !pendingDirs.isEmpty();
        }

        @Override
        public NullableHolder<File> next() {
            if (!files.isEmpty()) {
                return new NullableHolder<>(files.pollFirst());
            }

            if (!pendingDirs.isEmpty()) {
                File pendingFile = pendingDirs.pop();

                directories.push(pendingFile);

                scanDirectory(pendingFile);

                return new NullableHolder<>(null);
            }

            if (!directories.isEmpty()) {
                File directory = directories.pop();

                return new NullableHolder<>(directory);
            }

            return null;
        }
    };

    /**
     * Returns without queueing anything for a null, missing or non-directory path, or for a
     * listing that is null or empty; subdirectories are pushed, so the last-listed one is expanded
     * first.
     */
    private void scanDirectory(final File path) {
        if (path == null || !path.exists() || !path.isDirectory()) {
            return;
        }

        File[] children = path.listFiles();
        if (children == null || children.length == 0) {
            return;
        }

        for (File subFile : children) {
            if (subFile.isDirectory()) {
                pendingDirs.push(subFile);
            } else {
                files.addLast(subFile);
            }
        }
    }

    /**
     * With removeRoot the root is queued as a pending directory and is itself yielded last;
     * otherwise only its contents are queued. Example: a root holding a.txt and sub/b.txt, with
     * removeRoot true, yields empty, a.txt, empty, b.txt, sub, root.
     */
    public FileTree addPath(File path, boolean removeRoot) {
        if (removeRoot) {
            pendingDirs.push(path);
        } else {
            // scan dir
            scanDirectory(path);
        }
        return this;
    }

    @NonNull
    @Override
    public Iterator<NullableHolder<File>> iterator() {
        return iterator;
    }
}
