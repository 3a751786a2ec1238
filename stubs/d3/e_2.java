// Stand-in for the Facebook SDK's file filter d3.e_2: accepts the saved ANR reports.
package d3;

import java.io.File;
import java.io.FilenameFilter;

public final class e_2 implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^" + c_2.ANR_PREFIX + "[0-9]+\\.json$");
    }
}
