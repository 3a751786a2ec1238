// Stand-in for d3.c_2 (Facebook SDK internals, not built): one instrument report, read from a file or made from a
// crash, a crash-shield catch or an ANR.
package d3;

import java.io.File;

public final class c_2 {
    public enum a_2 { CrashReport, CrashShield, ThreadCheck, Anr }

    private final File file;
    private final String text;

    public c_2(File file) {
        this.file = file;
        this.text = null;
    }

    public c_2(Throwable t, a_2 type) {
        this.file = null;
        this.text = String.valueOf(t);
    }

    public c_2(String message, String stack) {
        this.file = null;
        this.text = stack;
    }

    public boolean b() {
        return file != null ? file.length() > 0 : text != null;
    }

    // Saving reports: none are kept here
    public void c() {
    }

    @Override
    public String toString() {
        return file != null ? file.getName() : text;
    }
}
