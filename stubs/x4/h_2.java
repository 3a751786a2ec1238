// Stand-in for x4.h_2 (a second repackaged ExoPlayer inside an ad SDK, not served)
package x4;

public class h_2 {
    public interface a_2 {
        void c();
    }
}
