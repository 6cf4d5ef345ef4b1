// Stand-in for Firebase's ComponentFactory: creates an instance from the component container.
package app.components;

import app.support.CallbackTarget;

public interface InstanceFactory {
    Object create(CallbackTarget container);
}
