// Stand-in for libv2ray's (gomobile) V2RayVPNServiceSupportsSet: the callbacks the V2Ray core makes into the app's VPN service.
package libv2ray;

public interface V2RayVPNServiceSupportsSet {
    long onEmitStatus(long code, String status);

    long prepare();

    boolean protect(long fd);

    long setup(String config);

    long shutdown();
}
