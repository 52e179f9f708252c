package galbedex.lib.net.callback;

/**
 * Common type of the callbacks that receive the server's answers.
 */
public interface BaseRespCallback {
}
