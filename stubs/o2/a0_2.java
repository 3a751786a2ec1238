// Stand-in for o2.a0_2 (Facebook SDK internals, not built)
package o2;

public enum a0_2 { GET, POST, DELETE }
