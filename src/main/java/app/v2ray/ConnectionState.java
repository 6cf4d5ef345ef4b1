/*
 * Three states that broadcast turns into names and stateOf turns back.
 */
package app.v2ray;

/** State of the V2Ray connection, sent by name in the "V2RAY_CONNECTION_INFO" broadcast. */
public enum ConnectionState {
    V2RAY_CONNECTED,
    V2RAY_CONNECTING,
    V2RAY_DISCONNECTED
}
