package com.talroza.apero.languageopen;

/** The language module's data-binding mapper: its screens use view binding, so it binds no layout. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
