package app.practice.listeners;

/**
 * Marks the binder CounterService hands to a bound client; it declares no methods.
 */
public interface ServiceCallback {
}
