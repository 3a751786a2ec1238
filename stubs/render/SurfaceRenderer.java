// Stand-in for render.SurfaceRenderer (ExoPlayer under a readable name, inside an ad SDK, not served)
package render;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.ArrayList;
import java.util.List;

public class SurfaceRenderer {
    public interface Listener {
        void onSurfaceChanged(Surface surface);
    }

    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final List<Listener> listeners = new ArrayList<>();
}
