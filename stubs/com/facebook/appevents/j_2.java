// Stand-in for com.facebook.appevents.j_2 (Facebook SDK internals, not built)
package com.facebook.appevents;

public enum j_2 { AUTO, EXPLICIT_ONLY }
