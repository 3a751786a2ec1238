// Stand-in for i9.f (an ad SDK callback type, not served)
package i9;

public class f {
    public interface a_2 {
    }
}
