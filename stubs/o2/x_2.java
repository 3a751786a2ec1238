// Stand-in for o2.x_2 (Facebook SDK internals, not built)
package o2;

import java.util.concurrent.Executor;

public class x_2 {
    private final y_2 batch;

    public x_2(y_2 batch) {
        this.batch = batch;
    }

    public x_2 executeOnExecutor(Executor executor) {
        executor.execute(() -> {
            for (u_2 request : batch) request.d();
        });
        return this;
    }
}
