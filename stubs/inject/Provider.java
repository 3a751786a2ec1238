// Stand-in for inject.Provider (Firebase components, not built)
package inject;

public interface Provider<T> {
    T get();
}
