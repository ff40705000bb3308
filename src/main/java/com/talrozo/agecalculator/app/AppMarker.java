package com.talrozo.agecalculator.app;

/**
 * This is a marker interface to mark classes with.
 */

public interface AppMarker {
}
