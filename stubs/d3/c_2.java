// Stand-in for d3.c_2 (Facebook SDK internals, not built)
package d3;

import java.io.File;

public final class c_2 {
    private final File file;

    public c_2(File file) {
        this.file = file;
    }

    public boolean b() {
        return file.length() > 0;
    }

    @Override
    public String toString() {
        return file.getName();
    }
}
