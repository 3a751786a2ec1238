// Stand-in for com.facebook.appevents.s_2 (Facebook SDK internals, not built): the events of one app to persist
package com.facebook.appevents;

public final class s_2 {
}
