/*
 * Holds an empty public class that declares no fields or methods.
 */
package com.cytevan.health.library.fitness.common;

public class FitnessStub {
}
