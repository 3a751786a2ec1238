// Stand-in for com.facebook.appevents.m_2 (Facebook SDK internals, not built)
package com.facebook.appevents;

public final class m_2 {
}
