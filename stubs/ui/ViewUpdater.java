// Stand-in for ui.ViewUpdater (an SDK's view update step under a readable name, not served)
package ui;

public interface ViewUpdater {
    void update();
}
