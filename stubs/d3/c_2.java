// Stand-in for the Facebook SDK's instrument report (d3.c_2): an ANR or crash-shield report kept as a JSON file in
// d3.f.b() (saved by c(), read back from its file, deleted by a()).
package d3;

import android.util.Log;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONException;
import org.json.JSONObject;

public final class c_2 {
    public enum a_2 { AnrReport, CrashShield }

    static final String ANR_PREFIX = "anr_log_";
    private final String name;
    private String reason;
    private String stack;
    private Long timestamp;

    public c_2(String reason, String stack) {
        this(ANR_PREFIX, reason, stack);
    }

    public c_2(Throwable t, a_2 type) {
        this(type == a_2.AnrReport ? ANR_PREFIX : "shield_log_", t.toString(), Log.getStackTraceString(t));
    }

    private c_2(String prefix, String reason, String stack) {
        this.reason = reason;
        this.stack = stack;
        this.timestamp = System.currentTimeMillis();
        this.name = prefix + timestamp + ".json";
    }

    public c_2(File file) {
        name = file.getName();
        try {
            JSONObject o = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            reason = o.optString("reason", null);
            stack = o.optString("callstack", null);
            timestamp = o.has("timestamp") ? o.getLong("timestamp") : null;
        } catch (Exception ignored) {
        }
    }

    /** The time the report was made, in milliseconds. */
    public long d() {
        return timestamp == null ? 0 : timestamp;
    }

    /** True when the report has its stack and time. */
    public boolean b() {
        return stack != null && timestamp != null;
    }

    /** Saves the report in the report folder. */
    public void c() {
        File dir = f.b();
        if (!b() || dir == null) return;
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    /** Deletes the saved report. */
    public void a() {
        File dir = f.b();
        if (dir != null) new File(dir, name).delete();
    }

    @Override
    public String toString() {
        JSONObject o = new JSONObject();
        try {
            o.put("reason", reason);
            o.put("callstack", stack);
            o.put("timestamp", timestamp);
        } catch (JSONException ignored) {
        }
        return o.toString();
    }
}
