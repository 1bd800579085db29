/*
 * Declares RunnerManager, a class with no fields or methods.
 */
package com.garlevel.worldofcricket.runners;

public class RunnerManager {
}
