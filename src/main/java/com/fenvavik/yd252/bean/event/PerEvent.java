/*
 * An event with no fields; receivers can tell it only by its class.
 */
package com.fenvavik.yd252.bean.event;

public class PerEvent {
}
