// Stand-in for components.OnceProvider (Firebase components' provider set at most once, not built): the fields the
// app's task runner sets under the holder's lock.
package components;

import inject.Provider;

public class OnceProvider {
    public static final Provider<Object> NOT_PROVIDED = () -> null;

    public Handler handler;
    public Provider<?> delegate = NOT_PROVIDED;

    public OnceProvider(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void handle(Provider<?> provider);
    }
}
