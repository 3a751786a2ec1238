// Stand-in for com.facebook.appevents.n_2 (Facebook SDK internals, not built)
package com.facebook.appevents;

public enum n_2 { TIMER, EVENT_THRESHOLD }
