/*
 * Base for File comparators whose string form is the subclass's simple class name.
 */
package downloads.util;

import java.io.File;
import java.util.Comparator;

public abstract class FileComparator implements Comparator<File>{

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
