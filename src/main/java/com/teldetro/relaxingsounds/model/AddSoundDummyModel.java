/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.teldetro.relaxingsounds.model;

public class AddSoundDummyModel {
}
