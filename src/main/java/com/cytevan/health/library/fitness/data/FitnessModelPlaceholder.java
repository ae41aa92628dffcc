/*
 * An empty class with no fields or methods.
 */
package com.cytevan.health.library.fitness.data;

public class FitnessModelPlaceholder {
}
