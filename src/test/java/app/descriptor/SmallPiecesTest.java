package app.descriptor;

import android.view.animation.Interpolator;

import animation.FloatArrayInterpolator;

import app.continuation.CompletedMarker;
import app.continuation.ContinuationImpl;
import app.continuation.Lambda;
import app.coroutines.Continuation;
import app.coroutines.Interceptor;
import app.coroutines.InterceptorKey;
import app.coroutines.TaskContext;
import app.dispatch.Dispatched;
import app.tasks.CancellableTask;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {
    static final class Step extends ContinuationImpl {
        Step(TaskContext context) {
            super(null, context);
        }
    }

    static final class Inc extends Lambda implements Function1<Integer, Integer> {
        Inc(Continuation completion) {
            super(1, completion);
        }

        @Override
        public Integer invoke(Integer value) {
            return value + 1;
        }
    }

    @Test
    public void fieldDescriptorEqualityAndText() {
        FieldDescriptor plain = FieldDescriptor.withName("id");
        FieldDescriptor tagged = new FieldDescriptor("id", Map.of("tag", 1));
        assertEquals(plain, new FieldDescriptor("id", new HashMap<>()));
        assertEquals(plain.hashCode(), new FieldDescriptor("id", new HashMap<>()).hashCode());
        assertEquals(tagged.hashCode(), new FieldDescriptor("id", Map.of("tag", 1)).hashCode());
        assertNotEquals(plain, tagged);
        assertNotEquals(plain, FieldDescriptor.withName("name"));
        assertEquals("FieldDescriptor{name=id, properties=[1]}", tagged.toString());
        assertEquals("FieldDescriptor{name=id, properties=[]}", plain.toString());
    }

    @Test
    public void interpolatorClampsAndInterpolatesBetweenPoints() {
        Interpolator curve = new FloatArrayInterpolator(new float[]{0f, 0.5f, 0.6f, 0.9f, 1f}) {
        };
        assertEquals(0f, curve.getInterpolation(-1f), 0);
        assertEquals(1f, curve.getInterpolation(2f), 0);
        assertEquals(0.25f, curve.getInterpolation(0.125f), 1e-5);
        assertEquals(0.52f, curve.getInterpolation(0.3f), 1e-5);
        assertEquals(0.6f, curve.getInterpolation(0.5f), 1e-5);
        assertEquals(0.95f, curve.getInterpolation(0.875f), 1e-5);
    }

    @Test
    public void releaseDetachesTheInterceptedTaskAndMarksCompletion() {
        Interceptor dispatcher = new Interceptor() {
        };
        Step step = new Step(key -> key == InterceptorKey.INSTANCE ? dispatcher : null);
        Dispatched wrapped = new Dispatched(dispatcher, step);
        CancellableTask task = new CancellableTask();
        wrapped._reusableCancellableContinuation = task;
        step.intercepted = wrapped;
        step.releaseIntercepted();
        assertTrue(task.detached);
        assertSame(CompletedMarker.INSTANCE, step.intercepted);

        Step bare = new Step(null);
        bare.releaseIntercepted();
        assertSame(CompletedMarker.INSTANCE, bare.intercepted);
        bare.intercepted = bare;
        bare.releaseIntercepted();
        assertSame(CompletedMarker.INSTANCE, bare.intercepted);
    }

    @Test
    public void lambdaWithoutACompletionNamesItsFunctionType() {
        assertEquals("Function1<java.lang.Integer, java.lang.Integer>", new Inc(null).toString());
    }
}
