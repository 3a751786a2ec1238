// Stand-in for com.facebook.appevents.c_2 (Facebook SDK internals, not built)
package com.facebook.appevents;

public class c_2 {
}
