// Stand-in for indexing.ViewIndexer (Facebook SDK internals, not built)
package indexing;

import java.util.Timer;

public class ViewIndexer {
    public static final String TAG = "ViewIndexer";
    public Timer indexingTimer;
    public Object lastSnapshot;
}
