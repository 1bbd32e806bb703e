package com.teldetro.ares.helper;

/**
 * The device init answer; apps extend it with their own data and meta.
 */
public class AresInitResponse {
}
