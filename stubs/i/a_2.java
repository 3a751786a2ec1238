/* Stand-in for the ad library's obfuscated AppLovin initialisation step (run when the SDK reports it is ready). */
package i;

public class a_2 implements Runnable {
    public a_2(n_2 aperoAd, o.b config) {
    }

    public void run() {
    }
}
