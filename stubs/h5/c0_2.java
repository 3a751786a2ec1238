// Stand-in for h5.c0_2 (a second repackaged ExoPlayer inside an ad SDK, not served)
package h5;

public class c0_2 implements y4.h_2 {
}
