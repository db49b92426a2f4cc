package downloads.util;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public class LastModifiedComparator extends FileComparator implements Serializable {

    /** Instance for ascending last modified comparisons */
    public static final Comparator<File> ASCENDING = new LastModifiedComparator();
    /** Instance for descending last modified comparisons */
    public static final Comparator<File> DESCENDING =
    new ReversedFileComparator(ASCENDING);

    /**
     * Compare two files using the last modified time.
     *
     * @param file1 The first file
     * @param file2 The second file
     * @return a negative value, zero, or positive value, as the
     * first File is less than, equal to, or greater than the second File.
     */
    @Override
    public int compare(File file1, File file2) {
        long delta = file1.lastModified() - file2.lastModified();
        // The result is reduced to -1, 0 or 1 because casting a long difference to int can flip
        // its sign. Missing files report 0 and sort as oldest.
        return (delta < 0) ? -1 : (delta > 0) ? 1 : 0;
    }
}
