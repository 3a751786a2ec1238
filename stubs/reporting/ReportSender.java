// Stand-in for the crash reporter's report sender: only its report transform.
package reporting;

public final class ReportSender {
    public static final Object transform = new Object();
}
