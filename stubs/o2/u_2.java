// Stand-in for the Facebook SDK's graph request o2.u_2: only its completion callback.
package o2;

public class u_2 {
    public interface b {
        void a(Object response);
    }
}
