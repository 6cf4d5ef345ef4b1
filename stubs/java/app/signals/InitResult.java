// Stand-in for the ads SDK's webview-init result (the success value of the init future).
package app.signals;

public final class InitResult {
}
