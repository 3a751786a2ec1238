// Stand-in for o2.l_2 (Facebook SDK internals, not built)
package o2;

public class l_2 extends RuntimeException {
    public l_2(String message) {
        super(message);
    }
}
