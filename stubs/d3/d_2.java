// Stand-in for d3.d_2 (Facebook SDK internals, not built)
package d3;

import java.io.File;
import java.io.FilenameFilter;

public final class d_2 implements FilenameFilter {
    public d_2(int kind) {
    }

    // Crash, crash-shield and thread-check report files
    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^(crash_log_|shield_log_|thread_check_log_)[0-9]+\\.json$");
    }
}
