// Stand-in for o2.y_2 (Facebook SDK internals, not built)
package o2;

import java.util.ArrayList;
import java.util.Collection;

public class y_2 extends ArrayList<u_2> {
    public y_2(Collection<u_2> requests) {
        super(requests);
    }
}
