// Stand-in for y4.k_2 (a second repackaged ExoPlayer inside an ad SDK, not served)
package y4;

import android.net.Uri;
import java.util.Map;

public interface k_2 {
    h_2[] b(Uri uri, Map<String, String> responseHeaders);
}
