package galbedex.lib.net.callback;

/**
 * A {@link RespCallback} for requests that answer with no data.
 */
public interface SimpleRespCallback extends RespCallback {
}
