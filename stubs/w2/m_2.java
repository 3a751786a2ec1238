// Stand-in for w2.m_2 (Facebook SDK internals, not built)
package w2;

public final class m_2 {
    public final String a;
    public final boolean b;

    public m_2(String callingApplicationPackage, boolean openedByApplink) {
        a = callingApplicationPackage;
        b = openedByApplink;
    }
}
