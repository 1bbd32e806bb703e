package com.teldetro.ares.helper;

/**
 * Base of the init meta; apps extend it with their own fields.
 */
public class AresLocalization {
}
