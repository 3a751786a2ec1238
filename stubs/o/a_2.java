/* Stand-in for the ad library's obfuscated Adjust settings: a = app token, b_3 / c = event tokens. */
package o;

public class a_2 {
    public String a;
    public String b_3;
    public String c;

    public a_2(String token) {
        this.a = token;
    }
}
