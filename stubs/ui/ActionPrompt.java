// Stand-in for ui.ActionPrompt (an SDK's prompt under a readable name, not served): its default action callback.
package ui;

public class ActionPrompt {
    public interface DefaultCallback {
        void onAction();
    }
}
