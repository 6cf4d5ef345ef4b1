// Stand-in for appcompat's AppCompatActivity layer with ComponentActivity's saved-state registry and context listeners (R8 names kept).
package app.widget;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class BaseActivity extends FragmentActivity {
    private static final String REGISTRY_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    /** mSavedStateRegistryController: `b` is the SavedStateRegistry. */
    public final SavedStateController v = new SavedStateController();
    private final ArrayList<OnContextAvailableListener> contextListeners = new ArrayList<>();

    /** addOnContextAvailableListener: listeners run in onCreate, before the content is set. */
    public final void j(OnContextAvailableListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        v.b.restored = savedInstanceState != null ? savedInstanceState.getBundle(REGISTRY_KEY) : null;
        for (OnContextAvailableListener listener : new ArrayList<>(contextListeners)) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(REGISTRY_KEY, v.b.save());
    }

    public interface OnContextAvailableListener {
        void onContextAvailable(Context context);
    }

    public static final class SavedStateController {
        public final SavedStateRegistry b = new SavedStateRegistry();
    }

    public static final class SavedStateRegistry {
        private final Map<String, SavedStateProvider> providers = new LinkedHashMap<>();
        Bundle restored;

        /** registerSavedStateProvider. */
        public final void b(String key, SavedStateProvider provider) {
            if (providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            providers.put(key, provider);
        }

        /** consumeRestoredStateForKey: the bundle saved under the key, once; null when there is none. */
        public final Bundle a(String key) {
            // Also null when called before onCreate, where SavedStateRegistry throws
            // IllegalStateException.
            if (restored == null) {
                return null;
            }
            Bundle state = restored.getBundle(key);
            restored.remove(key);
            return state;
        }

        /**
         * Writes only the registered providers; SavedStateRegistry also carries over restored
         * bundles that nobody consumed.
         */
        Bundle save() {
            Bundle out = new Bundle();
            for (Map.Entry<String, SavedStateProvider> entry : providers.entrySet()) {
                out.putBundle(entry.getKey(), entry.getValue().saveState());
            }
            return out;
        }
    }

    public interface SavedStateProvider {
        Bundle saveState();
    }
}
