/*
 * Declares an empty final class that has no fields, constructors or methods.
 */
package io.talvenix.autoclick.service;

public final class ServiceStubB {}
