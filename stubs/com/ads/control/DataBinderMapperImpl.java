/* Stand-in for the data-binding mapper of the ads library (com.ads.control, not served here): it binds no layout. */
package com.ads.control;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
