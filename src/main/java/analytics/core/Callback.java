/*
 * Empty marker interface that declares no methods, so implementers gain no behavior.
 */
package analytics.core;

public interface Callback {}
