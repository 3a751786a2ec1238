// Stand-in for components.LazySet (Firebase components, not built)
package components;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LazySet {
    public Set<Object> values;
    public final List<inject.Provider<?>> providers = new ArrayList<>();
}
