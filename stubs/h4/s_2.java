// Stand-in for h4.s_2 (Google datatransport internals, not built; helper "events" owns event transport)
package h4;

public final class s_2 {
    public final String name;
    public final int priority;
    public final byte[] extras;

    private s_2(String name, int priority, byte[] extras) {
        this.name = name;
        this.priority = priority;
        this.extras = extras;
    }

    public static a_2 a() {
        return new a_2();
    }

    public static final class a_2 {
        public byte[] b;
        private String name;
        private int priority;

        public a_2 b(String name) {
            this.name = name;
            return this;
        }

        public a_2 c(int priority) {
            this.priority = priority;
            return this;
        }

        public s_2 a() {
            return new s_2(name, priority, b);
        }
    }
}
