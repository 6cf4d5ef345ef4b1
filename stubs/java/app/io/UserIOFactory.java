// Stand-in for androidx.savedstate's SavedStateRegistryController: bound to its owner.
package app.io;

public final class UserIOFactory {
    public final IOFactory owner;

    public UserIOFactory(IOFactory owner) {
        this.owner = owner;
    }
}
