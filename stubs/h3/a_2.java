// Stand-in for h3.a_2 (Facebook SDK internals, not built)
package h3;

import java.io.File;

public final class a_2 {
    public final String b;
    public final Long c;

    // An error report file: its name and last-modified time
    public a_2(File file) {
        b = file.getName();
        c = file.lastModified();
    }
}
