// Stand-in for o4.n_2 (Google datatransport internals, not built)
package o4;

public class n_2 {
    public interface a_2<T, U> {
        U apply(T t);
    }
}
