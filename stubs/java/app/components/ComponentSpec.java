// Stand-in for Firebase's Component: the factory that creates the component's instance.
package app.components;

public final class ComponentSpec {
    public final InstanceFactory factory;

    public ComponentSpec(InstanceFactory factory) {
        this.factory = factory;
    }
}
