/*
 * Marker interface with no members.
 */
package com.nhncorp.mrs.controlvo;

public interface ControlObject {
}
