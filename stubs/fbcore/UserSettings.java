// Stand-in for the analytics SDK's user settings: automatic logging, off unless a caller turns it on.
package fbcore;

public final class UserSettings {
    public static final UserSettings INSTANCE = new UserSettings();
    public static final Setting autoLogSetting = new Setting();

    public void initialize() {
    }

    public static final class Setting {
        public boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
