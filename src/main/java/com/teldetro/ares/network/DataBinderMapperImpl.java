package com.teldetro.ares.network;

/**
 * This module has no layouts either.
 */
public class DataBinderMapperImpl extends com.teldetro.framework.DataBinderMapperImpl {
}
