// Stand-in for kotlin.jvm.internal.j_2 (owned by helper "start"; merge into theirs): only the OM SDK activation
// state that ja.b reads.
package kotlin.jvm.internal;

public final class j_2 {
    public static final Activation f = new Activation();

    public static final class Activation {
        public boolean a;
    }
}
