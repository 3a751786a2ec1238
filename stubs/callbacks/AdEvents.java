// Stand-in for callbacks.AdEvents (Apero ad callbacks, not served; helper "start" owns it; merge into theirs)
package callbacks;

public interface AdEvents {
}
