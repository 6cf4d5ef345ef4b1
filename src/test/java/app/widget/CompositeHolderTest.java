/*
 * Exercises CompositeHolder under Robolectric, where each constructor overload puts the holder in
 * a different role: preference storage, request building, a table accessor, two builders, widget
 * measuring, lifecycle posting, view model lookup and styled attribute reading. Every test builds
 * a fresh holder for one role. Results are checked through the holder's own methods and fields,
 * and through whatever it touched: shared preferences, the database, the store map or the main
 * looper. Tests share nothing except the Robolectric application returned by app().
 */
package app.widget;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.farannvp.masterpro.org.R;
import com.google.android.gms.internal.ads.f1_2;
import com.google.android.gms.internal.ads.ir;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompositeHolderTest {
    /**
     * Preferences file that receives the non-IABTCF keys. It also keeps the written_values set,
     * which names every key written, IABTCF ones included.
     */
    private static final String SDK_PREFS = "__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__";

    /**
     * Two distinct ViewModel classes, so a lookup under one key can be checked against a different
     * type.
     */
    static class Vm extends ViewModel {
    }

    static class OtherVm extends ViewModel {
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Asserts that build throws IllegalStateException with exactly the prefix followed by names,
     * so names must carry its own leading space: " priority" gives "Missing required properties:
     * priority".
     */
    private static void assertMissing(String names, ThrowingRunnable build) {
        assertEquals("Missing required properties:" + names, assertThrows(IllegalStateException.class, build).getMessage());
    }

    /**
     * The two arguments go into p0 in order, horizontal then vertical. The layout test below shows
     * that a 3 on either axis marks a child for collection and 1,1 does not.
     */
    private static v.d_2 widget(int horizontal, int vertical) {
        v.d_2 widget = new v.d_2();
        widget.p0 = new int[]{horizontal, vertical};
        return widget;
    }

    @Test
    public void consentStorageWritesTypedValuesAndClearsKeys() throws Exception {
        Application app = app();
        CompositeHolder handler = new CompositeHolder(null, app, new t5.e_2(app), 0);
        // One value of each JSON type: int, string, long, double, boolean and an array. The array
        // is expected to be skipped rather than stored.
        JSONObject values = new JSONObject().put("IABTCF_gdprApplies", 1).put("IABTCF_TCString", "tc")
                .put("since", 5L).put("ratio", 0.5).put("shown", true).put("list", new JSONArray());
        assertTrue(handler.c("write", values));
        // IABTCF keys land in the app's default preferences file, named after the package plus
        // "_preferences".
        SharedPreferences iab = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
        SharedPreferences sdk = app.getSharedPreferences(SDK_PREFS, 0);
        assertEquals(1, iab.getInt("IABTCF_gdprApplies", 0));
        assertEquals("tc", iab.getString("IABTCF_TCString", null));
        assertEquals(5L, sdk.getLong("since", 0));
        // The double 0.5 comes back through getFloat, so it is stored as a float; a zero delta is
        // fine because 0.5 is exact in both.
        assertEquals(0.5f, sdk.getFloat("ratio", 0), 0);
        assertTrue(sdk.getBoolean("shown", false));
        assertFalse(sdk.contains("list"));
        // written_values lists every stored key from both files, but not the skipped array.
        assertEquals(Set.of("IABTCF_gdprApplies", "IABTCF_TCString", "since", "ratio", "shown"),
                sdk.getStringSet("written_values", null));

        // The empty-string key does not make the clear fail, and the named keys are removed from
        // whichever file holds them.
        JSONArray keys = new JSONArray().put("IABTCF_TCString").put("").put("shown");
        assertTrue(handler.c("clear", new JSONObject().put("keys", keys)));
        assertFalse(iab.contains("IABTCF_TCString"));
        assertFalse(sdk.contains("shown"));
        assertTrue(iab.contains("IABTCF_gdprApplies"));
        // With no "keys" array, the clear is still reported as handled.
        assertTrue(handler.c("clear", new JSONObject()));
        // An action name the holder does not know returns false, even with valid values.
        assertFalse(handler.c("read", values));
    }

    @Test
    public void consentRequestInfoIsBuiltFromTheDevice() throws Exception {
        Application app = app();
        r8.c_2 appHolder = new r8.c_2();
        appHolder.s = app;
        CompositeHolder builder = new CompositeHolder(app, appHolder, new t5.e_2(app), 0, 0);
        d7.b_2 params = new d7.b_2();
        params.b = "ca-app-pub-1~2";
        params.c = new f1_2(0, 1);
        params.c.r = true;
        ir info = builder.buildConsentRequest(null, params);
        assertEquals("ca-app-pub-1~2", info.r);
        assertNotNull(info.s);
        // Both debug settings appear in this order only because params.c is set with r true; the
        // later call with c null gets an empty list.
        assertEquals(List.of(t5.s_2.GEO_OVERRIDE_EEA, t5.s_2.PREVIEWING_DEBUG_MESSAGES), info.A);
        // Language tag, model and SDK level are read from the running device, so the assertions
        // read the same sources rather than fixed values.
        assertEquals(Locale.getDefault().toLanguageTag(), info.u);
        assertEquals(2, info.t.r_3);
        assertEquals(Build.MODEL, info.t.s);
        assertEquals(Build.VERSION.SDK_INT, info.t.t);
        // Screen width and height in dp come from the current resource configuration.
        Configuration config = app.getResources().getConfiguration();
        assertEquals(config.screenWidthDp, info.x.r);
        assertEquals(config.screenHeightDp, info.x.s);
        assertEquals(List.of(), info.x.u);
        assertEquals(app.getPackageName(), info.y.a);
        assertEquals("VPN", info.y.b);
        assertEquals("1", info.y.c);
        assertEquals("2.1.0", info.z.s);

        params.a = true;
        params.c = null;
        params.b = "";
        // An empty id fails with t5.r0_2 carrying code 3, so no request is returned.
        assertEquals(3, assertThrows(t5.r0_2.class, () -> builder.buildConsentRequest(null, params)).a);
        params.b = "ca-app-pub-3~4";
        info = builder.buildConsentRequest(null, params);
        // With a true and c null, v is set, s is null and no debug settings are added.
        assertTrue(info.v);
        assertNull(info.s);
        assertEquals(List.of(), info.A);
    }

    @Test
    public void systemIdInfoIsInsertedQueriedAndDeleted() {
        r1.p_2 db = new r1.p_2(app(), null, 1, l2.e_2.CREATE_TABLE);
        CompositeHolder dao = new CompositeHolder(db);
        dao.insertSystemIdInfo(new l2.e_2("a", 7));
        dao.insertSystemIdInfo(new l2.e_2("b", 8));
        assertEquals(new l2.e_2("a", 7), dao.querySystemIdInfo("a"));
        // A null id is accepted: the query returns null, and the delete below does nothing.
        assertNull(dao.querySystemIdInfo(null));
        dao.deleteByWorkSpecId("a");
        dao.deleteByWorkSpecId(null);
        assertNull(dao.querySystemIdInfo("a"));
        // Deleting "a" leaves "b" in place, so deletes are keyed by id only.
        assertEquals(new l2.e_2("b", 8), dao.querySystemIdInfo("b"));
        db.close();
    }

    @Test
    public void transportContextBuilderNamesMissingProperties() {
        CompositeHolder builder = new CompositeHolder(19);
        // Missing properties are named in declaration order, and the message shrinks as each one
        // is set.
        assertMissing(" backendName priority", builder::buildTransportContext);
        builder.setBackendName("cct");
        assertMissing(" priority", builder::buildTransportContext);
        // setPriority rejects null with a message naming the property, and priority stays unset.
        assertEquals("Null priority", assertThrows(NullPointerException.class, () -> builder.setPriority(null)).getMessage());
        builder.setPriority(u3.d_2.HIGHEST);
        x3.i_2 context = builder.buildTransportContext();
        assertEquals("cct", context.a);
        assertEquals(u3.d_2.HIGHEST, context.c);
    }

    @Test
    public void eventConfigBuilderNamesMissingProperties() {
        CompositeHolder builder = new CompositeHolder(20);
        assertMissing(" delta maxAllowedDelay flags", builder::buildEventConfig);
        // The fields are set directly; here secondary is one day in milliseconds (24 × 60 × 60 ×
        // 1000) and primary is thirty seconds.
        builder.secondary = 86_400_000L;
        builder.tertiary = EnumSet.of(d4.b_2.DEVICE_IDLE);
        // Only delta is still missing, so secondary and tertiary are the fields reported as
        // maxAllowedDelay and flags.
        assertMissing(" delta", builder::buildEventConfig);
        builder.primary = 30_000L;
        // The built config copies primary, secondary and tertiary into a, b and c.
        d4.c_2 config = builder.buildEventConfig();
        assertEquals(30_000L, config.a);
        assertEquals(86_400_000L, config.b);
        assertEquals(EnumSet.of(d4.b_2.DEVICE_IDLE), config.c);
    }

    @Test
    public void measureWidgetPassesRatioDimensionsAsFixedAndAppliesTheResult() {
        CompositeHolder measure = new CompositeHolder(new v.e_2());
        v.d_2 ratio = widget(3, 3);
        ratio.W = 2f;
        ratio.t_3 = new int[]{4, 0};
        ratio.P(40);
        ratio.M(20);
        List<int[]> seen = new ArrayList<>();
        // The measurer records the five fields it receives and answers a 100 by 50 size, with h
        // true and i true only when j is 2.
        w.n_2 measurer = (target, m) -> {
            seen.add(new int[]{m.a, m.b, m.c, m.d, m.j});
            m.e = 100;
            m.f = 50;
            m.h = true;
            m.i = m.j == 2;
        };
        assertTrue(measure.measureWidget(2, ratio, measurer));
        // With W set, the horizontal 3 reaches the measurer as 1, while the vertical 3, the sizes
        // 40 and 20, and the 2 passed in as j arrive unchanged.
        assertArrayEquals(new int[]{1, 3, 40, 20, 2}, seen.get(0));
        // The measurer's 100 and 50 are written back to the widget, and its h answer shows up in
        // E.
        assertEquals(100, ratio.r());
        assertEquals(50, ratio.l());
        assertTrue(ratio.E);
        // After the call, the holder's secondary object has j back at 0.
        assertEquals(0, ((w.b_2) measure.secondary).j);
        // With 1 as the first argument the call returns false, because i is true only when j is 2.
        // The second record shows the horizontal 3 passed unchanged, since this widget has no W.
        assertFalse(measure.measureWidget(1, widget(3, 1), measurer));
        assertEquals(3, seen.get(1)[0]);
    }

    @Test
    public void layoutCollectsMatchConstraintChildrenAndSizesWithoutMinimums() {
        v.e_2 root = new v.e_2();
        v.d_2 wide = widget(3, 1), fixed = widget(1, 1), tall = widget(1, 3);
        root.q0.addAll(List.of(wide, fixed, tall));
        CompositeHolder measure = new CompositeHolder(root);
        // s0.a is cleared first, so the test can see collectDependentWidgets set it.
        root.s0.a = false;
        measure.collectDependentWidgets(root);
        // Only the children with a 3 on some axis are gathered, in child order; the 1,1 child is
        // left out.
        assertEquals(List.of(wide, tall), measure.primary);
        assertTrue(root.s0.a);
        root.b0 = 50;
        root.c0 = -5;
        // Applying the params sets the size to 30 by 20 and stores 7 in t0. b0 keeps its 50 but
        // the negative c0 is raised to 0.
        measure.applyLayoutParams(root, 7, 30, 20);
        assertEquals(30, root.r());
        assertEquals(20, root.l());
        assertEquals(50, root.b0);
        assertEquals(0, root.c0);
        assertEquals(7, root.t0);
        // The wide child follows the root's width of 30.
        assertEquals(30, wide.r());
    }

    @Test
    public void lifecycleEventsRunOnceInOrderAheadOfQueuedWork() {
        CompositeHolder dispatcher = new CompositeHolder((androidx.lifecycle.LifecycleOwner) () -> null);
        List<Object> seen = new ArrayList<>();
        ((LifecycleRegistry) dispatcher.primary).addObserver((owner, event) -> seen.add(event));
        // Queued before the first dispatch, yet ON_CREATE runs ahead of it, so the dispatch goes
        // to the front of the main queue.
        new Handler(Looper.getMainLooper()).post(() -> seen.add("queued"));
        dispatcher.postDispatchRunnable(Lifecycle.Event.ON_CREATE);
        // Nothing is delivered synchronously; the event waits for the looper.
        assertEquals(List.of(), seen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Lifecycle.Event.ON_CREATE, "queued"), seen);
        dispatcher.postDispatchRunnable(Lifecycle.Event.ON_START);
        // Posting ON_RESUME while ON_START is still pending delivers ON_START at once, so no event
        // is lost or reordered; ON_RESUME waits for the next idle.
        dispatcher.postDispatchRunnable(Lifecycle.Event.ON_RESUME);
        assertEquals(List.of(Lifecycle.Event.ON_CREATE, "queued", Lifecycle.Event.ON_START), seen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Lifecycle.Event.ON_CREATE, "queued", Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME), seen);
    }

    @Test
    public void viewModelStoreReusesMatchingEntryAndReplacesOthers() {
        ViewModelStore store = new ViewModelStore();
        List<Object> keys = new ArrayList<>();
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class<?> modelClass, CreationExtras extras) {
                // Records the key handed to the factory through CreationExtras on each creation.
                keys.add(extras.get(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY));
                return modelClass == Vm.class ? new Vm() : new OtherVm();
            }
        };
        CompositeHolder provider = new CompositeHolder(store, factory, CreationExtras.Empty.INSTANCE);
        ViewModel first = provider.getOrCreateViewModel(Vm.class, "k");
        // A second lookup with the same class and key returns the cached model without calling the
        // factory.
        assertSame(first, provider.getOrCreateViewModel(Vm.class, "k"));
        // A different class under the same key creates a new model, replaces the stored entry and
        // clears the old one.
        ViewModel other = provider.getOrCreateViewModel(OtherVm.class, "k");
        assertTrue(other instanceof OtherVm);
        assertSame(other, store.map.get("k"));
        assertTrue(first.isCleared());
        // The factory ran exactly twice, each time receiving "k".
        assertEquals(List.of("k", "k"), keys);
    }

    @Test
    public void typedAttributesResolveResourcesAndDefaults() {
        int[] styleable = {android.R.attr.enabled, android.R.attr.textColor, android.R.attr.background,
                android.R.attr.text, android.R.attr.maxLines, android.R.attr.fontFamily};
        // Sorted so that the indexes found by binarySearch below are positions in the styleable
        // array; Android expects these attributes in ascending order.
        Arrays.sort(styleable);
        // maxLines is left out so that its lookups exercise the defaults.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "hello")
                .addAttribute(android.R.attr.enabled, "false")
                .addAttribute(android.R.attr.background, "@drawable/shape_ring")
                .addAttribute(android.R.attr.textColor, "@color/connect_blue")
                .addAttribute(android.R.attr.fontFamily, "@font/iranian_sans")
                .build();
        CompositeHolder reader = CompositeHolder.obtainStyled(app(), attrs, styleable, 0);
        int text = Arrays.binarySearch(styleable, android.R.attr.text);
        int maxLines = Arrays.binarySearch(styleable, android.R.attr.maxLines);
        int background = Arrays.binarySearch(styleable, android.R.attr.background);
        assertEquals("hello", reader.getTextAttr(text).toString());
        assertFalse(reader.getBooleanAttr(Arrays.binarySearch(styleable, android.R.attr.enabled), true));
        assertFalse(reader.hasAttr(maxLines));
        assertEquals(7, reader.getIntAttr(maxLines, 7));
        // The drawable reference resolves to the app's own resource id.
        assertEquals(R.drawable.shape_ring, reader.getResourceIdAttr(background, 0));
        assertNotNull(reader.getDrawableAttr(background));
        // An absent attribute yields null from drawable and font lookups instead of throwing.
        assertNull(reader.getAnimatedDrawableAttr(maxLines));
        assertEquals(0xFF2F6FD6, reader.getColorStateListAttr(Arrays.binarySearch(styleable, android.R.attr.textColor))
                .getDefaultColor());
        assertNotNull(reader.getFontAttr(Arrays.binarySearch(styleable, android.R.attr.fontFamily), 0, null));
        assertNull(reader.getFontAttr(maxLines, 0, null));
        // The attribute array is recycled once reading is done.
        reader.recycleAttrs();
    }
}
