// Stand-in for o2.b0_2 (Facebook SDK internals, not built)
package o2;

public enum b0_2 { APP_EVENTS }
