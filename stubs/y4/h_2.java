// Stand-in for y4.h_2 (a second repackaged ExoPlayer inside an ad SDK, not served)
package y4;

public interface h_2 {
}
