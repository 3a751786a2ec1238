// Stand-in for p5.g_2 (a second repackaged ExoPlayer inside an ad SDK, not served)
package p5;

public class g_2 {
    public interface a_2<T> {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
