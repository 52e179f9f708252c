/*
 * Declares an empty final class that has no fields, constructors or methods.
 */
package io.talvenix.autoclick.ui.main;

public final class MainStub {}
