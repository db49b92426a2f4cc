package downloads.util;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

/**
 * The delegate is kept as given and is called on every compare and toString, so it must not be
 * null.
 */
public class ReversedFileComparator extends FileComparator implements Serializable {

    /** The delegate comparator */
    public final Comparator<File> delegate;

    /**
     * Constructor that reverses the effect of the specified
     * comparator.
     *
     * @param delegate  The comparator to reverse
     */
    public ReversedFileComparator(Comparator<File> delegate) {
        this.delegate = delegate;
    }

    /**
     * Compare two files
     *
     * @param file1 The first file
     * @param file2 The second file
     * @return the reverse compare result
     */
    @Override
    public int compare(File file1, File file2) {
        // Swapping the arguments reverses the order without negating the result, which would stay
        // negative for Integer.MIN_VALUE.
        return delegate.compare(file2, file1);
    }

    /**
     * String form of this comparator followed by that of the delegate comparator.
     */
    @Override
    public String toString() {
        // For example, DESCENDING prints "ReversedFileComparator[LastModifiedComparator]".
        return super.toString()
            + "[" + delegate.toString() + "]";
    }
}
