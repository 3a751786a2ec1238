/* Stand-in for the ad library's obfuscated "dev variant" flag. */
package t;

public class a_2 {
    public static boolean a;
}
