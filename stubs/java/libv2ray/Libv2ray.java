// Stand-in for libv2ray's (gomobile) Libv2ray entry class: creates the core object; no native code.
package libv2ray;

public abstract class Libv2ray {
    private Libv2ray() {
    }

    public static V2RayPoint newV2RayPoint(V2RayVPNServiceSupportsSet support, boolean asyncDns) {
        // asyncDns is ignored in this stub, while libv2ray's constructor uses it to set up the
        // core's DNS handling.
        return new V2RayPoint(support);
    }
}
