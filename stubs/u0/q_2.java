/* Stand-in for an obfuscated helper the app builds and never uses. */
package u0;

public class q_2 {
    public q_2(int kind) {
    }
}
