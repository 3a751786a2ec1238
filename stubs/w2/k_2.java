// Stand-in for w2.k_2 (Facebook SDK internals, not built)
package w2;

import java.util.UUID;

public final class k_2 {
    public final Long a;
    public Long b;
    public UUID c;
    public int d;
    public Long e;
    public m_2 f;

    public k_2(Long sessionStartTime, Long sessionLastEventTime) {
        a = sessionStartTime;
        b = sessionLastEventTime;
    }
}
