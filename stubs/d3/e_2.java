// Stand-in for d3.e_2 (Facebook SDK internals, not built)
package d3;

import java.io.File;
import java.io.FilenameFilter;

public final class e_2 implements FilenameFilter {
    // ANR report files
    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^anr_log_[0-9]+\\.json$");
    }
}
