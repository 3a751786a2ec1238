// Stand-in for e4.h_2 (Firebase task listener, not built)
package e4;

public interface h_2 {
    void a(Exception e);
}
