/*
 * Holds no data; a receiver learns only from its type that it happened.
 */
package com.cytevan.health.base.event;

public class OpenIntegralPageEvent {
}
