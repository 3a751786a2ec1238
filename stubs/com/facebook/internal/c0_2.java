// Stand-in for com.facebook.internal.c0_2 (Facebook SDK internals, not built)
package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;

public final class c0_2 implements FilenameFilter {
    public c0_2(int kind) {
    }

    // Error report files
    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^error_log_[0-9]+\\.json$");
    }
}
