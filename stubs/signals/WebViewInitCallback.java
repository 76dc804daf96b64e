package signals;

/**
 * Stand-in for the ads SDK (not served): told how the webview that signals are collected in was
 * initialized.
 */
public interface WebViewInitCallback {
    void onInitialized(Object result);

    void onInitFailed(Throwable throwable);
}
